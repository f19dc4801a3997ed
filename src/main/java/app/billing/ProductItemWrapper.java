/*
 * Builds Billing Library product-query entries without a compile-time dependency on the library.
 * getReflectParams looks up the Product class, its Builder and four builder methods, and caches
 * them only when all are found. createProduct then walks the cached array as a builder chain. An
 * absent class or method, or a step that returns null, gives null rather than an exception.
 */
package app.billing;

import java.lang.reflect.Method;

import androidx.annotation.Nullable;

import reflect.ReflectionHelper;

/**
 * Builds QueryProductDetailsParams.Product through reflection on the Billing Library builder API:
 * newBuilder(), setProductId(String), setProductType(String) and build().
 */
public final class ProductItemWrapper implements ParamsProvider {

    /**
     * Filled only once every lookup succeeds, in the order createProduct indexes by position:
     * newBuilder, setProductId, setProductType, build.
     */
    @Nullable
    private Method[] methods;

    /**
     * @return the builder methods (newBuilder, setProductId, setProductType, build), or null when
     * the library is absent
     */
    @Nullable
    @Override
    public Method[] getReflectParams() {
        if (methods == null) {
            Class<?> productClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryProductDetailsParams$Product");
            Class<?> builderClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryProductDetailsParams$Product$Builder");
            // Nothing is cached on failure, so the lookups run again on each call while the
            // library is absent.
            if (productClass == null || builderClass == null) {
                return null;
            }
            Method newBuilder = ReflectionHelper.findMethod(productClass, "newBuilder");
            Method setProductId = ReflectionHelper.findMethod(builderClass, "setProductId", String.class);
            Method setProductType = ReflectionHelper.findMethod(builderClass, "setProductType", String.class);
            Method build = ReflectionHelper.findMethod(builderClass, "build");
            if (newBuilder == null || setProductId == null || setProductType == null || build == null) {
                return null;
            }
            methods = new Method[]{newBuilder, setProductId, setProductType, build};
        }
        return methods;
    }

    /**
     * @return the built Product, or null if it could not be created
     */
    @Nullable
    public Object createProduct(String productName, String productType) {
        Method[] m = getReflectParams();
        if (m == null || productName == null || productType == null) {
            return null;
        }
        // Builder steps are invoked against the Builder class taken from setProductId. Example:
        // createProduct("gold", "inapp") runs newBuilder(), setProductId("gold"),
        // setProductType("inapp"), then build().
        Class<?> builderClass = m[1].getDeclaringClass();
        Object builder = ReflectionHelper.invokeMethod(m[0].getDeclaringClass(), m[0], null);
        // Each step runs only if the previous one returned a builder, so the first null ends the
        // chain and the method returns null.
        builder = builder == null ? null : ReflectionHelper.invokeMethod(builderClass, m[1], builder, productName);
        builder = builder == null ? null : ReflectionHelper.invokeMethod(builderClass, m[2], builder, productType);
        return builder == null ? null : ReflectionHelper.invokeMethod(builderClass, m[3], builder);
    }
}

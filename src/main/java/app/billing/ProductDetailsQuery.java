/*
 * Turns a map of product names to product types into a Billing Library QueryProductDetailsParams
 * object by finding that library's classes and builder methods at run time. initReflection looks
 * up the params class, its Builder, and the newBuilder, setProductList and build methods, and also
 * creates a ProductItemWrapper. It stores all of these together in params only when every lookup
 * succeeds. queryProductDetails turns each map entry into a product, then calls newBuilder,
 * setProductList and build in that order. It returns null at the first step that yields nothing.
 */
package app.billing;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reflect.ReflectionHelper;

/**
 * Builds QueryProductDetailsParams through reflection on the Billing Library builder API:
 * newBuilder(), setProductList(List) and build().
 */
public final class ProductDetailsQuery implements ParamsProvider {

    /**
     * Holds the cached lookups and stays null until an initReflection call finds every class and
     * method; initReflection does not replace it once it is set.
     */
    @Nullable
    public ProductDetailsReflectParams params;

    @Nullable
    @Override
    public ProductDetailsReflectParams getReflectParams() {
        // Running the lookups first means callers need no separate initReflection call; a null
        // result means the Billing classes or methods were not found.
        initReflection();
        return params;
    }

    /**
     * @return the built QueryProductDetailsParams, or null if it could not be created
     */
    @Nullable
    public final Object queryProductDetails(@Nullable Map<String, String> productNamesToTypes) {
        // A null or empty map gives null at once, before any reflection work.
        if (productNamesToTypes == null || productNamesToTypes.isEmpty()) {
            return null;
        }
        initReflection();
        ProductDetailsReflectParams reflectParams = params;
        if (reflectParams == null) {
            return null;
        }
        List<Object> productTypeList = new ArrayList<>();
        for (String productName : productNamesToTypes.keySet()) {
            // Each key is a product name and its value is the type passed with it; products the
            // wrapper cannot create come back null and are dropped, so three names with one
            // failure give a two-item list.
            Object product = reflectParams.getItemWrapper().createProduct(productName, productNamesToTypes.get(productName));
            if (product != null) {
                productTypeList.add(product);
            }
        }
        // If every entry was dropped there is nothing to query, so null is returned instead of
        // building params with an empty list.
        if (productTypeList.isEmpty()) {
            return null;
        }
        // newBuilder is static, so no receiver is passed.
        Object builder = ReflectionHelper.invokeMethod(reflectParams.getParamsClass(), reflectParams.getNewBuilderMethod(), null);
        if (builder == null) {
            return null;
        }
        // build is called on the object returned by setProductList, not on the first builder.
        Object builderObject = ReflectionHelper.invokeMethod(reflectParams.getBuilderClass(),
                reflectParams.getSetProductListMethod(), builder, productTypeList);
        if (builderObject == null) {
            return null;
        }
        return ReflectionHelper.invokeMethod(reflectParams.getBuilderClass(), reflectParams.getBuildMethod(), builderObject);
    }

    public final void initReflection() {
        // Lookups run again on each call until one call succeeds; after that they are skipped, and
        // a missing class or method leaves params null.
        if (params == null) {
            Class<?> paramsClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryProductDetailsParams");
            Class<?> builderClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryProductDetailsParams$Builder");
            if (paramsClass == null || builderClass == null) {
                return;
            }
            Method newBuilderMethod = ReflectionHelper.findMethod(paramsClass, "newBuilder");
            Method setProductListMethod = ReflectionHelper.findMethod(builderClass, "setProductList", List.class);
            Method buildMethod = ReflectionHelper.findMethod(builderClass, "build");
            ProductItemWrapper itemWrapper = new ProductItemWrapper();
            // The wrapper must resolve its own reflection data too, or products could not be
            // created later, so nothing is cached without it.
            if (newBuilderMethod == null || setProductListMethod == null || buildMethod == null
                    || itemWrapper.getReflectParams() == null) {
                return;
            }
            params = new ProductDetailsReflectParams(paramsClass, builderClass, newBuilderMethod, setProductListMethod,
                    itemWrapper, buildMethod);
        }
    }

    /**
     * Immutable bundle of the resolved classes, methods and product wrapper; all six values are
     * non-null and set once in the constructor.
     */
    public final static class ProductDetailsReflectParams {

        @NonNull
        public final Class<?> productParamsClass;

        @NonNull
        public final Class<?> builderClass;

        @NonNull
        public final Method newBuilderMethod;

        @NonNull
        public final Method setProductListMethod;

        @NonNull
        public final ProductItemWrapper itemWrapper;

        @NonNull
        public final Method buildMethod;

        public ProductDetailsReflectParams(@NonNull Class<?> productDetailsParamsClazz,
                                           @NonNull Class<?> builderClazz,
                                           @NonNull Method newBuilderMethod,
                                           @NonNull Method setProductListMethod,
                                           @NonNull ProductItemWrapper productItemWrapper,
                                           @NonNull Method buildMethod) {
            super();
            this.productParamsClass = productDetailsParamsClazz;
            this.builderClass = builderClazz;
            this.newBuilderMethod = newBuilderMethod;
            this.setProductListMethod = setProductListMethod;
            this.itemWrapper = productItemWrapper;
            this.buildMethod = buildMethod;
        }

        @NonNull
        public final Method getBuildMethod() {
            return buildMethod;
        }

        @NonNull
        public final Class<?> getBuilderClass() {
            return builderClass;
        }

        @NonNull
        public final Method getNewBuilderMethod() {
            return newBuilderMethod;
        }

        @NonNull
        public final Class<?> getParamsClass() {
            return productParamsClass;
        }

        @NonNull
        public final ProductItemWrapper getItemWrapper() {
            return itemWrapper;
        }

        @NonNull
        public final Method getSetProductListMethod() {
            return setProductListMethod;
        }

    }
}

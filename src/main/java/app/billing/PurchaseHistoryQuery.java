/*
 * Builds a Billing Library QueryPurchaseHistoryParams object for one product-type string by
 * reflection. initReflection looks up the params class, its Builder, and the newBuilder,
 * setProductType and build methods, and stores them in params when all five are found.
 * queryPurchaseHistory calls newBuilder, setProductType and build in that order on those lookups.
 * It returns null as soon as any step yields nothing. PurchaseHistoryReflectParams holds the five
 * lookups as an immutable value that supports field-by-field equality, hashing and copying.
 */
package app.billing;

import java.lang.reflect.Method;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reflect.ReflectionHelper;

/**
 * Builds QueryPurchaseHistoryParams through reflection on the Billing Library builder API:
 * newBuilder(), setProductType(String) and build().
 */
public final class PurchaseHistoryQuery implements ParamsProvider {

    /**
     * Holds the most recent complete set of lookups; it is null until an initReflection call
     * succeeds.
     */
    @Nullable
    public PurchaseHistoryReflectParams params;

    @Nullable
    @Override
    public PurchaseHistoryReflectParams getReflectParams() {
        // Each call runs the lookups again, because initReflection here does not check for a
        // cached value.
        initReflection();
        return params;
    }

    /**
     * @return the built QueryPurchaseHistoryParams, or null if it could not be created
     */
    @Nullable
    public final Object queryPurchaseHistory(@Nullable String purchaseType) {
        // A null or zero-length type gives null before any lookups run.
        if (purchaseType == null || purchaseType.length() == 0) {
            return null;
        }
        initReflection();
        PurchaseHistoryReflectParams reflectParams = params;
        if (reflectParams == null) {
            return null;
        }
        // The static newBuilder method is invoked with no receiver.
        Object builder = ReflectionHelper.invokeMethod(reflectParams.readParamsClass(), reflectParams.readNewBuilderMethod(), null);
        if (builder == null) {
            return null;
        }
        // setProductType receives the type string unchanged, and its return value is the builder
        // that build is then called on.
        Object builderObject = ReflectionHelper.invokeMethod(reflectParams.readBuilderClass(),
                reflectParams.readSetProductTypeMethod(), builder, purchaseType);
        if (builderObject == null) {
            return null;
        }
        return ReflectionHelper.invokeMethod(reflectParams.readBuilderClass(), reflectParams.readBuildMethod(), builderObject);
    }

    /**
     * Every call repeats the class and method lookups. params is replaced only when all five are
     * found, so a failed call keeps any earlier value.
     */
    public final void initReflection() {
        Class<?> paramsClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryPurchaseHistoryParams");
        Class<?> builderClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryPurchaseHistoryParams$Builder");
        if (paramsClass == null || builderClass == null) {
            return;
        }
        Method newBuilderMethod = ReflectionHelper.findMethod(paramsClass, "newBuilder");
        Method setProductTypeMethod = ReflectionHelper.findMethod(builderClass, "setProductType", String.class);
        Method buildMethod = ReflectionHelper.findMethod(builderClass, "build");
        if (newBuilderMethod == null || setProductTypeMethod == null || buildMethod == null) {
            return;
        }
        params = new PurchaseHistoryReflectParams(paramsClass, builderClass, newBuilderMethod, setProductTypeMethod, buildMethod);
    }

    /**
     * Value holder for the five resolved reflection objects, all final and non-null.
     */
    public final static class PurchaseHistoryReflectParams {
        @NonNull
        public final Class<?> paramsClass;

        @NonNull
        public final Class<?> builderClass;

        @NonNull
        public final Method newBuilderMethod;

        @NonNull
        public final Method setProductTypeMethod;

        @NonNull
        public final Method buildMethod;

        public PurchaseHistoryReflectParams(@NonNull Class<?> queryPurchaseHistoryParamsClazz,
                                            @NonNull Class<?> builderClazz,
                                            @NonNull Method newBuilderMethod,
                                            @NonNull Method setProductType,
                                            @NonNull Method buildMethod) {
            paramsClass = queryPurchaseHistoryParamsClazz;
            this.builderClass = builderClazz;
            this.newBuilderMethod = newBuilderMethod;
            setProductTypeMethod = setProductType;
            this.buildMethod = buildMethod;
        }

        /**
         * Copies the given instance; each set bit in the mask keeps the instance's own value
         * instead of the corresponding argument.
         */
        public static PurchaseHistoryReflectParams copy$default(PurchaseHistoryReflectParams source, Class<?> paramsClass,
                                                                Class<?> builderClass, Method newBuilderMethod,
                                                                Method setProductTypeMethod, Method buildMethod,
                                                                int mask, Object marker) {
            // Example: mask 5 (bits 1 and 4) keeps the source's paramsClass and newBuilderMethod
            // and takes builderClass, setProductTypeMethod and buildMethod from the arguments,
            // while mask 0x1F returns an equal copy of the source.
            return source.copy((mask & 1) != 0 ? source.paramsClass : paramsClass,
                    (mask & 2) != 0 ? source.builderClass : builderClass,
                    (mask & 4) != 0 ? source.newBuilderMethod : newBuilderMethod,
                    (mask & 8) != 0 ? source.setProductTypeMethod : setProductTypeMethod,
                    (mask & 0x10) != 0 ? source.buildMethod : buildMethod);
        }

        @NonNull
        public final Class<?> getParamsClass() {
            return paramsClass;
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
        public final Method getSetProductTypeMethod() {
            return setProductTypeMethod;
        }

        @NonNull
        public final Method getBuildMethod() {
            return buildMethod;
        }

        /**
         * Two instances are equal only when all five fields match, each compared with its own
         * equals.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PurchaseHistoryReflectParams)) {
                return false;
            }
            PurchaseHistoryReflectParams other = (PurchaseHistoryReflectParams) o;
            if (!Objects.equals(paramsClass, other.paramsClass)) {
                return false;
            }
            if (!Objects.equals(builderClass, other.builderClass)) {
                return false;
            }
            if (!Objects.equals(newBuilderMethod, other.newBuilderMethod)) {
                return false;
            }
            if (!Objects.equals(setProductTypeMethod, other.setProductTypeMethod)) {
                return false;
            }
            if (!Objects.equals(buildMethod, other.buildMethod)) {
                return false;
            }
            return true;
        }

        /**
         * Returns a new instance and leaves this one unchanged; copy$default picks its arguments.
         */
        @NonNull
        public final PurchaseHistoryReflectParams copy(@NonNull Class<?> queryPurchaseHistoryParamsClazz,
                                                       @NonNull Class<?> builderClazz,
                                                       @NonNull Method newBuilderMethod,
                                                       @NonNull Method setProductType,
                                                       @NonNull Method buildMethod) {
            return new PurchaseHistoryReflectParams(queryPurchaseHistoryParamsClazz, builderClazz, newBuilderMethod,
                    setProductType, buildMethod);
        }

        /**
         * Returns the same field as getBuildMethod; the read accessors are the ones
         * queryPurchaseHistory uses.
         */
        @NonNull
        public final Method readBuildMethod() {
            return buildMethod;
        }

        @Override
        public int hashCode() {
            // Folds the five field hashes with multiplier 31, in the same order equals compares
            // them. For example, if each hash were 1, the steps give 32, 993, 30784 and then
            // 954305, and larger values wrap around in int arithmetic.
            return (((paramsClass.hashCode() * 31 + builderClass.hashCode()) * 31 + newBuilderMethod.hashCode()) * 31
                    + setProductTypeMethod.hashCode()) * 31 + buildMethod.hashCode();
        }

        @NonNull
        public final Class<?> readBuilderClass() {
            return builderClass;
        }

        @NonNull
        public final Method readNewBuilderMethod() {
            return newBuilderMethod;
        }

        @NonNull
        public final Class<?> readParamsClass() {
            return paramsClass;
        }

        @NonNull
        public final Method readSetProductTypeMethod() {
            return setProductTypeMethod;
        }

        @Override
        @NonNull
        public String toString() {
            // The labels reuse the constructor parameter names rather than the field names, for
            // example queryPurchaseHistoryParamsClazz for paramsClass.
            return "ReflectParams(queryPurchaseHistoryParamsClazz=" + paramsClass + ", builderClazz=" + builderClass
                    + ", newBuilderMethod=" + newBuilderMethod + ", setProductType=" + setProductTypeMethod
                    + ", buildMethod=" + buildMethod + ")";
        }
    }
}

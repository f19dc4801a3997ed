/*
 * Converts a raw HTTP result into the type given as the first generic argument of a callback's
 * interface. An eagerly created singleton exposes parse, which finds that type by reflection and
 * then deserializes through GsonUtils.
 */
package com.q1.sdk.common.http;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.exception.Q1ExceptionManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResponseParser {

    private static final ResponseParser sInstance = new ResponseParser();

    public static ResponseParser getInstance() {
        return sInstance;
    }

    private ResponseParser() {
    }

    /**
     * Climbs the superclass chain to the class whose direct superclass is Object, then returns the
     * first parameterized interface that class declares, or null if it has none. Interfaces
     * declared lower in the chain are not checked. For example, with A extends B and B implements
     * Foo<User>, A recurses to B, which yields Foo<User>.
     */
    public ParameterizedType getSuperTypeRecursive(Class<?> clz) {
        final Class<?> superClass = clz.getSuperclass();
        if ("Object".equals(superClass.getSimpleName())) {
            Type[] genericInterfaces = clz.getGenericInterfaces();
            for (Type type : genericInterfaces) {
                if (type instanceof ParameterizedType) {
                    return (ParameterizedType) type;
                }
            }
            return null;
        } else {
            return getSuperTypeRecursive(superClass);
        }
    }

    public <T> T parse(Object result, Class<? extends InnerCallback> callbackClass) {
        ParameterizedType parameterizedType = ResponseParser.getInstance().getSuperTypeRecursive(callbackClass);
        if (parameterizedType == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("ResponseParser not match type for parameter.");
            return null;
        }
        Type type = parameterizedType.getActualTypeArguments()[0];
        // Non-String results are serialized to JSON first, so both kinds go through the same
        // toBean step.
        String json = (result instanceof String) ? (String) result : GsonUtils.toJson(result);
        return GsonUtils.toBean(json, type);
    }
}

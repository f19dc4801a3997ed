/*
 * Finds and invokes public static methods by name on a wrapped class. reflect() wraps the class.
 * method() scans its public methods and takes the first one whose name, static modifier and
 * parameters fit the runtime arguments. matches() compares parameters, boxing primitive parameter
 * types through box() so that an Integer argument fits an int parameter.
 */
package com.q1.common.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls static methods by name: reflect(cls).method(name, args...). Boxed arguments match
 * primitive parameters.
 */
public class ReflectUtils {
    private final Class<?> mClass;

    private ReflectUtils(Class<?> clazz) {
        mClass = clazz;
    }

    public static ReflectUtils reflect(Class<?> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("class is null");
        }
        return new ReflectUtils(clazz);
    }

    /**
     * Returns what the method returns; a missing method or a failure inside it throws.
     */
    public Object method(String name, Object... args) {
        // getMethods lists public methods, inherited ones included, in no fixed order, so with
        // several fitting overloads the first one returned wins.
        for (Method method : mClass.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && matches(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(null, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // The exception thrown inside the target is unwrapped, so the
                    // IllegalStateException carries its cause rather than the reflection wrapper.
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        throw new IllegalArgumentException("No static method " + name + " on " + mClass.getName());
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? box(types[i]) : types[i];
            // A null argument fits any reference parameter but never a primitive one: null against
            // int fails, while null against String passes.
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> primitive) {
        // Makes a one-element array of the primitive type and reads its default element, whose
        // class is the wrapper; for int this gives Integer.class.
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(primitive, 1), 0).getClass();
    }
}

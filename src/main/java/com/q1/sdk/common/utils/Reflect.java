/*
 * Creates instances reflectively for classes that have only a no-argument constructor.
 */
package com.q1.sdk.common.utils;

import java.lang.reflect.Constructor;

public class Reflect {
    /**
     * A new instance through the class's no-argument constructor, private or not.
     */
    public static <T> T obtainClazz(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            // Needed so private constructors can be called as well.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // Any failure, whether a missing constructor, an abstract class or a constructor that
            // throws, becomes an unchecked IllegalStateException that keeps the cause.
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}

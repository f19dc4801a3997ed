/*
 * Wraps class lookup, public method lookup and invocation so that each expected failure comes back
 * as null. Callers chain findClass, findMethod and invokeMethod and must check every result before
 * passing it on.
 */
package reflect;

import java.lang.reflect.Method;

import androidx.annotation.Nullable;

/**
 * Reflection lookups and calls that answer null instead of throwing.
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    @Nullable
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    @Nullable
    public static Method findMethod(Class<?> cls, String name, Class<?>... paramTypes) {
        try {
            // getMethod sees only public methods, inherited ones included.
            return cls.getMethod(name, paramTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    /**
     * Calls method on receiver (null for a static method), which must be an instance of cls.
     */
    @Nullable
    public static Object invokeMethod(Class<?> cls, Method method, @Nullable Object receiver, Object... args) {
        // A receiver of the wrong type is refused before invoke; a static call passes a null
        // receiver and skips this check.
        if (receiver != null && !cls.isInstance(receiver)) {
            return null;
        }
        try {
            // A throw from the called method arrives wrapped in InvocationTargetException, a
            // ReflectiveOperationException, so it also gives null, as does a void method.
            return method.invoke(receiver, args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }
}

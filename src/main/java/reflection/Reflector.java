/*
 * Holds a loaded class and, after create, one new instance of it. Each step returns a new
 * Reflector, so the chain onClass, create, get reads left to right and leaves earlier Reflectors
 * unchanged.
 */
package reflection;

import java.lang.reflect.Constructor;

/**
 * Fluent reflection over one class: load it by name, create an instance, hand it on. Every
 * failure is an unchecked IllegalStateException.
 */
public final class Reflector {

    private final Class<?> type;
    private final Object object;

    private Reflector(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static Reflector onClass(String className) {
        try {
            // object stays null here, so calling get before create answers null.
            return new Reflector(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No class " + className, e);
        }
    }

    public Reflector create() {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            // Lets a private no-argument constructor be used too.
            constructor.setAccessible(true);
            return new Reflector(type, constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        // The cast is unchecked, so a wrong T shows up as ClassCastException where the caller uses
        // the value.
        return (T) object;
    }
}

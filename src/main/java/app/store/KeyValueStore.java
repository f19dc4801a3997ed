package app.store;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An in-memory key-value store.
 * This implementation uses a [ConcurrentHashMap] for synchronization when storing values.
 */
public final class KeyValueStore {
    @NotNull
    public static final KeyValueStore instance;

    @NotNull
    public static final ConcurrentHashMap<String, String> cache;

    /**
     * Fetches the value from the [cache] for the given [key].
     *
     * @param key the key to fetch
     * @return the value for the given key or null if the key does not exist in the storage
     */
    @Nullable
    public final String get(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return cache.get(key);
    }

    /**
     * Puts the value in the [cache] using the given [key].
     * If the key already exists in the storage, the value is overwritten.
     *
     * If the value is null or empty, the key is removed from [cache].
     *
     * @param key the key to use
     * @param value the value to store
     */
    public final void put(@NotNull String key, @Nullable String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Null and empty both delete the key, so get never returns an empty string, and storing an
        // empty value cannot be told apart from never storing it.
        if (value == null || value.length() == 0) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    static {
        instance = new KeyValueStore();
        // The map is static and shared by every user; ConcurrentHashMap rejects null values, so
        // put never passes one.
        cache = new ConcurrentHashMap<>();
    }
}

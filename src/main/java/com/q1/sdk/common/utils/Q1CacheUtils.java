/*
 * Two-level cache. The memory side keeps the object itself in a process-wide map. The persistent
 * side serializes values to JSON with Gson and stores them in Q1SpUtils' preferences file, so it
 * needs an injected context and the target type on read.
 */
package com.q1.sdk.common.utils;

import com.q1.common.util.GsonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept for the process (memory) or across starts (SharedPreferences, as JSON).
 */
public class Q1CacheUtils {
    /**
     * ConcurrentHashMap rejects null values, which is why setMemoryData removes the key instead of
     * storing null.
     */
    private static final Map<String, Object> MEMORY = new ConcurrentHashMap<>();
    /**
     * Keeps cache entries apart from other keys in the same file; for example, key "user" is
     * stored as "cache_user".
     */
    private static final String SP_PREFIX = "cache_";

    public static void setMemoryData(String key, Object value) {
        if (value == null) {
            MEMORY.remove(key);
        } else {
            MEMORY.put(key, value);
        }
    }

    public static Object getMemoryData(String key) {
        return MEMORY.get(key);
    }

    public static void setSPreferencesData(String key, Object value) {
        // A null value writes null, which SharedPreferences treats as removing the key, so a later
        // read returns null.
        Q1SpUtils.putString(SP_PREFIX + key, value == null ? null : GsonUtils.toJson(value));
    }

    /**
     * Null when nothing is kept under the key or it does not read as the type.
     */
    public static <T> T getSPreferencesData(String key, Class<T> type) {
        String json = Q1SpUtils.getString(SP_PREFIX + key, null);
        if (json == null) {
            return null;
        }
        try {
            return GsonUtils.toBean(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

/*
 * Thread-safe LRU cache built on an access-ordered LinkedHashMap. Each method locks on the cache,
 * and the map evicts the eldest entry itself once the size limit is passed.
 */
package com.q1.sdk.common.data.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A cache that holds at most maxSize entries and drops the least recently used one first. A
 * maxSize below 1 is taken as 1.
 */
public class LruCache<K, V> implements Cache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map;

    public LruCache(int maxSize) {
        this.maxSize = Math.max(1, maxSize);
        // The third argument true orders entries by access, so get and put move an entry to the
        // end and the eldest is the least recently used one.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Runs after each insertion: with maxSize 2, putting a third key drops the key
                // least recently read or written.
                return size() > LruCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public synchronized V get(K key) {
        // With access order, get also reorders the map, which is why it holds the lock like a
        // write.
        return map.get(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        // The view is backed by the map itself, so later puts and removals show through it.
        return map.keySet();
    }

    @Override
    public synchronized V remove(K key) {
        return map.remove(key);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }

    @Override
    public synchronized int size() {
        return map.size();
    }

    @Override
    public int getMaxSize() {
        // Unsynchronized, since the field is final.
        return maxSize;
    }
}

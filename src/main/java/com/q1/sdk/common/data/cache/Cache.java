/*
 * Defines a bounded key-value cache in which put, get and remove return nullable values and
 * getMaxSize exposes the limit, plus a Factory that builds a cache for a given CacheType.
 */
package com.q1.sdk.common.data.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * 缓存模块
 */
public interface Cache<K, V> {

    /**
     * 设置缓存
     * 放入缓存
     */
    @Nullable
    V put(K key, V value);
    /**
     * 查询缓存
     */
    @Nullable
    V get(K key);

    /**
     * key是否存在
     */
    boolean containsKey(K key);

    Set<K> keySet();

    /**
     * 删除
     * 获取移除值
     */
    @Nullable
    V remove(K key);

    /**
     * 清空
     */
    void clear();

    /**
     * 获取当前大小
     */
    int size();

    /**
     * 获取最大限制大小
     */
    int getMaxSize();

    interface Factory{
        @NonNull
        Cache build(CacheType cacheType);
    }
}

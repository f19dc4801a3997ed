/*
 * Hands out shared use-case and repository instances, one per class, from two lazily created LRU
 * caches. Each cache is built on its first request, with an entry limit that the matching
 * CacheType computes from the application context. Lookups are keyed by the requested class's
 * canonical name, and on a miss the instance is created through Reflect.obtainClazz and stored.
 * Both methods are static synchronized, so they share the class lock and cannot race while
 * building a cache or an instance.
 */
package com.q1.sdk.common.data.cache;

import android.util.Log;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.androidx.annotation.NonNull;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.Reflect;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class CacheFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Cache<String, Object> mCacheUseCase;
    private static Cache<String, Object> mCacheRepository;

    public static synchronized <T extends IUseCase> T obtainUseCase(@NonNull Class<T> tClass) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{tClass}, null, changeQuickRedirect, true, 596,
                new Class[]{Class.class}, IUseCase.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        // Reporting through the exception listener does not return from the method, so the steps
        // below still run.
        if (Q1ContextWrapper.getContext() == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("CacheFactory must init first.");
        }
        // The limit is fixed when the cache is created, so later changes in memory class do not
        // resize it.
        if (mCacheUseCase == null) {
            mCacheUseCase = new LruCache<>(CacheType.USE_CASE_FACTORY_CACHE.calculateCacheSize(Q1ContextWrapper.getContext()));
            Log.i("Q1SDK-CacheFactory", "obtainUseCase getMaxSize=" + mCacheUseCase.getMaxSize());
        }
        // Requests for the same class return the same instance for as long as it stays in this
        // cache.
        T instance = (T) mCacheUseCase.get(tClass.getCanonicalName());
        if (instance == null) {
            instance = Reflect.obtainClazz(tClass);
            mCacheUseCase.put(tClass.getCanonicalName(), instance);
        }
        return instance;
    }

    public static synchronized <T extends AbsRepository> T obtainRepository(@NonNull Class<T> tClass) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{tClass}, null, changeQuickRedirect, true, 597,
                new Class[]{Class.class}, AbsRepository.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        if (Q1ContextWrapper.getContext() == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("CacheFactory must init first.");
        }
        if (mCacheRepository == null) {
            mCacheRepository = new LruCache<>(CacheType.REPOSITORY_FACTORY_CACHE.calculateCacheSize(Q1ContextWrapper.getContext()));
            Log.i("Q1SDK-CacheFactory", "obtainRepository getMaxSize =" + mCacheRepository.getMaxSize());
        }
        // Repositories follow the same lazy lookup as use cases, but in a separate cache with its
        // own size limit.
        T instance = (T) mCacheRepository.get(tClass.getCanonicalName());
        if (instance == null) {
            instance = Reflect.obtainClazz(tClass);
            mCacheRepository.put(tClass.getCanonicalName(), instance);
        }
        return instance;

    }

}

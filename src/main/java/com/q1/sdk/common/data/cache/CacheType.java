/*
 * Supplies cache-size policies. Each constant computes a maximum entry count from the per-process
 * memory class that ActivityManager reports. Both use the same scaling factor, but the use-case
 * policy caps at 50 entries and the repository policy caps at 100.
 */
package com.q1.sdk.common.data.cache;

import android.app.ActivityManager;
import android.content.Context;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public interface CacheType {

    /**
     * Returns a maximum number of entries, not bytes. The context must be non-null, because it is
     * used to obtain ActivityManager.
     */
    int calculateCacheSize(Context context);

    CacheType USE_CASE_FACTORY_CACHE = new CacheType() {
        private static final float MAX_SIZE_MULTIPLIER = 0.002f;
        private static final int MAX_SIZE = 50;
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public int calculateCacheSize(Context context) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 598,
                    new Class[]{Context.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Entry count scaled by the app's memory class, capped at MAX_SIZE.
            int maxSize = (int) (MAX_SIZE_MULTIPLIER * activityManager.getMemoryClass() * 1024);
             // For example, a memory class of 16 gives (int)(0.002 × 16 × 1024) = 32 entries,
             // while 256 gives 524, which this clamps to 50.
             if(maxSize>=MAX_SIZE){
                 maxSize = MAX_SIZE;
             }
            return maxSize;
        }
    };

    CacheType REPOSITORY_FACTORY_CACHE = new CacheType() {

        private static final float MAX_SIZE_MULTIPLIER = 0.002f;
        private static final int MAX_SIZE = 100;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int calculateCacheSize(Context context) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 599,
                    new Class[]{Context.class}, Integer.TYPE);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Entry count scaled by the app's memory class, capped at MAX_SIZE.
            int maxSize = (int) (MAX_SIZE_MULTIPLIER * activityManager.getMemoryClass() * 1024);
            // Here the cap of 100 is reached once the memory class is 49 or more (0.002 × 49 ×
            // 1024 ≈ 100.35), while a memory class of 48 gives 98.
            if(maxSize>=MAX_SIZE){
                maxSize = MAX_SIZE;
            }
            return maxSize;
        }
    };




}

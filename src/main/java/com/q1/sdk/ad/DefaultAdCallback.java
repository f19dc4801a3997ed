package com.q1.sdk.ad;

/**
 * 聚合广告回调.
 */
public class DefaultAdCallback {
    /**
     * The ad could not be loaded or shown; the game overrides what it needs.
     */
    public void onError(int code, String msg) {
    }
}

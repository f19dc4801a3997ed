package com.q1.sdk.ad;

/**
 * 聚合广告回调.
 */
public class DefaultAdCallback {
}

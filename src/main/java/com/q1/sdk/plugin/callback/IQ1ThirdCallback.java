/*
 * Passes a third-party platform's outcome back to the caller as a numeric code and a message.
 */
package com.q1.sdk.plugin.callback;

/**
 * 三方平台 (achievements, moments, update) 回调.
 */
public interface IQ1ThirdCallback {
    void onResult(int code, String msg);
}

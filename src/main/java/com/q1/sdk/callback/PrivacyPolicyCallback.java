/*
 * Answer of the privacy policy dialog: the user agreed or refused.
 */
package com.q1.sdk.callback;

/**
 * 隐私协议弹窗结果回调.
 */
public interface PrivacyPolicyCallback {
    void onAgreed();

    void onRefused();
}

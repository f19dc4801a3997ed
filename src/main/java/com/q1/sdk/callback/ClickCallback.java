package com.q1.sdk.callback;

/**
 * 点击事件回调.
 */
public interface ClickCallback {
}

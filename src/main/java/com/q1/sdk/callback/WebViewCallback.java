package com.q1.sdk.callback;

/**
 * 网页关闭、失败等回调.
 */
public interface WebViewCallback {
}

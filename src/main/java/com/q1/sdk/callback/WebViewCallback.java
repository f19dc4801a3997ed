package com.q1.sdk.callback;

/**
 * 网页关闭、失败等回调.
 */
public interface WebViewCallback {
    /**
     * The page was closed.
     */
    void onClose();

    /**
     * The page could not be loaded.
     */
    void onFail(int code, String msg);
}

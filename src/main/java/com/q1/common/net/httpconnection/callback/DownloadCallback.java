/*
 * Progress is a whole percent, reported only when the answer declares its length.
 */
package com.q1.common.net.httpconnection.callback;

/**
 * Result of HttpUtils.download, delivered on the main looper.
 */
public interface DownloadCallback {
    void onProgressUpdate(int progress);

    void onSuccess();

    void onFailure(Throwable throwable);
}

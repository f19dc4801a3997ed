package com.q1.sdk.common.usecase;

import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.download.OnUpdateStatusChangeListener;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The in-app APK update: the size of the APK, and the progress of its download.
 */
public class UpdateApkUseCase implements IUseCase {

    /**
     * The APK's size in bytes as the server tells it, answered on the main thread; a failure when
     * the server does not answer 2xx or tells no size.
     */
    public void getApkLength(final String apkUrl, final InnerCallback<Long> callback) {
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(() -> {
            long length = -1;
            int code = -1;
            String msg;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                code = connection.getResponseCode();
                length = code >= 200 && code < 300 ? connection.getContentLengthLong() : -1;
                msg = length < 0 ? "no length, HTTP " + code : "ok";
            } catch (IOException | RuntimeException e) {
                msg = e.toString();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final long result = length;
            final int status = code;
            final String message = msg;
            ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(() -> {
                if (result >= 0) {
                    callback.onSuccess(result, message);
                } else {
                    callback.onFailure(status, message);
                }
            });
        });
    }

    /**
     * Lets the listener hear the download of apkUrl into updateApkPath on the download manager.
     */
    public void setOnUpdateStatusChangeListener(DownloadManager downloadManager, String apkUrl, String updateApkPath,
                                                OnUpdateStatusChangeListener listener) {
        downloadManager.setOnUpdateStatusChangeListener(apkUrl, updateApkPath, listener);
    }
}

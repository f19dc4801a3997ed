/*
 * Callback for one download task: start, progress, completion or cancel, plus the moment the APK
 * goes to the installer.
 */
package com.q1.sdk.common.download;

/**
 * Hears how an APK download goes.
 */
public interface OnUpdateStatusChangeListener {
    void onDownloadStart();

    /**
     * Percent done, 0 to 100.
     */
    void onDownloading(int progress);

    void onDownloadCompleted();

    /**
     * The downloaded APK is handed to the system installer.
     */
    void onInstallStart();

    void onDownloadCancel();
}

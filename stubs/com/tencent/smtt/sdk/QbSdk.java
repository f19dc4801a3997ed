// Stand-in for Tencent's X5 web engine (TBS). No X5 core is installed here, so its start-up
// reports the core done and the view layer "not X5": callers keep the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void setDownloadWithoutWifi(boolean downloadWithoutWifi) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Called at once on the caller's thread; TBS calls back asynchronously.
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}

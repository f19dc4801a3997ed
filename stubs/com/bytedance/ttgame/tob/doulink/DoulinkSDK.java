// Stand-in for the Douyin link SDK (DoulinkSDK). Calls are recorded in GBCommonSDK.events. The
// authorization alert stays open until the user answers: here only a test's call to answer()
// does, which hands the choice and the alert's data to the waiting callback.
package com.bytedance.ttgame.tob.doulink;

import android.content.Context;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;

public class DoulinkSDK {
    public interface OAuthCallback {
        void onResult(boolean agree, String data);
    }

    private static OAuthCallback sPending;
    private static String sPendingData;

    public static synchronized boolean showOAuthAlert(Context context, String data, OAuthCallback callback) {
        GBCommonSDK.record("showOAuthAlert", data);
        sPending = callback;
        sPendingData = data;
        return true;
    }

    /** The user's answer to the open alert; false when no alert is open. */
    public static boolean answer(boolean agree) {
        OAuthCallback callback;
        String data;
        synchronized (DoulinkSDK.class) {
            callback = sPending;
            data = sPendingData;
            sPending = null;
            sPendingData = null;
        }
        if (callback == null) {
            return false;
        }
        callback.onResult(agree, data);
        return true;
    }

    public static void handleOAuthResult(Context context, boolean agree) {
        GBCommonSDK.record("handleOAuthResult", agree);
    }
}

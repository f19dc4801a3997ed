/*
 * Shows short toasts from any thread by moving the call onto the activity's UI thread.
 */
package com.q1.sdk.common.utils;

import android.app.Activity;
import android.widget.Toast;

public class Q1ToastUtils {
    /**
     * A short toast over the activity, from any thread.
     */
    public static void showTips(final Activity activity, final String msg) {
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the code at once when already on the UI thread and posts it
        // otherwise; the toast has to be created on a looper thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }
}

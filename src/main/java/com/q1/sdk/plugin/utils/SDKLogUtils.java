/*
 * Writes debug, info and error messages to the Android log, all under the one fixed tag in TAG.
 */
package com.q1.sdk.plugin.utils;

import android.util.Log;

public class SDKLogUtils {
    private static final String TAG = "Q1SDK_SDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

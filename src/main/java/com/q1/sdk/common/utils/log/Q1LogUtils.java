/*
 * Thin wrappers over android.util.Log that prefix every tag, so all SDK output can be filtered by
 * a single prefix.
 */
package com.q1.sdk.common.utils.log;

import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * Logs under the module's tag, as "Q1SDK-<tag>".
 */
public class Q1LogUtils {
    private static final String PREFIX = "Q1SDK-";

    public static void v(Q1Tag tag, String msg) {
        // The tag part is the string form of the Q1Tag, appended after the prefix.
        Log.v(PREFIX + tag, msg);
    }

    public static void d(Q1Tag tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void i(Q1Tag tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(Q1Tag tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(Q1Tag tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }

    /**
     * Errors logged without a tag go under "Q1SDK-SDK".
     */
    public static void e(String msg) {
        Log.e(PREFIX + "SDK", msg);
    }
}

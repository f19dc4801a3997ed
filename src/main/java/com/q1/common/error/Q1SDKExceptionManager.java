/*
 * Eagerly created singleton that turns a reported problem into one error log line.
 */
package com.q1.common.error;

import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * Sink for misuse and internal faults of the SDK: logs them under their tag and never throws.
 */
public class Q1SDKExceptionManager {
    private static final Q1SDKExceptionManager INSTANCE = new Q1SDKExceptionManager();

    private Q1SDKExceptionManager() {
    }

    public static Q1SDKExceptionManager getInstance() {
        return INSTANCE;
    }

    public void onException(String msg, Q1Tag tag) {
        // A null tag falls back to the log tag "Q1SDK"; otherwise the enum constant's name is
        // used.
        Log.e(tag == null ? "Q1SDK" : tag.name(), "Q1SDKException: " + msg);
    }
}

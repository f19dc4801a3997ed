/*
 * Static facade that pairs Android log output under one fixed tag with the report builder. Both
 * report and builder create a LogRequest.ReportBuilder, which gathers the event and sends it
 * through the reporter.
 */
package com.q1.common.logsys;

import android.util.Log;

import com.q1.common.logsys.entity.LogRequest;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;

import java.util.HashMap;

/**
 * Log lines and report events of the SDK.
 */
public class Q1Logger {
    private static final String TAG = "Q1Logger";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static LogRequest.ReportBuilder builder(ReportFrom from, Q1Tag tag) {
        return new LogRequest.ReportBuilder(from, tag);
    }

    /**
     * An SDK event with the given properties as ext, to THINKING_SDK and BC_USER.
     */
    public static void report(String action, HashMap<String, Object> params, Q1Tag tag) {
        // Targets keep the order given, so the event goes to THINKING_SDK before BC_USER. A null
        // params map adds no ext.
        builder(ReportFrom.FROM_SDK, tag).action(action).ext(params)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER).track();
    }
}

/*
 * ReportCall calls exactly one of these methods for each target it sends to. The base class only
 * writes a log line, so subclasses override these methods to act on results.
 */
package com.q1.common.reporter.callback;

import android.util.Log;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.core.ReportCall;
import com.q1.common.reporter.entity.ReportResponse;

/**
 * Told how each target of a report went, on the main looper. The default logs it.
 */
public class DefaultReportCallback {
    private static final String TAG = "Q1Report";

    public void onSuccess(ReportCall reportCall, ReportTarget reportTarget, ReportResponse reportResponse) {
        Log.d(TAG, reportTarget + " took " + reportCall + ": " + reportResponse);
    }

    public void onFailed(ReportCall reportCall, ReportTarget reportTarget, RuntimeException runtimeException) {
        // Only the exception's message is logged; ReportCall puts the action, target, status and
        // answer text into it.
        Log.w(TAG, reportTarget + " refused " + reportCall + ": " + runtimeException.getMessage());
    }
}

/*
 * Completion callback for one crash report, tied to the database row id given at construction.
 * When a report to any target other than THINKING_SDK succeeds, the row is deleted through
 * CrashDatabaseAdapter, so retryCrashReport will not send it again. Failures only reach the
 * default handling, so the row stays stored for a later retry. The same instance may hear once per
 * target, and a THINKING_SDK success never deletes the row.
 */
package com.q1.sdk.common.apm;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.callback.DefaultReportCallback;
import com.q1.common.reporter.core.ReportCall;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;

public class CrashEventReportCallback extends DefaultReportCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The row id returned by CrashDatabaseAdapter.insert, or read back by queryHistoryList during
     * a retry. It may be -1 when the insert failed.
     */
    private final long insertId;

    public CrashEventReportCallback(long insertId) {
        this.insertId = insertId;
    }

    /**
     * Runs only on success. A success for any target except THINKING_SDK deletes the stored row.
     * When insertId is -1, the delete simply removes nothing.
     */
    private void handleReportResult(ReportTarget reportTarget) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{reportTarget}, this, patchRedirect, false, 490, new Class[]{ReportTarget.class}, Void.TYPE).isSupported) {
            return;
        }
        //第三方上报不进行数据库的删除
        if (ReportTarget.THINKING_SDK.equals(reportTarget)) {
            return;
        }
        CrashDatabaseAdapter.getInstance().delete(insertId);
        Q1LogUtils.i(Q1Tag.Q1_APM, "Crash 冰川上报成功，移除数据库: " + insertId + "; reportTarget：" + reportTarget.toString());
    }

    @Override
    public void onFailed(ReportCall reportCall, ReportTarget reportTarget, RuntimeException runtimeException) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{reportCall, reportTarget, runtimeException}, this, patchRedirect, false, 489, new Class[]{ReportCall.class, ReportTarget.class, RuntimeException.class}, Void.TYPE).isSupported) {
            return;
        }
        // The row is deliberately left in the database here, so the next retryCrashReport run
        // picks it up again.
        super.onFailed(reportCall, reportTarget, runtimeException);
    }

    @Override
    public void onSuccess(ReportCall reportCall, ReportTarget reportTarget, ReportResponse reportResponse) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{reportCall, reportTarget, reportResponse}, this, patchRedirect, false, 488, new Class[]{ReportCall.class, ReportTarget.class, ReportResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(reportCall, reportTarget, reportResponse);

        handleReportResult(reportTarget);
    }
}

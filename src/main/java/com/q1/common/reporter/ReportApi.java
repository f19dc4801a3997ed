/*
 * Shortcut that starts an SDK-origin builder tagged Q1_REPORT with the action already set; targets
 * and ext are left to the caller.
 */
package com.q1.common.reporter;

import com.q1.common.logsys.entity.LogRequest;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;

/**
 * Entry to build a report call of the SDK: ReportApi.action(a).ext(...).target(...).newCall().
 */
public class ReportApi {
    public static LogRequest.ReportBuilder action(String action) {
        return new LogRequest.ReportBuilder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT).action(action);
    }
}

// Stand-in for the SDK's APM library (crash, block and log monitoring). It collects only after
// init and privacy consent. A crash is handed to it with reportCrash(Throwable), as its crash
// handler would: the registered ReportCallbackV2 gets a "crash" ReportBean (params: the error;
// extInfo: the base data of ReportDataManager plus the stack trace, as JSON), then the
// ExceptionListener gets the CrashInfo. It has no log upload service, so a log upload fails.
package com.q1.sdk.apm.core;

import android.app.Application;

import com.q1.sdk.apm.bean.CrashInfo;
import com.q1.sdk.apm.bean.ReportBean;
import com.q1.sdk.apm.report.ReportCallbackV2;
import com.q1.sdk.apm.report.ReportDataManager;

import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class Q1ApmSDK {
    private static volatile boolean sInit;
    private static volatile boolean sAgreed;
    private static volatile ReportCallbackV2 sReportCallback;
    private static volatile ExceptionListener sExceptionListener;

    public static void init(Application application, String sdkVersion, boolean debug, String uuid, String domain,
                            APMCallback callback) {
        ReportDataManager.getInstance().putBaseData("sdkVersion", sdkVersion);
        ReportDataManager.getInstance().putBaseData("uuid", uuid);
        ReportDataManager.getInstance().putBaseData("domain", domain);
        sInit = true;
        if (callback != null) {
            callback.onInitFinish();
        }
    }

    public static void onAgreePrivacyPolicy() {
        sAgreed = true;
    }

    public static void registerReportCallbackV2(ReportCallbackV2 callback) {
        sReportCallback = callback;
    }

    public static void registerExceptionListener(ExceptionListener listener) {
        sExceptionListener = listener;
    }

    public static void uploadLogFile(UploadCallback callback) {
        callback.uploadResult(false, null);
    }

    /** A crash caught by the APM; ignored before init and privacy consent. */
    public static void reportCrash(Throwable error) {
        if (!sInit || !sAgreed) {
            return;
        }
        StringWriter stack = new StringWriter();
        error.printStackTrace(new PrintWriter(stack));
        Map<String, Object> ext = new HashMap<>(ReportDataManager.getInstance().getBaseData());
        ext.put("stack_trace", stack.toString());

        ReportBean bean = new ReportBean();
        bean.eventName = "crash";
        bean.params = new HashMap<>();
        bean.params.put("error", error.toString());
        bean.extInfo = new JSONObject(ext).toString();
        ReportCallbackV2 reportCallback = sReportCallback;
        if (reportCallback != null) {
            reportCallback.apmReportEventV2(bean);
        }

        CrashInfo info = new CrashInfo();
        info.stack_trace = stack.toString();
        ExceptionListener listener = sExceptionListener;
        if (listener != null) {
            listener.onCrash(info);
        }
    }
}

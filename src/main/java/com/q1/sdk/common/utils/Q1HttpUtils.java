/*
 * Sends a GET through the shared HttpUtils client and reports the outcome only to the log, so
 * callers get nothing back. The single instance holds no state.
 */
package com.q1.sdk.common.utils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * Fire-and-forget requests, such as ad click reports; the answer is only logged.
 */
public class Q1HttpUtils {
    private static final Q1HttpUtils INSTANCE = new Q1HttpUtils();

    public static Q1HttpUtils sharedInstance() {
        return INSTANCE;
    }

    public void execute(final String url) {
        HttpUtils.get(url, null, new ResponseCallback() {
            @Override
            public void onSuccess(String body) {
                // Only the log sees the response body; the result never reaches the caller.
                Q1LogUtils.d(Q1Tag.Q1_HTTP, "execute " + url + " -> " + body);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are logged as warnings and never retried.
                Q1LogUtils.w(Q1Tag.Q1_HTTP, "execute " + url + " failed (" + code + "): " + msg);
            }
        });
    }
}

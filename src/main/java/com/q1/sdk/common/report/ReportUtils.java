/*
 * Holds the retry loop for report calls, and the parsing of the game's extra text into the
 * property maps that ReportManager's JSON setters use. Each retry is scheduled from the previous
 * attempt's failure callback. Only the last outcome for a target reaches the call's own callback.
 */
package com.q1.sdk.common.report;

import android.text.TextUtils;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.callback.DefaultReportCallback;
import com.q1.common.reporter.core.ReportCall;
import com.q1.common.reporter.entity.ReportResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers of the SDK's reports.
 */
public class ReportUtils {
    /**
     * Sends after the first one that fails, per target.
     */
    private static final int RETRY_TIMES = 2;

    /**
     * Sends the call to each target, sending a failed target again up to RETRY_TIMES times; the
     * call's callback hears the final outcome of each target.
     */
    public static void retryReport(ReportCall call) {
        for (ReportTarget target : call.getTargets()) {
            // Each target retries on its own, so one failing target neither holds back nor resends
            // the others.
            send(call, target, RETRY_TIMES);
        }
    }

    private static void send(final ReportCall call, ReportTarget target, final int retries) {
        call.enqueue(target, new DefaultReportCallback() {
            @Override
            public void onSuccess(ReportCall reportCall, ReportTarget reportTarget, ReportResponse reportResponse) {
                // A success at any attempt is passed on at once and ends the retries for that
                // target.
                call.getCallback().onSuccess(reportCall, reportTarget, reportResponse);
            }

            @Override
            public void onFailed(ReportCall reportCall, ReportTarget reportTarget, RuntimeException runtimeException) {
                // With RETRY_TIMES at 2, a target is sent at most three times, with 2, 1 and then
                // 0 retries left. Only the last failure reaches the callback, with its exception.
                if (retries > 0) {
                    send(call, reportTarget, retries - 1);
                } else {
                    call.getCallback().onFailed(reportCall, reportTarget, runtimeException);
                }
            }
        });
    }

    /**
     * The base properties of a result event: its message and code.
     */
    public static HashMap<String, Object> getPropertiesMap(String msg, int code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("message", msg);
        map.put("code", code);
        return map;
    }

    /**
     * The members of a JSON object text, or the pairs of a "key=value;key2=value2" text (the game's
     * extras), as a map; empty for null or empty text and for any other text.
     */
    public static HashMap<String, Object> decomposeExtra(String extra) {
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(extra)) {
            return map;
        }
        try {
            // Text that is not a JSON object, such as "[1]" or "a=1", makes JSONObject throw and
            // falls to the pair parsing.
            JSONObject json = new JSONObject(extra);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values keep the types org.json gives them, so numbers stay numbers and a nested
                // object stays a JSONObject.
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            for (String pair : extra.split(";")) {
                int equals = pair.indexOf('=');
                // A pair needs a non-empty key, so "a=1;=2;b" gives only a → "1". "a=" gives an
                // empty value, "a=b=c" gives a → "b=c", and all values stay strings.
                if (equals > 0) {
                    map.put(pair.substring(0, equals), pair.substring(equals + 1));
                }
            }
        }
        return map;
    }
}

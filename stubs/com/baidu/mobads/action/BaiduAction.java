// Stand-in for the Baidu user-action SDK (BaiduAction). Nothing leaves the device: each call is
// recorded in `events` (call name, then the values handed over; JSON as its text), so a test can
// see what reached the vendor.
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduAction {
    public static final List<List<Object>> events = new CopyOnWriteArrayList<>();

    private static void record(Object... call) {
        events.add(Arrays.asList(call));
    }

    public static void init(Context context, long userActionSetId, String appSecret) {
        record("init", userActionSetId, appSecret);
    }

    public static void setActivateInterval(Context context, int days) {
        record("setActivateInterval", days);
    }

    public static void setPrintLog(boolean printLog) {
        record("setPrintLog", printLog);
    }

    public static void enableClip(boolean enable) {
        record("enableClip", enable);
    }

    public static void logAction(String actionType, JSONObject params) {
        record("logAction", actionType, String.valueOf(params));
    }

    public static void setPrivacyStatus(int status) {
        record("setPrivacyStatus", status);
    }
}

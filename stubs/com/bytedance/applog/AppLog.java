// Stand-in for ByteDance's AppLog (the Toutiao / Ocean Engine attribution SDK). Nothing leaves the
// device: each call is recorded in `events` (call name, then the values handed over; JSON as its
// text) and written to the ILogger of the InitConfig it was started with. BDConvert and
// GameReportHelper record into the same list.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLog {
    public static final List<List<Object>> events = new CopyOnWriteArrayList<>();
    private static final AppLog sInstance = new AppLog();
    private static volatile InitConfig sConfig;

    public static void record(Object... call) {
        List<Object> event = Arrays.asList(call);
        events.add(event);
        InitConfig config = sConfig;
        if (config != null && config.logger != null) {
            config.logger.log(event.toString(), null);
        }
    }

    public static String getSdkVersion() {
        // A fixed text, not the library version that ByteDance's AppLog reports.
        return "stand-in";
    }

    public static AppLog getInstance() {
        return sInstance;
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        record("init", config.appId, config.channel);
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    public static void onPause(Context context) {
        record("onPause");
    }

    public static void setUserUniqueID(String id) {
        record("setUserUniqueID", id);
    }

    public static void onEventV3(String event, JSONObject params) {
        record("onEventV3", event, String.valueOf(params));
    }
}

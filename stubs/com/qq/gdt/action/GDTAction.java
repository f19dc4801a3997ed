// Stand-in for the Tencent GDT user-action SDK (GDTAction). Nothing leaves the device: each call
// is recorded in `events` (call name, then the values handed over; JSON as its text), so a test
// can see what reached the vendor. ActionUtils records into the same list.
package com.qq.gdt.action;

import android.content.Context;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GDTAction {
    public static final List<List<Object>> events = new CopyOnWriteArrayList<>();

    static void record(Object... call) {
        events.add(Arrays.asList(call));
    }

    public static void init(Context context, String userActionSetId, String appSecret) {
        record("init", userActionSetId, appSecret);
    }

    public static void start() {
        record("start");
    }

    public static void logAction(String actionType) {
        record("logAction", actionType);
    }

    public static void logAction(String actionType, JSONObject params) {
        record("logAction", actionType, String.valueOf(params));
    }

    public static void setUserUniqueId(String userUniqueId) {
        record("setUserUniqueId", userUniqueId);
    }

    public static void setPrivateController(PrivateController controller) {
        record("setPrivateController", controller.isCanUsePhoneState());
    }
}

// Stand-in for AppLog's game event helper, which the Toutiao manager reaches by reflection: each
// call is recorded in AppLog.events with all its values.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

public class GameReportHelper {
    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean success, int amount) {
        AppLog.record("onEventPurchase", type, name, id, num, channel, currency, success, amount);
    }

    public static void onEventRegister(String method, boolean success) {
        AppLog.record("onEventRegister", method, success);
    }
}

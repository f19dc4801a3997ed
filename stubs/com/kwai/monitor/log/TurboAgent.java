// Stand-in for the Kuaishou attribution SDK (TurboAgent). Nothing leaves the device: each call is
// recorded in `events` (call name, then the values handed over), so a test can see what reached
// the vendor.
package com.kwai.monitor.log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TurboAgent {
    public static final List<List<Object>> events = new CopyOnWriteArrayList<>();

    private static void record(Object... call) {
        events.add(Arrays.asList(call));
    }

    public static void init(TurboConfig config) {
        record("init", config.appId, config.appName, config.appChannel, config.enableDebug);
    }

    public static void onPageResume() {
        record("onPageResume");
    }

    public static void onPagePause() {
        record("onPagePause");
    }

    public static void onRegister() {
        record("onRegister");
    }

    public static void onGameCreateRole(String roleName) {
        record("onGameCreateRole", roleName);
    }

    public static void onGameUpgradeRole(int level) {
        record("onGameUpgradeRole", level);
    }

    public static void onPay(double amount) {
        record("onPay", amount);
    }
}

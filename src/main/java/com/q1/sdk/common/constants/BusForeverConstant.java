/*
 * Groups long-lived bus keys by area: config, device and user. Each value is prefixed with
 * "forever_" and its group name, while CommonBusConstant uses other prefixes, so no key clashes.
 */
package com.q1.sdk.common.constants;

/**
 * LiveDataBus keys that live as long as the SDK. They share one bus with CommonBusConstant, so
 * every value is distinct.
 */
public class BusForeverConstant {

    public static class Config {
        public static final String updateDomain = "forever_config_updateDomain";
    }

    public static class Device {
        public static final String uuid = "forever_device_uuid";
    }

    /**
     * Events that control user-facing views such as the float ball and the password and regulatory
     * dialogs.
     */
    public static class User {
        public static final String douyinInit = "forever_user_douyinInit";
        public static final String showFloatBall = "forever_user_showFloatBall";
        public static final String hideFloatBall = "forever_user_hideFloatBall";
        public static final String showUpdatePassDialog = "forever_user_showUpdatePassDialog";
        public static final String showRegulatoryView = "forever_user_showRegulatoryView";
    }
}

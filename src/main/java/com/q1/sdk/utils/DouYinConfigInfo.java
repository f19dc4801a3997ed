package com.q1.sdk.utils;

import com.q1.common.util.MetaUtils;

/**
 * The Douyin game SDK's settings of this app.
 */
public class DouYinConfigInfo {

    public static class ConfigJson {
        public static final String APP_ID = "Q1_DOUYIN_APPID";

        /**
         * The Douyin app id from the manifest's meta-data; "" when not set.
         */
        public static String getAppId() {
            String appId = MetaUtils.getString(APP_ID);
            return appId == null ? "" : appId;
        }
    }
}

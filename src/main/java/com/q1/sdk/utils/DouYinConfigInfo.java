/*
 * Reads the Douyin app id from the manifest meta-data, keyed by ConfigJson.APP_ID.
 */
package com.q1.sdk.utils;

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
            // This compiles only because the class shares a package with Q1MetaUtils, whose get is
            // package-private.
            return Q1MetaUtils.get(APP_ID);
        }
    }
}

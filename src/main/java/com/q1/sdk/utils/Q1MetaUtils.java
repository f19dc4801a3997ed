/*
 * Each getter reads one fixed meta-data key through get, which maps a missing value to an empty
 * string. getBaiduUserActionSetId is the only getter that parses its value, turning it into a long
 * through ParseUtils.
 */
package com.q1.sdk.utils;

import com.q1.common.util.MetaUtils;

/**
 * The SDK's settings in the manifest's meta-data; "" (or 0) when a key is not set.
 */
public class Q1MetaUtils {
    public static final String APP_ID = "Q1_APPID";
    public static final String APP_KEY = "Q1_APPKEY";
    public static final String PID = "Q1_PID";

    public static String appId() {
        return get(APP_ID);
    }

    /**
     * The secret that signs requests to the SDK backend.
     */
    public static String appKey() {
        return get(APP_KEY);
    }

    public static String pid() {
        return get(PID);
    }

    public static String getTencentUserActionSetId() {
        return get("Q1_TENCENT_SET_ID");
    }

    public static String getTencentAppSecret() {
        return get("Q1_TENCENT_APP_SECRET");
    }

    public static String toutiaoAppId() {
        return get("Q1_TOUTIAO_APPID");
    }

    public static String getKuaishouAppId() {
        return get("Q1_KUAISHOU_APPID");
    }

    public static String getKuaishouAppName() {
        return get("Q1_KUAISHOU_APPNAME");
    }

    public static long getBaiduUserActionSetId() {
        // An empty or non-numeric value falls back to 0. For example, "12345" gives 12345 and a
        // missing key gives 0.
        return ParseUtils.stringToLong(get("Q1_BAIDU_SET_ID"), 0L);
    }

    public static String getBaiduAppSecret() {
        return get("Q1_BAIDU_APP_SECRET");
    }

    /**
     * Package-private, so other classes in this package, such as DouYinConfigInfo, can read keys
     * that have no getter here.
     */
    static String get(String key) {
        String value = MetaUtils.getString(key);
        // Turning null into "" lets every caller test with isEmpty alone.
        return value == null ? "" : value;
    }
}

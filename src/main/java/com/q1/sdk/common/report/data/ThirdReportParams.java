/*
 * Collects an ad platform report's properties through a builder that writes into one map; toMap
 * hands out a copy. A report carries only the keys whose setter was called, and a setter given
 * null still puts its key with a null value.
 */
package com.q1.sdk.common.report.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of an ad platform report; only the ones set are sent, under their field names.
 */
public class ThirdReportParams {
    /**
     * The keys match the builder method names, so changing a key string changes what the report
     * carries.
     */
    private final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> toMap() {
        // A copy, so a caller that changes the map changes neither these params nor a later toMap.
        return new HashMap<>(values);
    }

    public static final class ThirdReportParamsBuilder {
        /**
         * Every setter writes into this one instance and build() returns it. Setters called after
         * build() still change it, and two builds share it.
         */
        private final ThirdReportParams params = new ThirdReportParams();

        public static ThirdReportParamsBuilder aThirdReportParams() {
            return new ThirdReportParamsBuilder();
        }

        /**
         * All setters go through here, and calling one twice keeps the last value: msg("a") then
         * msg("b") leaves msg → "b".
         */
        private ThirdReportParamsBuilder put(String key, Object value) {
            params.values.put(key, value);
            return this;
        }

        public ThirdReportParamsBuilder thirdAppName(String thirdAppName) {
            return put("thirdAppName", thirdAppName);
        }

        public ThirdReportParamsBuilder thirdAppId(String thirdAppId) {
            return put("thirdAppId", thirdAppId);
        }

        public ThirdReportParamsBuilder thirdSdkName(String thirdSdkName) {
            return put("thirdSdkName", thirdSdkName);
        }

        public ThirdReportParamsBuilder thirdAppLoginSuccess(boolean thirdAppLoginSuccess) {
            // Booleans and the level are boxed into the map, so they stay Boolean and Integer
            // values rather than text.
            return put("thirdAppLoginSuccess", thirdAppLoginSuccess);
        }

        public ThirdReportParamsBuilder thirdAppLoginRandom(boolean thirdAppLoginRandom) {
            return put("thirdAppLoginRandom", thirdAppLoginRandom);
        }

        public ThirdReportParamsBuilder thirdAppRegisterSuccess(boolean thirdAppRegisterSuccess) {
            return put("thirdAppRegisterSuccess", thirdAppRegisterSuccess);
        }

        public ThirdReportParamsBuilder thirdAppRoleName(String thirdAppRoleName) {
            return put("thirdAppRoleName", thirdAppRoleName);
        }

        public ThirdReportParamsBuilder thirdAppRoleId(String thirdAppRoleId) {
            return put("thirdAppRoleId", thirdAppRoleId);
        }

        public ThirdReportParamsBuilder thirdAppLevel(int thirdAppLevel) {
            return put("thirdAppLevel", thirdAppLevel);
        }

        public ThirdReportParamsBuilder userUniqueId(String userUniqueId) {
            return put("userUniqueId", userUniqueId);
        }

        public ThirdReportParamsBuilder thirdAppInitRandom(boolean thirdAppInitRandom) {
            return put("thirdAppInitRandom", thirdAppInitRandom);
        }

        public ThirdReportParamsBuilder msg(String msg) {
            return put("msg", msg);
        }

        public ThirdReportParamsBuilder thirdAppPayNum(String thirdAppPayNum) {
            // Pay amounts are taken as strings and kept as given, with no parsing.
            return put("thirdAppPayNum", thirdAppPayNum);
        }

        public ThirdReportParamsBuilder thirdAppRandomPayNum(String thirdAppRandomPayNum) {
            return put("thirdAppRandomPayNum", thirdAppRandomPayNum);
        }

        public ThirdReportParamsBuilder sdkOrderId(String sdkOrderId) {
            return put("sdkOrderId", sdkOrderId);
        }

        public ThirdReportParamsBuilder orderId(String orderId) {
            return put("orderId", orderId);
        }

        public ThirdReportParams build() {
            return params;
        }
    }
}

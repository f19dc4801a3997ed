/*
 * String constants for reports to third-party ad platforms: platform names first, then the action
 * keys used in those reports.
 */
package com.q1.sdk.common.constants;

/**
 * 三方 (ad platform) report actions and platform names.
 */
public class ActionConstants {
    /**
     * Platform names that say which ad platform a report concerns.
     */
    public static final String Q1_NAME_GDT = "gdt";
    public static final String Q1_NAME_TOUTIAO = "toutiao";
    public static final String Q1_NAME_KUAISHOU = "kuaishou";
    public static final String Q1_NAME_BAIDU = "baidu";
    public static final String Q1_NAME_DOUYIN = "douyin";

    /**
     * Action keys of the reports, covering the account and role lifecycle up to purchase.
     */
    public static final String Q1_THIRD_LOGIN = "third_login";
    public static final String Q1_THIRD_REGISTER = "third_register";
    public static final String Q1_THIRD_CREATE_ROLE = "third_create_role";
    public static final String Q1_THIRD_ROLE_LOGIN = "third_role_login";
    public static final String Q1_THIRD_LEVEL_UP = "third_level_up";
    public static final String Q1_THIRD_PURCHASE = "third_purchase";
    public static final String Q1_THIRD_USER_UNIQUE_ID = "third_user_unique_id";
    public static final String Q1_THIRD_INIT_STATE = "third_init_state";
    public static final String Q1_THIRD_INIT_SUC = "third_init_suc";
    public static final String Q1_THIRD_INIT_FAILED = "third_init_failed";
    /**
     * Results of the ad channel's own init and tracking.
     */
    public static final String Q1_THIRD_AD_CHANNEL_INIT_SUC = "third_ad_channel_init_suc";
    public static final String Q1_THIRD_AD_CHANNEL_INIT_FAIL = "third_ad_channel_init_fail";
    public static final String Q1_THIRD_SDK_AD_TRACK_SUCCESS = "third_sdk_ad_track_success";
    public static final String Q1_THIRD_SDK_AD_TRACK_FAIL = "third_sdk_ad_track_fail";
    /**
     * An ext key of the purchase report.
     */
    public static final String Q1_THIRD_SPLIT_PAYNUMS = "split_pay_nums";
}

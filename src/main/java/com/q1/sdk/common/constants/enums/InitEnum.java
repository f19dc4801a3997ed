/*
 * Tells which entry point started the SDK.
 */
package com.q1.sdk.common.constants.enums;

/**
 * 初始化入口: whether the SDK was started from the Application or from an Activity.
 */
public enum InitEnum {
    FROM_APPLICATION,
    FROM_ACTIVITY
}

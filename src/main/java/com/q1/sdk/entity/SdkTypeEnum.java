/*
 * Q1Sdk.isChannelSDK is true only for Channel.
 */
package com.q1.sdk.entity;

/**
 * SDK 类型: Glacier (the SDK's own account and pay) or a channel's.
 */
public enum SdkTypeEnum {
    Glacier,
    Channel
}

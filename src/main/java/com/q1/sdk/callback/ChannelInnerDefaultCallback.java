package com.q1.sdk.callback;

/**
 * 渠道内部默认回调.
 */
public class ChannelInnerDefaultCallback {
}

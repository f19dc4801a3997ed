package com.q1.sdk.entity;

/**
 * 渠道上报的角色数据.
 */
public class U8UserExtraData {
}

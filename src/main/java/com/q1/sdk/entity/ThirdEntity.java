package com.q1.sdk.entity;

/**
 * 三方平台初始化参数.
 */
public class ThirdEntity {
}

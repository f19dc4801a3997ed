package com.q1.sdk.report;

/**
 * 数数上报初始化配置.
 */
public class InitConfig {
}

package com.q1.sdk;

/**
 * 预置事件上报参数.
 */
public class ReportBuilder {
}

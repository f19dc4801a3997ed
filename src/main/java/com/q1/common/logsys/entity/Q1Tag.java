/*
 * Fixed set of categories used as log tags and as the tag value in report bodies.
 */
package com.q1.common.logsys.entity;

/**
 * Category of a log line or a report.
 */
public enum Q1Tag {
    Q1_AD, Q1_APM, Q1_DEVICE, Q1_HTTP, Q1_JS_BRIDGE, Q1_LOGIN, Q1_OTHER, Q1_REPORT, Q1_SHARE, Q1_UTILS
}

/*
 * Shared property keys and event names for reports.
 */
package com.q1.sdk.common.constants;

/**
 * Report event names and property keys.
 */
public class ReportConstants {
    /**
     * Property keys put on report events.
     */
    public static final String TYPE = "type";
    public static final String MESSAGE = "message";
    public static final String CODE = "code";
    public static final String THIRD_SHARE_CONTENT_TYPE = "contentType";

    /**
     * Event names of the reports.
     */
    public static final String THIRD_SHARE_BEGIN = "thirdShareBegin";
    public static final String THIRD_SHARE_RESULT = "thirdShareResult";
    public static final String NAVI_CALL_SELECT_SHEET = "naviCallSelectSheet";
    public static final String NAVI_SELECT_SHEET_MAP = "naviSelectSheetMap";
    public static final String Q1_LOGOUT = "logout";

    public static final String PLATFORM_DOU_YIN = "douyin";
}

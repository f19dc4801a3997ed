/*
 * Holds SDK-wide enums; RegulatoryType picks which regulatory page or age view to show or hide.
 */
package com.q1.sdk;

public class Q1PlatformEnum {

    /**
     * 监管类页面: which regulatory view to show or hide.
     */
    public enum RegulatoryType {
        SHOW_LOGOFF_PAGE,
        SHOW_AGREEMENT_PAGE,
        SHOW_SDK_AGE_VIEW,
        HIDE_SDK_AGE_VIEW
    }
}

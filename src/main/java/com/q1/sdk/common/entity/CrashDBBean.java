/*
 * Pairs an int id with a ReportBean, both set only by the constructor and read through getters;
 * the ReportBean is held by reference, not copied.
 */
package com.q1.sdk.common.entity;

import com.q1.sdk.apm.bean.ReportBean;

import m0.ChangeQuickRedirect;

public class CrashDBBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private ReportBean reportBean;

    public CrashDBBean(int id, ReportBean reportBean) {
        this.id = id;
        this.reportBean = reportBean;
    }

    public int getId() {
        return id;
    }

    public ReportBean getReportBean() {
        return reportBean;
    }
}

/*
 * Initial state of the share dialog's QQ and WeChat entries. All six values are set in the
 * constructor and only read afterwards.
 */
package com.q1.sdk.common.entity;

/**
 * 分享弹窗初始状态: visibility of the QQ and WeChat entries and their text colours.
 */
public class OtherShareInitBean {
    /**
     * Two visibility values per platform, each an int.
     */
    private int qqVis1;
    private int qqVis2;
    private int wxVis1;
    private int wxVis2;
    /**
     * Text colours of the two platform entries, as int values.
     */
    private int qqTextColor;
    private int wxTextColor;

    public OtherShareInitBean(int qqVis1, int qqVis2, int wxVis1, int wxVis2, int qqTextColor, int wxTextColor) {
        this.qqVis1 = qqVis1;
        this.qqVis2 = qqVis2;
        this.wxVis1 = wxVis1;
        this.wxVis2 = wxVis2;
        this.qqTextColor = qqTextColor;
        this.wxTextColor = wxTextColor;
    }

    public int getQqVis1() {
        return qqVis1;
    }

    public int getQqVis2() {
        return qqVis2;
    }

    public int getWxVis1() {
        return wxVis1;
    }

    public int getWxVis2() {
        return wxVis2;
    }

    public int getQqTextColor() {
        return qqTextColor;
    }

    public int getWxTextColor() {
        return wxTextColor;
    }
}

package com.q1.sdk.common.entity;

import m0.a_2;

public class DouYinLinkEntity {
    public static a_2 changeQuickRedirect;
    private String extraJson;
    /**
     * isAgree stays false until setAgree is called. extraJson is held as unparsed text.
     */
    private boolean isAgree;

    public String getExtraJson() {
        return extraJson;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }
}

/*
 * Holds an extra JSON string and an agree flag through plain accessors; the flag stays false until
 * setAgree is called.
 */
package com.q1.sdk.common.entity;

import m0.ChangeQuickRedirect;

public class DouYinLinkEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String extraJson;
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

/*
 * Carries an event name fixed at construction and an optional ext string; event has no getter
 * here, so only ext can be read back.
 */
package com.q1.sdk.common.entity;

import m0.ChangeQuickRedirect;

public class HotfixEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String event;
    private String ext;

    public HotfixEntity(String event) {
        this.event = event;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}

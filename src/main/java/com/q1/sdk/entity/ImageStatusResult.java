/*
 * Has no setters and no constructor, so status and reason can only be filled from outside this
 * class.
 */
package com.q1.sdk.entity;

/**
 * 图片审核状态.
 */
public class ImageStatusResult {
    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}

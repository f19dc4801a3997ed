/*
 * Carries the content type and where a share came from. The source can be set after creation,
 * while the content type can only be read.
 */
package com.q1.sdk.entity;

/**
 * 分享内容, from the game or from an H5 page.
 */
public class ThirdShareInfo {
    private int contentType;
    /**
     * 1: H5 page, 2: game.
     */
    private int source;

    public int getContentType() {
        return contentType;
    }

    public void setSource(int source) {
        this.source = source;
    }
}

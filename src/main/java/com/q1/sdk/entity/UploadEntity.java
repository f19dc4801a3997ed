package com.q1.sdk.entity;

/**
 * 图片上传结果.
 */
public class UploadEntity {

    public static class ResultEntity {
    }
}

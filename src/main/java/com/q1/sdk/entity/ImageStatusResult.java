package com.q1.sdk.entity;

/**
 * 图片审核状态.
 */
public class ImageStatusResult {
}

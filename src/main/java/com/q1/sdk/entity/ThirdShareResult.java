package com.q1.sdk.entity;

/**
 * 分享结果.
 */
public class ThirdShareResult {
}

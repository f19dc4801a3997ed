package com.q1.sdk.callback;

/**
 * 权限申请结果回调 (SDK 内部).
 */
public interface InnerPermissionCallback {
}

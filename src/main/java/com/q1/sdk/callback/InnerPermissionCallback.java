package com.q1.sdk.callback;

/**
 * 权限申请结果回调 (SDK 内部).
 */
public interface InnerPermissionCallback {
    /**
     * Every permission asked for is granted.
     */
    void onGranted();

    /**
     * The permissions the user refused; the others were granted.
     */
    void onDenied(String[] deniedPermissions);
}

/*
 * Answer to a single permission request: granted or denied, with no details.
 */
package com.q1.sdk.callback;

/**
 * 权限申请结果回调.
 */
public interface PermissionCallback {
    /**
     * The permission is granted (it may have been before).
     */
    void onGranted();

    void onDenied();
}

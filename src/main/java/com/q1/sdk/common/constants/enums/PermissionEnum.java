/*
 * Maps Android permission strings to short page identifiers. Each constant holds one two-letter
 * code, and the static getPageId compares a permission with the first entry of a matching
 * CommConstants array to choose the constant whose code it returns.
 */
package com.q1.sdk.common.constants.enums;

import com.q1.sdk.common.constants.CommConstants;

import java.util.Arrays;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public enum PermissionEnum {
    PERMISSION_SDCARD("CC"),    //SDCARD读写权限
    PERMISSION_RECORD("AU"),    //录音权限
    PERMISSION_READ_PHONE_STATE("SB"),    //读取机器信息
    PERMISSION_CAMERA("CR");   //相机权限

    public static ChangeQuickRedirect changeQuickRedirect;
    private final String permissionPageId;

    PermissionEnum(String permissionPageId) {
        this.permissionPageId = permissionPageId;
    }

    public String getPageId() {
        return permissionPageId;
    }

    /**
     * The SDCARD group is matched by substring and the other groups by exact equality, each
     * against only the first array element. SDCARD is tested first, so a permission containing
     * that entry maps there before any other check. A string that matches nothing yields an empty
     * string, and reaching these comparisons with a null permission throws NullPointerException.
     */
    public static String getPageId(String permission) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{permission}, null, changeQuickRedirect, true, 592,
                new Class[]{String.class}, String.class);
        // When the patch proxy reports isSupported, its result replaces the whole body below.
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (permission.contains(Arrays.asList(CommConstants.PERMISSIONS_ARR_SDCARD).get(0))) {
            return PermissionEnum.PERMISSION_SDCARD.getPageId();
        } else if (permission.equals(Arrays.asList(CommConstants.PERMISSIONS_ARR_RECORD_AUDIO).get(0))) {
            return PermissionEnum.PERMISSION_RECORD.getPageId();
        } else if (permission.equals(Arrays.asList(CommConstants.PERMISSIONS_ARR_READ_PHONE_STATE).get(0))) {
            return PermissionEnum.PERMISSION_READ_PHONE_STATE.getPageId();
        } else if (permission.equals(Arrays.asList(CommConstants.PERMISSIONS_ARR_CAMERA).get(0))) {
            return PermissionEnum.PERMISSION_CAMERA.getPageId();
        }
        return "";
    }
}

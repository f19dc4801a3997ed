/*
 * Shared constants: the key for the report callback config and the permission arrays requested per
 * feature.
 */
package com.q1.sdk.common.constants;

import android.Manifest;

public class CommConstants {
    /**
     * AES key of the server's report callback config.
     */
    public static final String REPORT_KEY = "q1sdkreportkey16";

    /**
     * Both storage permissions are requested together; the other features each request a single
     * permission.
     */
    public static final String[] PERMISSIONS_ARR_SDCARD = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_ARR_RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSIONS_ARR_READ_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] PERMISSIONS_ARR_CAMERA = {Manifest.permission.CAMERA};
}

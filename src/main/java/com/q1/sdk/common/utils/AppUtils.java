/*
 * Static facts about the SDK and its host: the SDK's own version string, the device model, and the
 * host package name read through the injected context.
 */
package com.q1.sdk.common.utils;

import android.content.Context;
import android.os.Build;

import com.q1.common.Q1ContextWrapper;

public class AppUtils {
    /**
     * The SDK's version.
     */
    public static final String SDK_VERSION = "3.23.3.2509";

    public static String getPackName() {
        Context context = Q1ContextWrapper.getContext();
        // Returns an empty string instead of throwing when no context has been injected yet.
        return context == null ? "" : context.getPackageName();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getVersion() {
        return SDK_VERSION;
    }
}

/*
 * Reads and writes string values in one private preferences file, looked up again on every call
 * through the injected context. Besides plain get and put, it stores per-key ad init states so the
 * same init report can be recognized as already sent.
 */
package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.common.Q1ContextWrapper;

/**
 * The SDK's SharedPreferences file "q1_sdk_sp". Before a context is injected nothing is read or
 * kept.
 */
public class Q1SpUtils {
    public static final String SP_NAME = "q1_sdk_sp";

    /**
     * Whether the ad platform's init state saved under the key is already this action, so the
     * same init report was sent before.
     */
    public static boolean isNeedReporterADInitState(String key, String action) {
        // True only when the stored value equals action; a null action or a missing stored value
        // gives false.
        return action != null && action.equals(getString(key, null));
    }

    public static void saveReporterAdInitState(String key, String action) {
        putString(key, action);
    }

    public static String getString(String key, String def) {
        SharedPreferences sp = sp();
        return sp == null ? def : sp.getString(key, def);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = sp();
        if (sp != null) {
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // a read right after this one sees the new value.
            sp.edit().putString(key, value).apply();
        }
    }

    private static SharedPreferences sp() {
        Context context = Q1ContextWrapper.getContext();
        // Null when there is no context; getString then returns the default and putString drops
        // the write.
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}

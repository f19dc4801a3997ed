/*
 * Reads string values from the library's private preferences file through Q1ContextWrapper's
 * context, returning null when no context is set or the key is absent.
 */
package com.q1.common.util;

import android.content.Context;

import com.q1.common.Q1ContextWrapper;

/**
 * The library's SharedPreferences file "q1_common_sp". Before a context is injected it holds
 * nothing.
 */
public class SpUtils {
    public static final String SP_NAME = "q1_common_sp";

    public static String getString(String key) {
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}

/*
 * Resource lookups through the app context held by Q1ContextWrapper.
 */
package com.q1.sdk.common.utils;

import android.content.res.Resources;

import com.q1.common.Q1ContextWrapper;

/**
 * The app's resources, through the injected context.
 */
public class ResUtils {

    public static Resources getResources() {
        // A context must be injected first; there is no null check here.
        return Q1ContextWrapper.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }
}

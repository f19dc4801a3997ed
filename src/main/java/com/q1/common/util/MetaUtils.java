/*
 * Reads values from the application's manifest meta-data using the context held by
 * Q1ContextWrapper. Each getter fetches the bundle again through metaData(). That helper gives
 * null when no context is set or the package lookup fails, so the getters then answer null or
 * false.
 */
package com.q1.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.q1.common.Q1ContextWrapper;

/**
 * Reads the application's meta-data from the manifest; nothing before a context is injected.
 */
public class MetaUtils {

    public static String getString(String key) {
        Bundle metaData = metaData();
        // Any stored type is turned into text, so a numeric entry such as 123 comes back as "123".
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : value.toString();
    }

    public static boolean getBoolean(String key) {
        Bundle metaData = metaData();
        // Bundle.getBoolean gives false both for a missing key and for a value that is not a
        // boolean.
        return metaData != null && metaData.getBoolean(key);
    }

    private static Bundle metaData() {
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

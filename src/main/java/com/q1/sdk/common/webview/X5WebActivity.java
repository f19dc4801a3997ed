/*
 * launch hands this class to WebActivity.start, so only the activity class differs from a
 * WebActivity launch. The remaining arguments are fixed as empty, false and null.
 */
package com.q1.sdk.common.webview;

import android.app.Activity;

/**
 * The link page chosen when the X5 engine is ready (X5SdkHelper); it shows the page like WebActivity.
 */
public class X5WebActivity extends WebActivity {

    public static void launch(Activity activity, String link, boolean isFull, int orientation) {
        start(activity, X5WebActivity.class, link, isFull, orientation, "", false, null);
    }
}

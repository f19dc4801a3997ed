/*
 * Tests screen size against one 600dp threshold in two ways. isBigScreen measures the whole
 * physical display, and isLargeWindow reads the smallest width the configuration gives this
 * activity's window.
 */
package com.q1.sdk.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen classes for the layout: 600dp is where a screen or window counts as large.
 */
public class FoldScreenUtil {
    private static final int LARGE_DP = 600;

    /**
     * Whether the device's whole display is at least 600dp on its short side.
     */
    public static boolean isBigScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The short side in dp is pixels divided by density. For example, 1080 px at density 2.75
        // is about 392dp and gives false, while 1600 px at 2.0 is 800dp and gives true.
        return Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density >= LARGE_DP;
    }

    /**
     * Whether the activity's own window is at least 600dp on its short side (not split or
     * folded small).
     */
    public static boolean isLargeWindow(Activity activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= LARGE_DP;
    }
}

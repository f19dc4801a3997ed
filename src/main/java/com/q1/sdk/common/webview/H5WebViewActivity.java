/*
 * Entry points for the SDK's own H5 pages; they go through WebActivity.start and differ from it
 * only in class and in taking a title and a callback.
 */
package com.q1.sdk.common.webview;

import android.app.Activity;

import com.q1.sdk.callback.WebViewCallback;

/**
 * The SDK's H5 page in its own screen; downToGame opens it full screen.
 */
public class H5WebViewActivity extends WebActivity {

    public static void launch(Activity activity, String url, String title) {
        // Orientation 2 is landscape; the page opens without full screen and without a callback.
        start(activity, H5WebViewActivity.class, url, false, 2, title, false, null);
    }

    public static void launch(Activity activity, String url, boolean downToGame, int orientation, String title,
                              WebViewCallback webViewCallback) {
        start(activity, H5WebViewActivity.class, url, downToGame, orientation, title, false, webViewCallback);
    }
}

/*
 * A WebActivity that also registers its bridge with WebAppInterface once the base class has built
 * it; WebActivity.onDestroy detaches it again.
 */
package com.q1.sdk.common.webview;

import android.app.Activity;
import android.os.Bundle;

/**
 * An H5 game or link page in its own screen, on the system WebView; it is the page
 * WebAppInterface.triggerEvent reaches while it is open.
 */
public class GamesWebActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which creates bridge; before that call the field is
        // null.
        WebAppInterface.getInstance().attach(bridge);
    }

    public static void launch(Activity activity, String link, boolean isFull, int orientation) {
        // The empty title makes the bar show the link, unless the URL is hidden.
        start(activity, GamesWebActivity.class, link, isFull, orientation, "", false, null);
    }

    public static void launch(Activity activity, String link, boolean urlIsHidden, boolean isFull, int orientation,
                              int webLoadingType) {
        start(activity, GamesWebActivity.class, link, isFull, orientation, "", urlIsHidden, null);
    }
}

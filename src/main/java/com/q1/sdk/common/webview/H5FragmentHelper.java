/*
 * Checks its input, puts the URL into the fragment's arguments, hands the callback over and adds
 * the fragment on top of android.R.id.content. Callers get the single shared instance.
 */
package com.q1.sdk.common.webview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * Opens an H5 page as a GamesWebFragment over the activity's content.
 */
public class H5FragmentHelper {
    private static final H5FragmentHelper INSTANCE = new H5FragmentHelper();

    public static H5FragmentHelper getInstance() {
        return INSTANCE;
    }

    public void openH5Fragment(Activity activity, String url, boolean downToGame, String title, WebViewCallback webViewCallback) {
        if (activity == null || TextUtils.isEmpty(url)) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "openH5Fragment " + url + ": no activity or url");
            return;
        }
        GamesWebFragment fragment = new GamesWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The URL travels as an argument so the fragment can read it in onCreateView.
        fragment.setArguments(bundle);
        // Set before commit, so the callback is already in place when onCreateView builds the
        // bridge.
        fragment.setWebViewCallback(webViewCallback);
        // add, not replace, so the game's content stays underneath the page.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}

/*
 * An H5 page laid over the game's activity that reuses WebActivity's static helpers for the
 * bridge, the keyboard and JS events. onCreateView builds a WebView with its bridge, attaches the
 * bridge to WebAppInterface and loads the "url" argument. onDestroyView undoes these steps in
 * reverse and then tells the callback the page closed.
 */
package com.q1.sdk.common.webview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.webview.biz.JSInterface;

import org.json.JSONObject;

/**
 * An H5 game page laid over the game's activity; it loads its "url" argument, reaches the native
 * JS bridge actions, and is the page WebAppInterface.triggerEvent reaches while it is shown.
 */
public class GamesWebFragment extends Fragment implements JSInterface {
    private WebView webView;
    private WVJBWebViewClient bridge;
    private WebViewCallback callback;

    /**
     * Must be set before onCreateView, because the bridge captures the callback when it is built.
     */
    void setWebViewCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is created each time the view is created; onDestroyView destroys it.
        webView = new WebView(getActivity());
        webView.setClickable(true);
        bridge = WebActivity.bridge(getActivity(), webView, this, callback);
        WebAppInterface.getInstance().attach(bridge);
        Bundle arguments = getArguments();
        // Without arguments an empty URL is loaded.
        webView.loadUrl(arguments != null ? arguments.getString("url", "") : "");
        return webView;
    }

    @Override
    public void onDestroyView() {
        // Reverse of onCreateView: detach the bridge, destroy the view, then report the close to
        // the callback.
        WebAppInterface.getInstance().detach(bridge);
        webView.destroy();
        if (callback != null) {
            callback.onClose();
        }
        super.onDestroyView();
    }

    @Override
    public void finishPage() {
        // commitAllowingStateLoss lets the page close even after the activity has saved its state.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void showKeyboard() {
        WebActivity.showKeyboard(webView);
    }

    @Override
    public void sendJsEvent(JSONObject event) {
        WebActivity.sendJsEvent(bridge, event);
    }
}

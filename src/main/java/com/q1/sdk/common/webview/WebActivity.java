/*
 * The base web page. launch or a subclass calls start, which packs the URL, layout options and a
 * callback id into the intent and parks the callback in a static map. onCreate reads the extras,
 * builds the title bar and the WebView, attaches the bridge and loads the URL. The JSInterface
 * methods let JSBizHelper close the page, show the keyboard or send JS events. onDestroy detaches
 * the bridge, destroys the view and calls onClose. The static helpers bridge, showKeyboard and
 * sendJsEvent are shared with GamesWebFragment.
 */
package com.q1.sdk.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.biz.JSBizHelper;
import com.q1.sdk.common.webview.biz.JSInterface;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's web page: a bar with the title (or the url) and a close button over a WebView whose
 * page reaches the native JS bridge actions. Orientation 1 is portrait, 2 landscape.
 */
public class WebActivity extends Activity implements JSInterface {
    static final String EXTRA_URL = "url";
    static final String EXTRA_FULL = "isFull";
    static final String EXTRA_ORIENTATION = "orientation";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_URL_HIDDEN = "urlIsHidden";
    static final String EXTRA_CALLBACK = "callback";
    /**
     * Callbacks waiting for their page to be created, keyed by id; the intent carries only the int
     * id, and onCreate removes the entry.
     */
    private static final Map<Integer, WebViewCallback> CALLBACKS = new ConcurrentHashMap<>();
    /**
     * Starts at 1 because 0 is the "no callback" default that onCreate reads.
     */
    private static final AtomicInteger NEXT_CALLBACK = new AtomicInteger(1);

    private WebView webView;
    WVJBWebViewClient bridge;
    private WebViewCallback callback;

    public static void launch(Activity activity, String link, boolean isFull, int orientation) {
        start(activity, WebActivity.class, link, isFull, orientation, "", false, null);
    }

    static void start(Activity activity, Class<? extends WebActivity> page, String url, boolean isFull, int orientation,
                      String title, boolean urlIsHidden, WebViewCallback callback) {
        // With no activity or an empty url, this only logs: nothing is started and the callback is
        // not stored.
        if (activity == null || TextUtils.isEmpty(url)) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "cannot open " + url + ": no activity or url");
            return;
        }
        Intent intent = new Intent(activity, page).putExtra(EXTRA_URL, url).putExtra(EXTRA_FULL, isFull)
                .putExtra(EXTRA_ORIENTATION, orientation).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL_HIDDEN, urlIsHidden);
        if (callback != null) {
            int id = NEXT_CALLBACK.getAndIncrement();
            // Stored only just before startActivity, so a rejected call leaves no entry behind.
            CALLBACKS.put(id, callback);
            intent.putExtra(EXTRA_CALLBACK, id);
        }
        activity.startActivity(intent);
    }

    /**
     * A bridge on the web view whose page's triggerNativeEvent calls go to JSBizHelper.
     */
    static WVJBWebViewClient bridge(final Activity activity, WebView webView, final JSInterface host,
                                    final WebViewCallback callback) {
        WVJBWebViewClient bridge = new WVJBWebViewClient(webView) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures reach onFail; a failed image or script load is ignored.
                // As a subclass of WVJBWebViewClient, it still injects the bridge script when a
                // page finishes.
                if (request.isForMainFrame() && callback != null) {
                    callback.onFail(error.getErrorCode(), String.valueOf(error.getDescription()));
                }
            }
        };
        // Every page call goes through the single handler triggerNativeEvent; JSBizHelper gets the
        // activity, the data, the reply and the host, so its actions can act on the page.
        bridge.registerHandler("triggerNativeEvent", (data, reply) ->
                JSBizHelper.getInstance().triggerNativeEvent(activity, data, reply, host));
        return bridge;
    }

    static void showKeyboard(WebView webView) {
        // Focus comes first, because the input method only shows for the focused view.
        webView.requestFocus();
        InputMethodManager manager = (InputMethodManager) webView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
    }

    static void sendJsEvent(WVJBWebViewClient bridge, JSONObject event) {
        // The event carries eventName and msg; a missing key becomes "" or null.
        JSBizHelper.getInstance().triggerJSEvent(bridge, event.optString("eventName"), event.opt("msg"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_FULL, false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A missing extra means 2. For example, 1 gives sensor portrait, 2 gives sensor landscape,
        // and 3 gives unspecified, so the system decides.
        int orientation = intent.getIntExtra(EXTRA_ORIENTATION, 2);
        setRequestedOrientation(orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Without the extra the id is 0, which never matches a stored id, so callback stays null.
        callback = CALLBACKS.remove(intent.getIntExtra(EXTRA_CALLBACK, 0));
        String url = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setSingleLine(true);
        // A non-empty title wins; otherwise the bar shows the url, or stays blank when urlIsHidden
        // is set. For example, title "" with urlIsHidden false shows the url.
        titleView.setText(!TextUtils.isEmpty(title) ? title : intent.getBooleanExtra(EXTRA_URL_HIDDEN, false) ? "" : url);
        // Width 0 with weight 1 gives the title all the space the close button leaves.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(this);
        close.setText("✕");
        close.setTextSize(20);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> finishPage());
        bar.addView(close);
        root.addView(bar);
        webView = new WebView(this);
        // Height 0 with weight 1 gives the WebView the rest of the screen below the bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // The bridge is built before loadUrl so that it is already the view's client during the
        // first load and injects its script when that load finishes.
        bridge = bridge(this, webView, this, callback);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first and closes the screen only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Same order as the fragment: detach the bridge, destroy the view, then report the close
        // to the callback.
        WebAppInterface.getInstance().detach(bridge);
        webView.destroy();
        if (callback != null) {
            callback.onClose();
        }
        super.onDestroy();
    }

    @Override
    public void finishPage() {
        // Both the close button and JSBizHelper end the page through this method.
        finish();
    }

    @Override
    public void showKeyboard() {
        showKeyboard(webView);
    }

    @Override
    public void sendJsEvent(JSONObject event) {
        sendJsEvent(bridge, event);
    }
}

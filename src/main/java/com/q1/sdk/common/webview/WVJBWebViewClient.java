/*
 * Connects native code and page scripts over one WebView. The constructor enables JavaScript,
 * exposes send() as Q1NativeBridge and makes itself the view's client. onPageFinished then
 * installs the page-side script. Page messages reach receive() on the main thread and go either to
 * a registered handler or to the callback waiting for that response id; native messages go back
 * through dispatch().
 */
package com.q1.sdk.common.webview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page's JS bridge. Once a page has loaded, it has window.WebViewJavascriptBridge with
 * registerHandler(name, fn(data, reply)) and callHandler(name, data, fn(response)). Messages go
 * as JSON text: {handlerName, data, callbackId} for a call, {responseId, responseData} for its
 * answer; native handlers run on the main thread.
 */
public class WVJBWebViewClient extends WebViewClient {
    /**
     * The name of the Java object the injected script calls, as Q1NativeBridge.send.
     */
    static final String JS_NAME = "Q1NativeBridge";
    /**
     * The guard at the start keeps a second run from replacing the object and losing registered
     * handlers. Page callback ids start with js_ and native ones with native_, so the two sides'
     * ids cannot collide. After installing, the script fires WebViewJavascriptBridgeReady, so page
     * code that ran earlier can wait for that event.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},id=0;function send(m){" + JS_NAME + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={registerHandler:function(n,f){hs[n]=f;},"
            + "callHandler:function(n,d,c){var m={handlerName:n,data:d};if(c){m.callbackId='js_'+(++id);cbs[m.callbackId]=c;}send(m);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);if(m.responseId){var c=cbs[m.responseId];"
            + "delete cbs[m.responseId];if(c)c(m.responseData);return;}var h=hs[m.handlerName];if(h)h(m.data,"
            + "function(r){if(m.callbackId)send({responseId:m.callbackId,responseData:r});});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Keyed by handler name; registering the same name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    /**
     * Each entry waits for the page's answer and is removed when it arrives; an entry that never
     * gets an answer stays in the map.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private long uniqueId;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        // DOM storage is enabled for pages that use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Exposes send() to page scripts; only methods annotated with @JavascriptInterface can be
        // reached.
        webView.addJavascriptInterface(this, JS_NAME);
        webView.setWebViewClient(this);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Calls the page's handler; its answer, if any, comes to the callback.
     */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            // JSONObject.wrap turns maps, collections and arrays into JSON values; a value it
            // cannot wrap becomes null.
            message.put("data", JSONObject.wrap(data));
            if (callback != null) {
                // Ids count up per instance: native_1, native_2, and so on.
                String callbackId = "native_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "callHandler " + handlerName + ": " + e.getMessage());
            return;
        }
        dispatch(message);
    }

    /**
     * The page's messages (called by its JS, on a binder thread).
     */
    @JavascriptInterface
    public void send(final String message) {
        // Moves to the main thread, so native handlers and response callbacks always run there.
        main.post(() -> receive(message));
    }

    private void receive(String text) {
        final JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "bad bridge message: " + text);
            return;
        }
        // A message with a responseId is the page answering an earlier callHandler; any other
        // message is a call from the page.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            // Removing the callback means each answer fires at most once; an answer with an
            // unknown id is dropped.
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.callback(message.opt("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        // Null when the page sent no callbackId, so handlers must accept a null reply.
        WVJBResponseCallback reply = callbackId == null ? null : data -> {
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", JSONObject.wrap(data));
            } catch (JSONException e) {
                return;
            }
            dispatch(response);
        };
        // Unknown handler names are logged and dropped, and the page's callback, if any, never
        // fires.
        WVJBHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "no handler for " + message.optString("handlerName"));
            return;
        }
        handler.request(message.opt("data"), reply);
    }

    private void dispatch(JSONObject message) {
        // JSONObject.quote turns the JSON text into a JavaScript string literal, which the page
        // script parses with JSON.parse; the leading check drops messages sent before the script
        // is installed.
        final String js = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");";
        // evaluateJavascript must run on the UI thread, hence the post.
        main.post(() -> webView.evaluateJavascript(js, null));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every page load, because navigating discards the previous page's script
        // objects.
        view.evaluateJavascript(BRIDGE_JS, null);
    }
}

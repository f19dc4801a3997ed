/*
 * Splits a url into the page to load and the SDK's window options, then opens it from the main
 * thread. The parameter is found by name, and its value is cut out whether it is raw JSON or
 * percent-encoded. Every other parameter stays in the url in its original order.
 */
package com.q1.sdk.common.webview;

import android.net.Uri;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.helper.X5SdkHelper;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a url in the SDK's web pages as its query parameter sdkUrlConfigParams (JSON, raw or
 * encoded) tells, and loads the url without it. sdk_openType 1 (a link): X5SdkHelper.openUrl with
 * sdk_closeable and sdk_screenType. Otherwise (2, an H5 page, or no parameters):
 * WebHelper.openH5Url with sdk_isFullScreen, sdk_screenType (2) and sdk_windowType (0 in the
 * game's activity, else its own screen, the default), closing reported to the callback.
 */
public class WebRouter {
    /**
     * The key includes '=', so indexOf lands just before the parameter's value.
     */
    private static final String KEY = "sdkUrlConfigParams=";
    private static final WebRouter INSTANCE = new WebRouter();

    public static WebRouter getInstance() {
        return INSTANCE;
    }

    public void openWebView(String url, final WebViewCallback callback) {
        if (TextUtils.isEmpty(url)) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "openWebView: url is empty");
            return;
        }
        JSONObject params = new JSONObject();
        String page = url;
        int at = url.indexOf(KEY);
        // The match counts only if it follows '?' or '&'. That rejects a longer name ending in the
        // key, such as mysdkUrlConfigParams=.
        if (at > 0 && (url.charAt(at - 1) == '?' || url.charAt(at - 1) == '&')) {
            int start = at + KEY.length();
            // A raw JSON value may itself contain '&', so its end is found by matching braces. An
            // encoded value ends at the next '&'.
            int end = url.startsWith("{", start) ? jsonEnd(url, start) : url.indexOf('&', start);
            // With no end found (the last parameter, or braces that never balance), the value runs
            // to the end of the url.
            end = end < 0 ? url.length() : end;
            String raw = url.substring(start, end);
            try {
                // A value starting with '{' is parsed as is. Anything else is percent-decoded
                // first, e.g. %7B%22sdk_openType%22%3A1%7D becomes {"sdk_openType":1}.
                params = new JSONObject(raw.startsWith("{") ? raw : Uri.decode(raw));
            } catch (JSONException e) {
                Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "openWebView: bad sdkUrlConfigParams " + raw);
            }
            boolean first = url.charAt(at - 1) == '?';
            // When the parameter is first, the '&' after it is dropped: p?sdkUrlConfigParams=x&a=1
            // gives p?a=1. Otherwise the '&' before it is dropped: p?a=1&sdkUrlConfigParams=x
            // gives p?a=1.
            page = url.substring(0, first ? at : at - 1) + url.substring(Math.min(url.length(), first ? end + 1 : end));
            // When the parameter was the only one, p?sdkUrlConfigParams=x leaves p?, and the
            // dangling '?' is trimmed.
            if (page.endsWith("?")) {
                page = page.substring(0, page.length() - 1);
            }
        }
        final JSONObject config = params;
        final String target = page;
        // Opening a page touches the UI, so both branches run on the main-thread pool. The two
        // finals let the lambda capture the parsed values.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(() -> {
            // optInt gives 0 when the key is absent, so a url without the parameter takes the H5
            // branch.
            if (config.optInt("sdk_openType") == 1) {
                X5SdkHelper.openUrl(target, config.optBoolean("sdk_closeable"), config.optInt("sdk_screenType", 2));
            } else {
                WebHelper.openH5Url(target, config.optBoolean("sdk_isFullScreen"), config.optInt("sdk_screenType", 2),
                        config.optInt("sdk_windowType", 1), callback);
            }
        });
    }

    /**
     * Where the JSON object starting at start ends (just past its closing brace), or -1.
     */
    private static int jsonEnd(String text, int start) {
        // Counts brace depth only outside JSON strings. For example, {"a":"}"} ends just after its
        // last brace, because the brace inside the string is ignored.
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\') {
                    // Skips the escaped character, so an escaped quote does not end the string.
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return i + 1;
            }
        }
        return -1;
    }
}

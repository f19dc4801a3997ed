/*
 * Holds at most one bridge to an open H5 page and forwards the game's events to it. attach
 * replaces the held bridge, so the page attached last wins. detach clears it only when that same
 * bridge asks, so an older page closing late cannot drop a newer one.
 */
package com.q1.sdk.common.webview;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.biz.JSBizHelper;

/**
 * Sends the game's events to the H5 game page that is open (the last one opened).
 */
public class WebAppInterface {
    private static final WebAppInterface INSTANCE = new WebAppInterface();

    private volatile WVJBWebViewClient page;

    public static WebAppInterface getInstance() {
        return INSTANCE;
    }

    void attach(WVJBWebViewClient bridge) {
        page = bridge;
    }

    void detach(WVJBWebViewClient bridge) {
        if (page == bridge) {
            page = null;
        }
    }

    /**
     * Calls the page's triggerJSEvent handler with {eventName, msg: data}.
     */
    public void triggerEvent(String eventName, String data) {
        // Read once into a local so that a concurrent detach cannot null the field between the
        // check and the call.
        WVJBWebViewClient bridge = page;
        if (bridge == null) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "triggerEvent " + eventName + ": no H5 game page is open");
            return;
        }
        JSBizHelper.getInstance().triggerJSEvent(bridge, eventName, data);
    }
}

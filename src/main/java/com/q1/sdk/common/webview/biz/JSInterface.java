/*
 * Implemented by the page hosting the JS bridge, so bridge actions can close it, raise the
 * keyboard or push events to its JavaScript without knowing the page's type.
 */
package com.q1.sdk.common.webview.biz;

import org.json.JSONObject;

/**
 * What the JS bridge actions ask of the page that hosts them.
 */
public interface JSInterface {
    /**
     * Closes the page.
     */
    void finishPage();

    void showKeyboard();

    /**
     * Sends {eventName, msg} to the page's JS event handler.
     */
    void sendJsEvent(JSONObject event);
}

/*
 * Process-wide singleton keeping the latest H5 and click callbacks. Each setter replaces the
 * earlier value, and passing null clears it.
 */
package com.q1.sdk.callback;

/**
 * Holds the game's H5 and click callbacks for the web and JS bridge code.
 */
public class OtherCallbackManager {
    private static final OtherCallbackManager INSTANCE = new OtherCallbackManager();

    private H5Callback h5Callback;
    private ClickCallback clickCallback;

    public static OtherCallbackManager getInstance() {
        return INSTANCE;
    }

    public void setH5Callback(H5Callback h5Callback) {
        this.h5Callback = h5Callback;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}

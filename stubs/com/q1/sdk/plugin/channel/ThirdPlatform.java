package com.q1.sdk.plugin.channel;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.plugin.callback.IQ1ThirdCallback;

/**
 * Stands in for the third-party platform service (moments, achievements, review, scenes,
 * notifications, language, toast, share, red packet, game update). None of its features is
 * available here: each call answers "not supported", through the feature's own callback when
 * there is one, else through the game's Q1Callback.
 */
public class ThirdPlatform {
    public static final int NOT_SUPPORTED = -2;

    public boolean isSupport(String feature) {
        return false;
    }

    public void call(String feature, IQ1ThirdCallback featureCallback, Q1Callback callback) {
        String msg = feature + " not supported";
        if (featureCallback != null) {
            featureCallback.onResult(NOT_SUPPORTED, msg);
        } else {
            callback.onResult(NOT_SUPPORTED, msg);
        }
    }
}

/*
 * Keeps a static list of game callbacks and the last privacy decision. Because the decision is
 * recorded before anyone is notified, a callback registering at the same moment never misses it,
 * though it may get it twice.
 */
package com.q1.sdk.core.module;

import com.q1.sdk.callback.Q1Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the user's privacy decision to the callbacks registered here, through onAgreePriCallback.
 * Sticky: a callback registered after the decision gets it at once.
 */
public class InitObserver {
    /**
     * Copy-on-write, so notifying can iterate while other threads register.
     */
    private static final List<Q1Callback> privacyObservers = new CopyOnWriteArrayList<>();
    /**
     * Null until the user decided.
     */
    private static volatile Boolean privacyState;

    /**
     * A callback already registered is not added twice.
     */
    public static void registerPrivacyStateObserverSticky(Q1Callback callback) {
        if (callback == null || privacyObservers.contains(callback)) {
            return;
        }
        privacyObservers.add(callback);
        Boolean state = privacyState;
        if (state != null) {
            callback.onAgreePriCallback(state);
        }
    }

    public static void onPrivacyStateChanged(boolean agreed) {
        // Set before the loop, so a callback registering from now on is replayed the new value.
        privacyState = agreed;
        for (Q1Callback callback : privacyObservers) {
            callback.onAgreePriCallback(agreed);
        }
    }
}

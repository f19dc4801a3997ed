/*
 * Short-lived wrapper around an Application whose discovery step only attaches it to
 * Q1ContextWrapper.
 */
package com.q1.common.init;

import android.app.Application;

import com.q1.common.Q1ContextWrapper;

/**
 * Start-up of the common library: injects the Application into Q1ContextWrapper. Several entry
 * points call it, so it may run more than once.
 */
public class AppInitializer {
    private final Application mApplication;

    private AppInitializer(Application application) {
        mApplication = application;
    }

    /**
     * Not a singleton: each call builds a new wrapper. Repeated initialization relies on attach
     * skipping the application it already holds.
     */
    public static AppInitializer getInstance(Application application) {
        return new AppInitializer(application);
    }

    public void discoverAndInitialize() {
        Q1ContextWrapper.attach(mApplication);
    }
}

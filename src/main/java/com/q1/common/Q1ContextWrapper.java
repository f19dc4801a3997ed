/*
 * Static holder for the process's Application and a weak reference to the most recently created or
 * resumed activity. attach registers one lifecycle tracker on the application, and the tracker
 * updates that reference as activities come and go. getContext and getTopActivity only read this
 * shared state, so they return null before attach or when no activity is tracked.
 */
package com.q1.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application context, injected through AppInitializer, and the activity last brought
 * to the front.
 */
public class Q1ContextWrapper {
    private static Application sApplication;
    /**
     * Weak, so holding the top activity never keeps a finished one from being collected.
     */
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sTopActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sTopActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only if the destroyed activity is still the one recorded. With A created,
            // then B created and resumed, destroying A leaves B as the top activity.
            if (sTopActivity.get() == activity) {
                sTopActivity = new WeakReference<>(null);
            }
        }
    };

    public static Context getContext() {
        return sApplication;
    }

    public static Activity getTopActivity() {
        return sTopActivity.get();
    }

    /**
     * Keeps the application and follows its activities; a second call with the same application
     * does nothing.
     */
    public static synchronized void attach(Application application) {
        if (application == null || application == sApplication) {
            return;
        }
        // Moving to another application first detaches the tracker from the old one, so the
        // tracker is registered on one application at a time.
        if (sApplication != null) {
            sApplication.unregisterActivityLifecycleCallbacks(TRACKER);
        }
        sApplication = application;
        sTopActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(TRACKER);
    }
}

/*
 * Gives the SDK a Context and an Activity, preferring the activity the game registered and
 * otherwise asking Q1ContextWrapper for the one on top.
 */
package com.q1.sdk.common.repository;

import android.app.Activity;
import android.content.Context;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.repository.base.AbsRepository;

import java.lang.ref.WeakReference;

/**
 * The application context and the game's activity.
 */
public class ContextRepository extends AbsRepository {
    /**
     * A weak reference, so holding the game's activity here does not keep it alive after it is
     * destroyed. It starts empty, so getActivity falls back until an activity is set.
     */
    private WeakReference<Activity> mActivity = new WeakReference<>(null);

    public Context getApplicationContext() {
        return Q1ContextWrapper.getContext();
    }

    public void setActivity(Activity activity) {
        // Passing null clears the stored activity, which sends getActivity back to the
        // top-activity fallback.
        mActivity = new WeakReference<>(activity);
    }

    /**
     * The activity the game set; before that, or once it is gone, the one in front.
     */
    public Activity getActivity() {
        Activity activity = mActivity.get();
        return activity != null ? activity : Q1ContextWrapper.getTopActivity();
    }
}

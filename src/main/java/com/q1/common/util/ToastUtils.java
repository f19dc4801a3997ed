/*
 * Shows short toasts by running them on the MAIN pool of ThreadPoolSchedulerDef, so any thread may
 * call it. While Q1ContextWrapper has no context, nothing is shown.
 */
package com.q1.common.util;

import android.content.Context;
import android.widget.Toast;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;

public class ToastUtils {
    /**
     * Shows a short toast from any thread; it is posted to the main looper.
     */
    public static void makeText(final String text) {
        final Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return;
        }
        // The context is captured before scheduling, so the toast uses the context set at call
        // time.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN)
                .run(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}

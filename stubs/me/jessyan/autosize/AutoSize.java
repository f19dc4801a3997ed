// Stand-in for the AndroidAutoSize screen adaptation library's entry point. Once started, each
// activity is adapted when it is created: the adapt listener hears it first (and may change the
// settings), then, for the MM subunit, one design unit is made one millimetre
// (xdpi = width in pixels * 25.4 / design width), then the listener hears it was adapted. dp and
// sp keep the system's values: their design size is never given here.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSize {
    private static Application sApplication;

    /**
     * This stub registers the callbacks directly; the library's version instead queries its init
     * content provider so that it starts in other processes.
     */
    public static synchronized void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application == sApplication) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.listener;
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        UnitsManager units = config.getUnitsManager();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Only xdpi changes here. With dp and sp support on, as it is by default, the library also
        // rewrites density, densityDpi and scaledDensity.
        if (units.subunits == Subunits.MM && units.designWidth > 0) {
            metrics.xdpi = metrics.widthPixels * 25.4f / units.designWidth;
            if (config.log) {
                Log.d("AutoSize", activity.getClass().getName() + " adapted, xdpi = " + metrics.xdpi);
            }
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}

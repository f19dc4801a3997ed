// Stand-in for the QQ open SDK (share to QQ friends and to Qzone). It hands a share to the QQ app
// with an ACTION_SEND intent; the QQ app is not installed here, so a share answers "not installed".
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int ERROR_NOT_INSTALLED = -6;
    public static final int ERROR_SEND = -1;

    public interface IUiListener {
        void onComplete(Object response);

        void onError(int code, String message);
    }

    private final Context context;

    private Tencent(Context context) {
        this.context = context;
    }

    /**
     * Unlike the QQ SDK, whose createInstance also takes the app id, no app id is given here.
     */
    public static Tencent createInstance(Context context) {
        return new Tencent(context);
    }

    public boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, "qq", listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, "qzone", listener);
    }

    private void share(Activity activity, Bundle params, String target, IUiListener listener) {
        if (!isQQInstalled()) {
            listener.onError(ERROR_NOT_INSTALLED, "QQ is not installed");
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).setType("text/plain")
                    .putExtras(params).putExtra("target", target));
            // Fires as soon as QQ opens; in the QQ SDK the result comes later, through
            // onActivityResultData.
            listener.onComplete(target);
        } catch (ActivityNotFoundException e) {
            listener.onError(ERROR_SEND, String.valueOf(e.getMessage()));
        }
    }
}

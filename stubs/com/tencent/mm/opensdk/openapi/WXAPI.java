// Stand-in for the WeChat open SDK (share to a chat or to Moments, open a mini game). It hands a
// request to the WeChat app with an intent; WeChat is not installed here, so a share answers "not
// installed" and a mini game does not open.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WXAPI {
    public static final String WX_PACKAGE = "com.tencent.mm";
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;
    public static final int ERR_NOT_INSTALLED = -6;
    public static final int ERR_SENT_FAILED = -3;

    public interface ResultListener {
        void onResult(int errCode, String errStr);
    }

    private final Context context;

    private WXAPI(Context context) {
        this.context = context;
    }

    public static WXAPI create(Context context) {
        return new WXAPI(context);
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Answers 0 once WeChat took the share.
     */
    public void share(Activity activity, int scene, Bundle content, ResultListener listener) {
        if (!isWXAppInstalled()) {
            listener.onResult(ERR_NOT_INSTALLED, "WeChat is not installed");
            return;
        }
        boolean sent = send(activity, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtras(content)
                .putExtra("scene", scene));
        // In the WeChat SDK a share's outcome arrives later, in onResp; here the listener gets 0
        // as soon as WeChat's activity starts, before the user shares.
        listener.onResult(sent ? 0 : ERR_SENT_FAILED, sent ? "ok" : "WeChat did not take the share");
    }

    /**
     * Whether WeChat took the request to open the mini game.
     */
    public boolean launchMiniProgram(String programId, int programType, String path) {
        return isWXAppInstalled() && send(context, new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("programId", programId).putExtra("programType", programType).putExtra("path", path));
    }

    private static boolean send(Context context, Intent intent) {
        try {
            context.startActivity(intent.setPackage(WX_PACKAGE));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

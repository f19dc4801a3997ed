/*
 * Turns patch-lifecycle callbacks into tracked log events: each on... callback maps to one fixed
 * event name and hands it to report(). The update-check and failure callbacks also pass an extra
 * string built from the params' code. report() drops install events, debug-logs the rest and
 * tracks them through Q1Logger to two report targets. Every method first offers its call to
 * PatchProxy with changeQuickRedirect and an id. When the returned result reports isSupported, the
 * method returns that result instead of running its own body.
 */
package com.q1.sdk.common.mender;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.mender.patch.entity.ReportParams;
import com.q1.mender.patch.reporter.PatchReporter;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class MenderPatchReporter implements PatchReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Event names are sent as the tracked action; report() compares the two install names
     * case-insensitively so that those events are dropped.
     */
    private static final String UPDATE_CHECK="sdkUpdateCheck";
    private static final String DOWNLOAD_SUCCEED="sdkDownloadPatch";
    private static final String DOWNLOAD_FAILED="sdkDownloadPatchFailed";
    private static final String PARSE_SUCCEED="sdkParsePatch";
    private static final String PARSE_FAILED="sdkParsePatchFailed";
    private static final String INSTALL_SUCCEED="sdkInstallPatch";
    private static final String INSTALL_FAILED="sdkInstallPatchFailed";
    private Q1Tag getTag(){
     PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 904, new Class[0], Q1Tag.class);
     // Uses the redirected tag if supported, else the shared tag from Q1Object.Q1MenderObject, so
     // every log and track call here carries the same tag.
     return result.isSupported ? (Q1Tag) result.result : Q1Object.Q1MenderObject.getTag();
    }

    private void report(String eventName,String error){
     if (PatchProxy.proxy(new Object[]{eventName, error}, this, changeQuickRedirect, false, 903, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
         return;
     }
        //安装补丁成功和失败事件调用时上报模块还没有启动，不作处理
        if(INSTALL_SUCCEED.equalsIgnoreCase(eventName) || INSTALL_FAILED.equalsIgnoreCase(eventName)){
            Q1LogUtils.d(getTag(), "Q1_Mender 安装补丁成功和失败事件调用了report()，此时上报模块还没有启动，不作处理");
            return;
        }

        // Reached only for non-install events; the error part prints as null for the success
        // callbacks.
        Q1LogUtils.d(getTag(), "MenderPatchReporter: "+eventName+", "+error);

        // The error string goes under the key extra; success callbacks pass null, so their map
        // holds extra mapped to null rather than leaving the key out.
        HashMap<String,Object> extArgs=new HashMap<>();
        extArgs.put("extra",error);

        // Built per call: the event is tagged as coming from the SDK, its action is the event
        // name, and the same event goes to both BC_START and THINKING_SDK before track() sends it.
        Q1Logger.builder(ReportFrom.FROM_SDK, getTag())
                .action(eventName).ext(extArgs)
                .target(ReportTarget.BC_START).target(ReportTarget.THINKING_SDK)
                .track();
    }


    @Override
    public void onUpdateCheck(ReportParams reportParams) {
     if (PatchProxy.proxy(new Object[]{reportParams}, this, changeQuickRedirect, false, 896, new Class[]{ReportParams.class}, Void.TYPE).isSupported) {
         return;
     }
        // Reads reportParams.code directly, so this callback relies on a non-null params object; a
        // code of 3 yields the extra string code=3.
        report(UPDATE_CHECK,"code="+reportParams.code);
    }

    @Override
    public void onDownloadSucceed(ReportParams reportParams) {
        if (PatchProxy.proxy(new Object[]{reportParams}, this, changeQuickRedirect, false, 897, new Class[]{ReportParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Success callbacks ignore reportParams and report no extra.
        report(DOWNLOAD_SUCCEED,null);
    }

    @Override
    public void onDownloadFailed(ReportParams reportParams) {
        if (PatchProxy.proxy(new Object[]{reportParams}, this, changeQuickRedirect, false, 898, new Class[]{ReportParams.class}, Void.TYPE).isSupported) {
            return;
        }
        report(DOWNLOAD_FAILED,"code="+reportParams.code);
    }

    @Override
    public void onParseSucceed(ReportParams reportParams) {
        if (PatchProxy.proxy(new Object[]{reportParams}, this, changeQuickRedirect, false, 899, new Class[]{ReportParams.class}, Void.TYPE).isSupported) {
            return;
        }
        report(PARSE_SUCCEED,null);
    }

    @Override
    public void onParseFailed(ReportParams reportParams) {
        if (PatchProxy.proxy(new Object[]{reportParams}, this, changeQuickRedirect, false, 900, new Class[]{ReportParams.class}, Void.TYPE).isSupported) {
            return;
        }
        report(PARSE_FAILED,"code="+reportParams.code);
    }

    @Override
    public void onInstallSucceed(ReportParams reportParams) {
        if (PatchProxy.proxy(new Object[]{reportParams}, this, changeQuickRedirect, false, 901, new Class[]{ReportParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarded like the others, but report() returns early for this event name, so it is only
        // debug-logged and never tracked.
        report(INSTALL_SUCCEED,null);
    }

    @Override
    public void onInstallFailed(ReportParams reportParams) {
        if (PatchProxy.proxy(new Object[]{reportParams}, this, changeQuickRedirect, false, 902, new Class[]{ReportParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // The code string is built but dropped, since report() stops on INSTALL_FAILED before
        // tracking.
        report(INSTALL_FAILED,"code="+reportParams.code);
    }

    @Override
    public void onUnInstall() {

    }


}

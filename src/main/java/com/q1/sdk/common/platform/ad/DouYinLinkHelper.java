/*
 * Connects the game to the Douyin link libraries GBCommonSDK and DoulinkSDK through static
 * helpers. handleScheme checks that an incoming scheme equals "dygame" plus the configured app id.
 * showOAuthAlert then shows the library's consent dialog and stores its host in mContext. On the
 * user's answer it hands a DouYinLinkEntity to the caller, posts the choice to the server through
 * douYinJumpGameAuthCallback, and clears the cached scheme and intent data. The server reply
 * decides what handleOAuthResult passes back to DoulinkSDK with that stored context, and is
 * reported as a thirdBindGame event. Each method first offers its call to PatchProxy and returns
 * the proxied result instead of running its body when that result is marked supported.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.doulink.DoulinkSDK;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.DouYinLinkEntity;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.utils.DouYinConfigInfo;

import java.util.HashMap;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

/**
 * 抖音通链SDK相关处理
 */
public class DouYinLinkHelper {

    /**
     * Passed to every PatchProxy.proxy call made by the outer class's static methods; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host of the most recent showOAuthAlert call, read later by the server-reply callbacks of
     * douYinJumpGameAuthCallback; if that method runs before any alert, this is still null.
     */
    private static Context mContext;
    
    /**
     * Gives the log tag for the auth, open-URL and alert messages, normally the ad object's tag
     * from Q1Object.
     */
    private static Q1Tag getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 999, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }
        return Q1Object.Q1AdObject.getTag();
    }

    /**
     * 游戏内授权后回调抖音游戏接口
     *
     * @param isAgree     是否同意授权
     * @param gameUserId  游戏用户id
     * @param extraJson   游戏数据
     * @param douyinAppId 抖音游戏的AppId
     */
    public static void douYinJumpGameAuthCallback(boolean isAgree, final String gameUserId, String extraJson,
                                                  final String douyinAppId) {
        // The boolean is boxed as a Byte 1 or 0 because the proxy takes an Object array, while the
        // Class array still declares boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(isAgree ? (byte) 1 : (byte) 0), gameUserId, extraJson, douyinAppId}, null,
                changeQuickRedirect, true, 1000,
                new Class[]{boolean.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The server gets the user's choice as 1 or 0. DoulinkSDK is told that choice when the
        // request succeeds, and false when it fails.
        CommonApiRequest.getInstance().douYinJumpGameAuthCallback(douyinAppId, isAgree ? 1 : 0, gameUserId, extraJson, new InnerCallback<String>() {
            // The anonymous callback's own redirect field, used with this for its instance-level
            // proxy checks, separate from the outer class's field.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(int errorCode, String msg) {
                // Inverted form of the early-return check: the body runs only when the proxy does
                // not handle the call.
                if (!PatchProxy.proxy(new Object[]{new Integer(errorCode), msg}, this, changeQuickRedirect, false, 1008,
                        new Class[]{int.class, String.class}, void.class).isSupported) {
                    Q1LogUtils.i(getTag(), "douYinJumpGameAuthCallback, 游戏内授权后回调抖音游戏接口调用失败：" +
                            "errorCode = " + errorCode + ",msg = " + msg);
                    // A failed request tells DoulinkSDK false whatever the user chose, and the
                    // report carries the server's error code.
                    handleOAuthResult(mContext, false);
                    reportThirdAuth("thirdBindGameFailed", errorCode, msg,
                            ReportConstants.PLATFORM_DOU_YIN);
                }
            }

            @Override
            public void onSuccess(String content, String msg) {
                if (PatchProxy.proxy(new Object[]{content, msg}, this, changeQuickRedirect, false, 1007,
                        new Class[]{String.class, String.class}, void.class).isSupported) {
                    return;
                }
                Q1LogUtils.i(getTag(), "douYinJumpGameAuthCallback, 游戏内授权后回调抖音游戏接口调用成功：" + msg);
                // isAgree is the outer method's parameter captured by this callback; the success
                // report uses code 0.
                handleOAuthResult(mContext, isAgree);
                reportThirdAuth("thirdBindGameSuc", 0, msg,
                        ReportConstants.PLATFORM_DOU_YIN);
            }
        });
    }

    /**
     * 动态获取抖音开播信息
     *
     * @return 主播信息
     */
    public static String getOpenExtraInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1003, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Probing the class by name lets a build without GBCommonSDK end in the catch instead of
        // calling into it.
        try {
            Class.forName("com.bytedance.ttgame.tob.common.host.api.GBCommonSDK");
            String content = GBCommonSDK.getOpenExtraInfo();
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "getOpenExtraInfo 获取抖音的主播信息，抖音SDK返回数据：" + content);
            return content;
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        // An empty string is returned when the library class is missing.
        return "";
    }

    public static void handleOAuthResult(Context context, final boolean agree) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(agree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 997,
                new Class[]{Context.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // When DoulinkSDK is missing, the result is dropped after the stack trace is printed.
        try {
            Class.forName("com.bytedance.ttgame.tob.doulink.DoulinkSDK");
            DoulinkSDK.handleOAuthResult(context, agree);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理SDK对应的跳转链接
     *
     * @param uri 跳转的URL
     */
    public static boolean handleOpenURL(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 998, new Class[]{Uri.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            Class.forName("com.bytedance.ttgame.tob.common.host.api.GBCommonSDK");
            // A null uri skips the library call and ends with false, as does a missing class.
            if (uri != null) {
                boolean isSuccess = GBCommonSDK.handleOpenURL(uri.toString());
                Q1LogUtils.d(getTag(), "handleOpenURL ：" + isSuccess);
                return isSuccess;
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 处理SDK对应的带有scheme数据的链接
     */
    public static void handleScheme(String scheme, String data) {
        if (PatchProxy.proxy(new Object[]{scheme, data}, null, changeQuickRedirect, true, 1002,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        try {
            Class.forName("com.bytedance.ttgame.tob.doulink.DoulinkSDK");
            // The activity is read before the inputs are validated and becomes the host of the
            // consent dialog.
            Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
            String douyinAppId = DouYinConfigInfo.ConfigJson.getAppId();
            // With a configured app id of 123 the expected scheme is dygame123; any other scheme
            // is ignored without a log.
            String douyinScheme = "dygame" + douyinAppId;
            String gameUserId = UserData.getInstance().getUserIdOrEmpty();
            // Stops before any dialog when the scheme, the data or the current user id is empty,
            // although the log text only mentions scheme data.
            if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(data) || TextUtils.isEmpty(gameUserId)) {
                Q1LogUtils.w(Q1Tag.Q1_OTHER, "跳转抖音scheme失败，scheme数据为空");
                return;
            }
            if (douyinScheme.equals(scheme)) {
                // The callback here does nothing, so the entity passed to onSuccess is dropped;
                // the server call and cache clearing still run inside showOAuthAlert.
                showOAuthAlert(activity, gameUserId, data, douyinAppId, new IQ1Callback<DouYinLinkEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(DouYinLinkEntity data) {
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });
            }
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    private static void reportThirdAuth(String action, int code, String msg, String platform) {
        if (PatchProxy.proxy(new Object[]{action, new Integer(code), msg, platform}, null, changeQuickRedirect, true, 1001,
                new Class[]{String.class, int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Starts from the shared report properties for msg and code, then adds the same code under
        // both error_code and develop_code, plus the message and platform, before sending under
        // the given action name.
        HashMap<String, Object> map = ReportUtils.getPropertiesMap(msg, code);
        map.put("error_code", code);
        map.put("platform", platform);
        map.put("develop_code", code);
        map.put("develop_message", msg);
        Q1Logger.report(action, map, Q1Tag.Q1_OTHER);
    }

    /**
     * 显示通链授权弹窗
     *
     * @param host          当前页面
     * @param gameUserId    游戏id
     * @param data          抖音游戏的授权信息
     * @param douyinAppId   抖音游戏的AppId
     * @param callback      回调信息
     * @return 抖音游戏弹窗显示
     */
    public static boolean showOAuthAlert(Context host, final String gameUserId,
                                         String data, final String douyinAppId,
                                         final IQ1Callback<DouYinLinkEntity> callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host, gameUserId, data, douyinAppId, callback}, null, changeQuickRedirect,
                true, 996, new Class[]{Context.class, String.class, String.class, String.class, IQ1Callback.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Stored before the dialog opens so the later server reply can hand this host to
        // handleOAuthResult.
        mContext = host;
        // The return value is whatever DoulinkSDK reports for showing the dialog; unlike the other
        // library calls, there is no class probe here.
        return DoulinkSDK.showOAuthAlert(host, data, new DoulinkSDK.OAuthCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean agree, @NonNull String data) {
                if (PatchProxy.proxy(new Object[]{new Byte(agree ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false,
                        1006, new Class[]{boolean.class, String.class}, void.class).isSupported) {
                    return;
                }
                Q1LogUtils.d(getTag(), "将结果透传给游戏server进行处理，需要游戏方进行实现：" + data);
                // The entity pairs the user's choice with the data string the library returned,
                // which replaces the data passed in.
                DouYinLinkEntity entity = new DouYinLinkEntity();
                entity.setAgree(agree);
                entity.setExtraJson(data);
                callback.onSuccess(entity);
                // Order matters: the caller's callback runs first, then the server request is
                // started, and the cache is cleared right after the request is sent, without
                // waiting for its reply.
                douYinJumpGameAuthCallback(agree, gameUserId, data, douyinAppId);
                // 清除缓存的scheme与intent数据
                CacheFactory.obtainRepository(AppRepository.class).setScheme("");
                CacheFactory.obtainRepository(AppRepository.class).setIntentData("");
            }
        });
    }
}

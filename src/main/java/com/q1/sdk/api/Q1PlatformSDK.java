/*
 * Static entry points that pass each call on to the same-named static method of
 * com.q1.sdk.autotest.Q1PlatformSDK. Most methods first run a guard: they box their arguments into
 * an Object[] and hand them to PatchProxy.proxy, together with a matching Class[] and the return
 * type. If the PatchProxyResult has isSupported set, the method returns at once, yielding
 * result.result when it is not void; only when the guard declines does it log and forward. Some
 * deprecated methods skip the guard, a few only log or return a constant, and
 * onAppConfigurationChanged forwards to PluginManager. Apart from changeQuickRedirect the class
 * holds no state, and it checks no call order.
 */
package com.q1.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.ReportBuilder;
import com.q1.sdk.ad.DefaultAdCallback;
import com.q1.sdk.ad.UnionAdParam;
import com.q1.sdk.adapter.ILoginAdapter;
import com.q1.sdk.adapter.IPayAdapter;
import com.q1.sdk.callback.ChannelInnerDefaultCallback;
import com.q1.sdk.callback.ClickCallback;
import com.q1.sdk.callback.H5Callback;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.entity.AdClickParams;
import com.q1.sdk.common.entity.UnitySDKEventEntity;
import com.q1.sdk.common.report.data.GameData;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.ImageStatusResult;
import com.q1.sdk.entity.LogoutType;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.entity.SdkTypeEnum;
import com.q1.sdk.entity.ThirdEntity;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.plugin.PluginManager;
import com.q1.sdk.plugin.callback.IQ1ThirdCallback;
import com.q1.sdk.plugin.manager.PropertiesManager;
import com.q1.sdk.plugin.utils.SDKLogUtils;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.moment.model.PublishMetaData;

import java.util.HashMap;
import java.util.Map;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

/**
 * All members are static and no constructor is declared, so Java supplies a public no-argument
 * one. Any instance would carry nothing, and callers use the class only through its static
 * methods.
 */
public class Q1PlatformSDK {

    /**
     * Read by every guarded method on each call and never assigned in this class. It is always the
     * third argument of PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The guard's Object[] and Class[] list app then sdkConfig, in the same order and with the
     * same types as the parameters, as every guarded method here keeps them. When the guard
     * declines, nothing is logged before the call goes on.
     */
    public static void init(Application app, SdkConfig sdkConfig) {
        if (PatchProxy.proxy(new Object[]{app, sdkConfig}, null, changeQuickRedirect, true, 68,
                new Class[]{Application.class, SdkConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // The target is written fully qualified because it has the same simple name as this class;
        // an unqualified Q1PlatformSDK.init here would resolve to this very method and recurse
        // without end.
        com.q1.sdk.autotest.Q1PlatformSDK.init(app, sdkConfig);
    }

    /**
     * This Activity overload has no guard and forwards straight away, so nothing decided by PatchProxy.proxy
     * applies to it.
     */
    @Deprecated
    public static void init(Activity activity, SdkConfig sdkConfig) {
        com.q1.sdk.autotest.Q1PlatformSDK.init(activity, sdkConfig);
    }

    /**
     * The callback goes to the guard and then onward unchanged; this method neither logs nor
     * checks it for null, so a null callback reaches the forwarded method as null.
     */
    public static void setQ1Callback(final Q1Callback q1Callback) {
        if (PatchProxy.proxy(new Object[]{q1Callback}, null, changeQuickRedirect, true, 69, new Class[]{Q1Callback.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.setQ1Callback(q1Callback);
    }

    public static void setInnerCallback(final ChannelInnerDefaultCallback innerCallback) {
        if (PatchProxy.proxy(new Object[]{innerCallback}, null, changeQuickRedirect, true, 70,
                new Class[]{ChannelInnerDefaultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the only method here that logs through SDKLogUtils; the others use
        // android.util.Log with tag Q1SDK_SDK, or Q1Logger. Like every log in a guarded method, it
        // runs only after the guard has declined.
        SDKLogUtils.i("Q1PlatformSDK.setInnerCallback() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.setInnerCallback(innerCallback);
    }

    @Deprecated
    public static void onCreate() {
        // The no-argument form has neither guard nor log. The Bundle overload near the end of the
        // class is the guarded lifecycle form.
        com.q1.sdk.autotest.Q1PlatformSDK.onCreate();
    }

    /**
     * The Class[] names Activity and Q1Callback exactly, matching the declared parameter types
     * rather than the runtime classes of the objects passed in.
     */
    public static void setMainActivity(final Activity act, final Q1Callback q1Callback) {
        if (PatchProxy.proxy(new Object[]{act, q1Callback}, null, changeQuickRedirect, true, 71,
                new Class[]{Activity.class, Q1Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logged through android.util.Log with tag Q1SDK_SDK, not through Q1Logger as login and
        // logout are.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setMainActivity() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.setMainActivity(act, q1Callback);
    }

    /**
     * With no parameters, both the Object[] and the Class[] are empty, but the return type
     * Void.TYPE is still passed so the guard sees the full signature.
     */
    public static void login() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 72, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.login() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.login();
    }

    /**
     * The adapter is the only argument, so the guard gets a one-element array whose Class[] entry
     * is the interface type ILoginAdapter.
     */
    public static void login(final ILoginAdapter loginAdapter) {
        if (PatchProxy.proxy(new Object[]{loginAdapter}, null, changeQuickRedirect, true, 73, new Class[]{ILoginAdapter.class},
                Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.login(ILoginAdapter adapter) called.");
        com.q1.sdk.autotest.Q1PlatformSDK.login(loginAdapter);
    }

    /**
     * The three single- and no-argument logout overloads all log the same text, so the log line
     * alone does not show which one ran.
     */
    public static void logout() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 74, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.logout() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.logout();
    }

    /**
     * The adapter is forwarded as given; which logout path runs next depends only on which
     * autotest overload Java selects from the argument types.
     */
    public static void logout(final ILoginAdapter loginAdapter) {
        if (PatchProxy.proxy(new Object[]{loginAdapter}, null, changeQuickRedirect, true, 75, new Class[]{ILoginAdapter.class},
                Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.logout() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.logout(loginAdapter);
    }

    /**
     * A LogoutType is passed where the previous overload took an adapter; the two overloads are
     * told apart by the Class[] entry, LogoutType.class against ILoginAdapter.class.
     */
    public static void logout(final LogoutType logoutType) {
        if (PatchProxy.proxy(new Object[]{logoutType}, null, changeQuickRedirect, true, 76, new Class[]{LogoutType.class},
                Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.logout() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.logout(logoutType);
    }

    /**
     * This two-argument logout writes no log line, unlike the other three overloads, so a declined
     * call shows up only in whatever the forwarded method records.
     */
    public static void logout(final ILoginAdapter loginAdapter, final LogoutType logoutType) {
        if (PatchProxy.proxy(new Object[]{loginAdapter, logoutType}, null, changeQuickRedirect, true, 77,
                new Class[]{ILoginAdapter.class, LogoutType.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.logout(loginAdapter, logoutType);
    }

    /**
     * Both switchAccount overloads log the same message, so the log alone does not show whether an
     * adapter was supplied.
     */
    public static void switchAccount() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 78, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.switchAccount() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.switchAccount();
    }

    /**
     * The guard sees ILoginAdapter.class as its single parameter type; the adapter object itself
     * goes on unchanged.
     */
    public static void switchAccount(final ILoginAdapter loginAdapter) {
        if (PatchProxy.proxy(new Object[]{loginAdapter}, null, changeQuickRedirect, true, 79, new Class[]{ILoginAdapter.class},
                Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.switchAccount() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.switchAccount(loginAdapter);
    }

    /**
     * No arguments are checked or built here; register only logs and forwards once the guard
     * declines.
     */
    public static void register() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 80, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.register() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.register();
    }

    /**
     * A declined call logs twice, first to android.util.Log and then through Q1Logger. The payInfo
     * fields are not written to either log.
     */
    public static void pay(final PayParams payInfo) {
        if (PatchProxy.proxy(new Object[]{payInfo}, null, changeQuickRedirect, true, 81, new Class[]{PayParams.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.pay() called.");
        Q1Logger.i("Q1PlatformSDK.pay() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.pay(payInfo);
    }

    /**
     * The adapter comes first in both the Object[] and the Class[], matching the parameter order,
     * and is forwarded in that same position.
     */
    public static void pay(final IPayAdapter adapter, final PayParams payInfo) {
        if (PatchProxy.proxy(new Object[]{adapter, payInfo}, null, changeQuickRedirect, true, 82,
                new Class[]{IPayAdapter.class, PayParams.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.pay() called.");
        Q1Logger.i("Q1PlatformSDK.pay() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.pay(adapter, payInfo);
    }

    /**
     * With no parameters, the guard gets empty arrays; on decline, one android.util.Log line
     * precedes the forward.
     */
    public static void exitProject() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 83, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.exitProject() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.exitProject();
    }

    /**
     * Only logs. gameId is never read and nothing is forwarded.
     */
    @Deprecated
    public static void startApp(String gameId) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.startApp() called.");
    }

    /**
     * This method has no parameters and returns nothing, so the guard's only effect is whether the
     * log line and the forward happen at all.
     */
    public static void authentication() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 84, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.authentication() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.authentication();
    }

    /**
     * This method follows the same empty-array guard pattern as authentication: log under
     * Q1SDK_SDK, then forward.
     */
    public static void showAddictionTip() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 85, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showAddictionTip() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showAddictionTip();
    }

    /**
     * When the guard reports isSupported, the method returns before the log, so the handled call
     * leaves no trace here.
     */
    public static void showUserCenter() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 86, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showUserCenter() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showUserCenter();
    }

    /**
     * Guarded with empty arrays; the forwarded call gets no arguments from this layer.
     */
    public static void visitorUpgrade() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 87, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.visitorUpgrade() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.visitorUpgrade();
    }

    /**
     * Deprecated overload without imageId. It has no guard and calls the six-argument autotest
     * method.
     */
    @Deprecated
    public static void uploadImage(final String title, final String desc, final String apiImgUrl,
                                   final String userId, final String sessionId, final int type) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.uploadImage() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.uploadImage(title, desc, apiImgUrl, userId, sessionId,
                type);
    }

    /**
     * The int type is boxed with new Integer for the Object[], while its Class[] entry is the
     * primitive int.class, not Integer.class, so the guard sees the primitive signature.
     */
    public static void uploadImage(final String title, final String desc, final String apiImgUrl,
                                   final String userId, final String sessionId, final int type,
                                   final String imageId) {
        if (PatchProxy.proxy(new Object[]{title, desc, apiImgUrl, userId, sessionId, new Integer(type),
                imageId}, null, changeQuickRedirect, true, 88,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Of the seven arguments, only imageId goes into the log line; title, desc, the URL, the
        // user and session values, and type are not logged.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.uploadImage() called, imageId is " + imageId);
        com.q1.sdk.autotest.Q1PlatformSDK.uploadImage(title, desc, apiImgUrl, userId, sessionId,
                type, imageId);
    }

    public static void uploadImage(final String title, final String desc, final String apiImgUrl,
                                   final String userId, final String sessionId, final int type,
                                   final String imageId, final boolean isH5Request) {
        // isH5Request is boxed as a Byte holding 1 for true or 0 for false, while its Class[]
        // entry stays boolean.class. Every boolean handed to a guard in this class is encoded this
        // way.
        if (PatchProxy.proxy(new Object[]{title, desc, apiImgUrl, userId, sessionId, new Integer(type),
                imageId, new Byte(isH5Request ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 89,
                new Class[]{String.class, String.class, String.class, String.class, String.class, int.class,
                String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The log text matches the seven-argument overload exactly, so isH5Request does not appear
        // in it and the two overloads cannot be told apart from the log.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.uploadImage() called, imageId is " + imageId);
        com.q1.sdk.autotest.Q1PlatformSDK.uploadImage(title, desc, apiImgUrl, userId, sessionId,
                type, imageId, isH5Request);
    }

    /**
     * The Class[] entry is the raw IQ1Callback.class because a class literal cannot carry the
     * ImageStatusResult type argument; the generic type is not visible to the guard.
     */
    public static void getImageReviewStatus(final String imageId, final IQ1Callback<ImageStatusResult> callback) {
        if (PatchProxy.proxy(new Object[]{imageId, callback}, null, changeQuickRedirect, true, 90,
                new Class[]{String.class, IQ1Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getImageReviewStatus() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.getImageReviewStatus(imageId, callback);
    }

    public static boolean isChannelSDK() {
        // When isSupported is set, result is cast to Boolean and unboxed, so it must be a non-null Boolean. A
        // null throws NullPointerException and any other type throws ClassCastException. The same
        // holds for every boolean-returning guard below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 91, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Unlike most query methods here, this one writes no log on the fallback path and returns
        // the forwarded value directly.
        return com.q1.sdk.autotest.Q1PlatformSDK.isChannelSDK();
    }

    public static String sdkVersion() {
        // sdkVersion takes no input, so the guard receives only the String.class return type and
        // an empty signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 92, new Class[0], String.class);
        // result is cast to String without a check, so a null result is returned to the caller as null.
        if (result.isSupported) {
            return (String) result.result;
        }
        // The log line is written only on the fallback path; a version string supplied by the
        // guard is returned without any log.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.sdkVersion() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.sdkVersion();
    }

    /**
     * The guard passes no arguments; on decline, one log line is written before the forward.
     */
    public static void showFloatBall() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 93, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showFloatBall() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showFloatBall();
    }

    /**
     * This method mirrors showFloatBall: same empty arrays and same log tag, and it forwards to
     * the matching hide method.
     */
    public static void hideFloatBall() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 94, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hideFloatBall() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.hideFloatBall();
    }

    /**
     * Guarded with empty arrays; nothing about the account is passed from here, so the forwarded
     * method works with no input from this layer.
     */
    public static void showChangeAccountPassword() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 95, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showChangeAccountPassword() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showChangeAccountPassword();
    }

    /**
     * 是否已实名认证
     *
     * @return 实名认证状态不为0时返回true
     */
    public static boolean isIdAuth() {
        // A guard result replaces the whole check, so the forwarded status below is not consulted
        // at all when isSupported is set.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 96, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isIdAuth() called.");
        // The boolean comes from the forwarded getIdAuth status, not from this class's getIdAuth,
        // so that method's guard never affects this result. Any nonzero status counts as
        // authenticated: a status of 1 or 2 gives true, and 0 gives false.
        return com.q1.sdk.autotest.Q1PlatformSDK.getIdAuth() != 0;
    }

    /**
     * 获取实名认证状态
     */
    public static int getIdAuth() {
        // The guard receives Integer.TYPE, which is the same Class object as int.class, as the
        // return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 97, new Class[0], Integer.TYPE);
        // When isSupported is set, result must be a non-null Integer, or unboxing throws.
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getIdAuth() called.");
        // The raw status int is returned unchanged; isIdAuth above collapses the same forwarded
        // value into zero or nonzero.
        return com.q1.sdk.autotest.Q1PlatformSDK.getIdAuth();
    }

    public static int getRealNameStatus() {
        // This is a separate int status from getIdAuth; nothing in this class relates the two
        // values or derives one from the other.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 98, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getRealNameStatus() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.getRealNameStatus();
    }

    /**
     * 是否游客模式
     *
     * @return 是否游客
     */
    public static boolean isVisitor() {
        // A guard-supplied Boolean is returned without logging; on the fallback path, the log
        // precedes the forward.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 99, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isVisitor() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.isVisitor();
    }

    /**
     * 是否需要展示隐私协议引导页
     *
     * @return 是否展示
     */
    public static boolean shouldShowPrivacyPolicy() {
        // Only the forwarded answer decides the result, and this layer adds no caching, so each
        // call asks again.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 100, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.shouldShowPrivacyPolicy() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.shouldShowPrivacyPolicy();
    }

    /**
     * 展示隐私协议引导页
     *
     * @param privacyPolicyCallback 回调
     */
    public static void showComplianceView(final PrivacyPolicyCallback privacyPolicyCallback) {
        // The callback is handed to the guard and then forwarded; this method does not call it
        // itself.
        if (PatchProxy.proxy(new Object[]{privacyPolicyCallback}, null, changeQuickRedirect, true, 101,
                new Class[]{PrivacyPolicyCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showComplianceView() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showComplianceView(privacyPolicyCallback);
    }

    /**
     * 是否需要显示渠道隐私协议引导页
     *
     * @return true-显示 false-不显示
     */
    public static boolean shouldShowChannelPrivacyPolicy() {
        // The same boolean guard pattern as shouldShowPrivacyPolicy, with a different guard
        // integer and log text.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 102, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.shouldShowChannelPrivacyPolicy() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.shouldShowChannelPrivacyPolicy();
    }

    /**
     * 显示渠道的隐私协议引导页
     */
    public static void showChannelPrivacyPolicy(final PrivacyPolicyCallback privacyPolicyCallback) {
        // Guarded with a single PrivacyPolicyCallback entry; the callback is passed on unchanged.
        if (PatchProxy.proxy(new Object[]{privacyPolicyCallback}, null, changeQuickRedirect, true, 103,
                new Class[]{PrivacyPolicyCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showChannelPrivacyPolicy() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showChannelPrivacyPolicy(privacyPolicyCallback);
    }

    /**
     * 显示隐私协议展示页
     */
    public static void showPrivacyPolicyView() {
        // The no-argument overload forwards to the autotest no-argument form, not to this class's
        // int overload, so the two take separate paths.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showPrivacyPolicyView() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showPrivacyPolicyView();
    }

    /**
     * 显示隐私协议展示页
     */
    public static void showPrivacyPolicyView(int type) {
        // type is boxed with new Integer and described by Integer.TYPE, which equals int.class.
        // The value is included in the log line and forwarded without any range check.
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 105, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showPrivacyPolicyView() called, type is " + type);
        com.q1.sdk.autotest.Q1PlatformSDK.showPrivacyPolicyView(type);
    }

    /**
     * 设置隐私协议状态
     */
    public static void setPrivacyState(boolean status) {
        // The status is boxed as Byte 1 or 0 with a Boolean.TYPE entry. Nothing is logged here, so
        // a privacy state change leaves no line from this layer.
        if (PatchProxy.proxy(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 106,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.setPrivacyState(status);
    }

    public static Q1Configuration getConfiguration() {
        // When the guard supplies the result, the cast to Q1Configuration is unchecked against
        // null, so a null result reaches the caller as null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 107, new Class[0], Q1Configuration.class);
        if (result.isSupported) {
            return (Q1Configuration) result.result;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getConfiguration() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.getConfiguration();
    }

    /**
     * 是否模拟器
     *
     * @return yes-是模拟器 no-不是模拟器
     */
    public static boolean isSimulator() {
        // A declined guard leads to one log line and then the forwarded boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 108, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isSimulator() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.isSimulator();
    }

    /**
     * 禁止登录
     *
     * @return true-禁止登录
     */
    public static boolean isForbidLogin() {
        // The result is returned as the forwarded method gives it; this layer does not combine it
        // with any other check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 109, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isForbidLogin() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.isForbidLogin();
    }

    /**
     * 禁止注册
     *
     * @return true-禁止注册
     */
    public static boolean isForbidRegister() {
        // This method has the same shape as isForbidLogin; the two flags come from separate
        // forwarded calls.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 110, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isForbidRegister() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.isForbidRegister();
    }

    /**
     * 设置环境
     *
     * @param environment 环境
     */
    public static void setEnvironment(final int environment) {
        // The environment int goes to the guard boxed as Integer with an Integer.TYPE entry, and
        // on decline it is logged and forwarded unchanged, with no range check.
        if (PatchProxy.proxy(new Object[]{new Integer(environment)}, null, changeQuickRedirect, true, 111,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.environment() called, environment is " + environment);
        com.q1.sdk.autotest.Q1PlatformSDK.setEnvironment(environment);
    }

    /**
     * Both strings are written verbatim into the log line before the forward, with null values
     * printing as the text "null" through string concatenation.
     */
    public static void setRadidAndRsid(final String radid, final String rsid) {
        if (PatchProxy.proxy(new Object[]{radid, rsid}, null, changeQuickRedirect, true, 112,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setRadidAndRsid() called.radid:  " + radid + ", rsid: " + rsid);
        com.q1.sdk.autotest.Q1PlatformSDK.setRadidAndRsid(radid, rsid);
    }

    /**
     * 根据key获取配置值
     *
     * @param key
     */
    public static String getConfigValueForKey(final String key) {
        // The key is logged on fallback; a guard-supplied value, or a null, is returned without
        // any log and without reaching the forwarded lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 113, new Class[]{String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getConfigValueForKey() called. key: " + key);
        return com.q1.sdk.autotest.Q1PlatformSDK.getConfigValueForKey(key);
    }

    public static void trackStartEvent(final String eventId, final Map<String, Object> eventParams) {
        // The Map is described to the guard as Map.class, the declared parameter type, whatever
        // concrete map the caller passes.
        if (PatchProxy.proxy(new Object[]{eventId, eventParams}, null, changeQuickRedirect, true, 114,
                new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackStartEvent(eventId, eventParams);
    }

    /**
     * 统计事件
     *
     * @param eventId     事件 ID
     * @param trackString 事件属性
     */
    public static void trackStartEvent(final String eventId, final String trackString) {
        // The String overload has no log, like the Map overload above; the two are told apart by
        // the second Class[] entry, String.class against Map.class.
        if (PatchProxy.proxy(new Object[]{eventId, trackString}, null, changeQuickRedirect, true, 115,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackStartEvent(eventId, trackString);
    }

    /**
     * 统计游戏中玩家事件
     *
     * @param action   事件名称
     * @param gameData 游戏数据
     */
    public static void trackUserEvent(final String action, final GameData gameData,
                                      final String eventId) {
        // This overload uses guard integer 117, while the Map overload below uses 116; the
        // integers do not follow declaration order.
        if (PatchProxy.proxy(new Object[]{action, gameData, eventId}, null, changeQuickRedirect, true, 117,
                new Class[]{String.class, GameData.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackUserEvent(action, gameData, eventId);
    }

    /**
     * 统计游戏中玩家事件
     *
     * @param action   事件名称
     * @param gameData 游戏数据
     * @param jsonObj  json类型的字典
     */
    public static void trackUserEvent(final String action, final GameData gameData,
                                      final Map<String, Object> jsonObj) {
        // The third parameter is described as Map.class; jsonObj is forwarded but never logged.
        if (PatchProxy.proxy(new Object[]{action, gameData, jsonObj}, null, changeQuickRedirect, true, 116,
                new Class[]{String.class, GameData.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // gameData is serialized with GsonUtils on every declined call, before the forward, purely
        // for this log line. The line goes to the Q1SDK_Channel tag rather than Q1SDK_SDK.
        Log.i("Q1SDK_Channel", "trackUserEvent 的数据：" + "action:" + action + ", gameData:" +
                GsonUtils.toJson(gameData));
        com.q1.sdk.autotest.Q1PlatformSDK.trackUserEvent(action, gameData, jsonObj);
    }

    /**
     * EventParams is the only argument, and nothing is logged; every EventParams tracking method
     * from here to trackLevelUp has this same silent guard-then-forward shape.
     */
    public static void trackLoginBegin(EventParams eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 118, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackLoginBegin(eventParams);
    }

    /**
     * 游戏更新开始调用
     */
    public static void trackUpdateBegin(String eventId) {
        // eventId is the sole argument and goes through the guard and the forward unchanged.
        if (PatchProxy.proxy(new Object[]{eventId}, null, changeQuickRedirect, true, 119, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackUpdateBegin(eventId);
    }

    /**
     * 更新成功调用
     */
    public static void trackUpdateEnd(String eventId) {
        // This method has the same shape as trackUpdateBegin, but forwards to the end-of-update
        // method.
        if (PatchProxy.proxy(new Object[]{eventId}, null, changeQuickRedirect, true, 120, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackUpdateEnd(eventId);
    }

    /**
     * 更新失败调用
     */
    public static void trackUpdateError(String eventId) {
        // This method has the same shape as the two update methods above, for the error case.
        if (PatchProxy.proxy(new Object[]{eventId}, null, changeQuickRedirect, true, 121, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackUpdateError(eventId);
    }

    /**
     * This is a silent guard and forward with EventParams.class as the only parameter type.
     */
    public static void trackUserLogin(EventParams eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 122, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackUserLogin(eventParams);
    }

    /**
     * This error counterpart of trackUserLogin takes the same argument and follows the same silent
     * path.
     */
    public static void trackUserLoginError(EventParams eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 123, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackUserLoginError(eventParams);
    }

    /**
     * The body is empty: no guard, no log and no forward, so eventParams is dropped.
     */
    public static void trackSdkLogin(EventParams eventParams) {
    }

    /**
     * Like trackSdkLogin, this method does nothing with its argument.
     */
    public static void trackSdkLoginError(EventParams eventParams) {
    }

    /**
     * 选服成功调用
     */
    public static void trackSelectServer(EventParams eventParams) {
        // This is a silent guard and forward with EventParams, like the other tracking calls.
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 124, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackSelectServer(eventParams);
    }

    /**
     * 创角成功后调用
     */
    public static void trackCreateRole(EventParams eventParams) {
        // Nothing is logged here, so a role-creation event is visible only through the forwarded
        // method.
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 125, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackCreateRole(eventParams);
    }

    /**
     * The guard sees EventParams.class; the object is forwarded unchanged.
     */
    public static void trackRoleLogout(EventParams eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 126, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackRoleLogout(eventParams);
    }

    /**
     * This method has the same shape as trackRoleLogout, with its own guard integer.
     */
    public static void trackRoleLogin(EventParams eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 127, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackRoleLogin(eventParams);
    }

    /**
     * This is the error counterpart of trackRoleLogin, following the same silent path.
     */
    public static void trackRoleLoginError(EventParams eventParams) {
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 128, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackRoleLoginError(eventParams);
    }

    /**
     * 角色升级时调用
     */
    public static void trackLevelUp(EventParams eventParams) {
        // This is the last EventParams tracking method in the guarded group; it follows the same
        // shape.
        if (PatchProxy.proxy(new Object[]{eventParams}, null, changeQuickRedirect, true, 129, new Class[]{EventParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackLevelUp(eventParams);
    }

    public static boolean hasPermission(final String... permissions) {
        // The varargs array becomes one element of the Object[], described as String[].class. A
        // call with no arguments passes an empty String[] that is forwarded as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissions}, null, changeQuickRedirect, true, 130,
                new Class[]{String[].class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The log line does not list the permissions being checked.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hasPermission() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.hasPermission(permissions);
    }

    public static boolean hasRefusalPermission(final String... permissions) {
        // The varargs array is wrapped as a single Object[] element, just as in hasPermission.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissions}, null, changeQuickRedirect, true, 131,
                new Class[]{String[].class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hasRefusalPermission() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.hasRefusalPermission(permissions);
    }

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity activity, final String[] permissions,
                                          final InnerPermissionCallback innerPermissionCallback) {
        // The permissions array is passed to the guard and the forward as the same array object.
        if (PatchProxy.proxy(new Object[]{activity, permissions, innerPermissionCallback}, null, changeQuickRedirect, true, 132,
                new Class[]{Activity.class, String[].class, InnerPermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestPermissions() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestPermissions(activity, permissions, innerPermissionCallback);
    }

    /**
     * 申请权限
     *
     * @param permissions
     * @param innerPermissionCallback
     * @deprecated Use {@link #requestPermissions(Activity, String[], InnerPermissionCallback)} instead.
     */
    @Deprecated
    public static void requestPermissions(String[] permissions, InnerPermissionCallback innerPermissionCallback) {
        // The deprecated form has no Activity and no guard: it logs and forwards straight away.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestPermissions() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestPermissions(permissions, innerPermissionCallback);
    }

    /**
     * 申请权限
     *
     * @param permissionInfo 权限使用说明
     */
    public static void requestPermissions(Activity activity, final String permissionInfo, final String[] permissions,
                                          final InnerPermissionCallback innerPermissionCallback) {
        // Four entries are passed in parameter order; permissionInfo sits between the Activity and
        // the array in both the Object[] and the Class[].
        if (PatchProxy.proxy(new Object[]{activity, permissionInfo, permissions, innerPermissionCallback}, null,
                changeQuickRedirect, true, 133,
                new Class[]{Activity.class, String.class, String[].class, InnerPermissionCallback.class},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestPermissions() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestPermissions(activity, permissionInfo, permissions,
                innerPermissionCallback);
    }

    /**
     * 申请 sd 卡权限
     */
    public static void requestSdcardPermissionIfNeed(final PermissionCallback permissionCallback) {
        // The callback-only form forwards to the autotest overload that takes no description
        // string.
        if (PatchProxy.proxy(new Object[]{permissionCallback}, null, changeQuickRedirect, true, 134,
                new Class[]{PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestSdcardPermissionIfNeed() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestSdcardPermissionIfNeed(permissionCallback);
    }

    /**
     * 申请 sd 卡权限
     *
     * @param permissionInfo 权限使用说明
     * @param callback
     */
    public static void requestSdcardPermissionIfNeed(final String permissionInfo,
                                                     final PermissionCallback callback) {
        // The described form logs a distinct message, so the two overloads can be told apart in
        // the log.
        if (PatchProxy.proxy(new Object[]{permissionInfo, callback}, null, changeQuickRedirect, true, 135,
                new Class[]{String.class, PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestSdcardPermissionIfNeed(permissionDescription) called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestSdcardPermissionIfNeed(permissionInfo, callback);
    }

    /**
     * 申请麦克风权限
     */
    public static void requestRecordPermissionIfNeed(final PermissionCallback callback) {
        // This is the callback-only form; its log message differs from the described overload
        // below.
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 136, new Class[]{PermissionCallback.class},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestRecordPermissionIfNeed() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestRecordPermissionIfNeed(callback);
    }

    /**
     * 申请麦克风权限
     *
     * @param permissionInfo 权限使用说明
     * @param callback
     */
    public static void requestRecordPermissionIfNeed(final String permissionInfo,
                                                     final PermissionCallback callback) {
        // permissionInfo is forwarded unchanged and is not included in the log.
        if (PatchProxy.proxy(new Object[]{permissionInfo, callback}, null, changeQuickRedirect, true, 137,
                new Class[]{String.class, PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestRecordPermissionIfNeed(permissionDescription) called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestRecordPermissionIfNeed(permissionInfo, callback);
    }

    /**
     * 申请 READ_PHONE_STATE 权限
     */
    public static void requestReadPhoneStatePermissionIfNeed(final PermissionCallback callback) {
        // This is the callback-only form of the phone-state request, guarded with a single
        // PermissionCallback entry.
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 138,
                new Class[]{PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed(callback);
    }

    /**
     * 申请 READ_PHONE_STATE 权限
     *
     * @param permissionInfo 权限使用说明
     * @param callback
     */
    public static void requestReadPhoneStatePermissionIfNeed(final String permissionInfo,
                                                             final PermissionCallback callback) {
        // permissionInfo comes first in both arrays, matching the parameter order.
        if (PatchProxy.proxy(new Object[]{permissionInfo, callback}, null, changeQuickRedirect, true, 139,
                new Class[]{String.class, PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed(permissionDescription) called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed(permissionInfo, callback);
    }

    /**
     * 申请摄像机权限
     */
    public static void requestCameraPermissionIfNeed(final PermissionCallback permissionCallback) {
        // This is the callback-only camera request; the callback is forwarded as given.
        if (PatchProxy.proxy(new Object[]{permissionCallback}, null, changeQuickRedirect, true, 140,
                new Class[]{PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestCameraPermissionIfNeed() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestCameraPermissionIfNeed(permissionCallback);
    }

    /**
     * 申请摄像机权限
     *
     * @param permissionInfo 权限使用说明
     * @param callback
     */
    public static void requestCameraPermissionIfNeed(final String permissionInfo,
                                                     final PermissionCallback callback) {
        // This is the described camera request, logged with its own message text.
        if (PatchProxy.proxy(new Object[]{permissionInfo, callback}, null, changeQuickRedirect, true, 141,
                new Class[]{String.class, PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestCameraPermissionIfNeed(permissionDescription) called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestCameraPermissionIfNeed(permissionInfo, callback);
    }

    /**
     * 申请通知权限
     */
    public static void requestNotificationIfNeed(final PermissionCallback permissionCallback) {
        // This is the callback-only notification request.
        if (PatchProxy.proxy(new Object[]{permissionCallback}, null, changeQuickRedirect, true, 142,
                new Class[]{PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestNotificationIfNeed() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestNotificationIfNeed(permissionCallback);
    }

    /**
     * 申请通知权限
     *
     * @param permissionInfo 权限使用说明
     * @param callback
     */
    public static void requestNotificationIfNeed(final String permissionInfo,
                                                 final PermissionCallback callback) {
        // This is the described notification request; permissionInfo is passed on unchanged.
        if (PatchProxy.proxy(new Object[]{permissionInfo, callback}, null, changeQuickRedirect, true, 143,
                new Class[]{String.class, PermissionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.requestNotificationIfNeed(permissionDescription) called.");
        com.q1.sdk.autotest.Q1PlatformSDK.requestNotificationIfNeed(permissionInfo, callback);
    }

    /**
     * 打开权限设置界面
     */
    public static void openPermissionSetting(int type) {
        // type is boxed as Integer with an Integer.TYPE entry; it is not logged and is forwarded
        // without a range check.
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 144, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openPermissionSetting() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.openPermissionSetting(type);
    }

    /**
     * adType and the AdClickParams object are forwarded unchanged; neither is logged.
     */
    public static void adClick(String adType, AdClickParams adClickParams) {
        if (PatchProxy.proxy(new Object[]{adType, adClickParams}, null, changeQuickRedirect, true, 145,
                new Class[]{String.class, AdClickParams.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.adClick() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.adClick(adType, adClickParams);
    }

    /**
     * 获取当前 Q1 注册的公司名
     */
    public static String getCompanyName() {
        // A guard-supplied name, possibly null, is returned before the log line runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 146, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getCompanyName() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.getCompanyName();

    }

    /**
     * 获取游戏扩展参数
     */
    public static String getExtParams() {
        // There is no log on either path; the result is the guard's value or the forwarded one.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 147, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return com.q1.sdk.autotest.Q1PlatformSDK.getExtParams();
    }

    /**
     * 获取当前 Q1 的属性管理器
     */
    public static PropertiesManager getSDKProperties() {
        // The PropertiesManager is returned as received, either from the guard or from the
        // forwarded call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 148, new Class[0], PropertiesManager.class);
        if (result.isSupported) {
            return (PropertiesManager) result.result;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getSDKProperties() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.getSDKProperties();
    }

    /**
     * 设置点击回调
     *
     * @param clickCallback
     */
    public static void setClickCallback(ClickCallback clickCallback) {
        // The callback is passed on unchanged; this method does not call it.
        if (PatchProxy.proxy(new Object[]{clickCallback}, null, changeQuickRedirect, true, 149,
                new Class[]{ClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setClickCallback() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.setClickCallback(clickCallback);
    }

    /**
     * 显示H5游戏
     */
    public static void showH5Games(Activity activity) {
        // This method uses guard integer 154, while hideH5Games below uses 153 and the H5 game
        // openers use 151, 152 and 155.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 154, new Class[]{Activity.class},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showH5Games() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showH5Games(activity);
    }

    /**
     * 隐藏H5游戏
     */
    public static void hideH5Games(Activity activity) {
        // This method has the same shape as showH5Games, forwarding the Activity to the hide
        // method.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 153, new Class[]{Activity.class},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.hideH5Games() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.hideH5Games(activity);
    }

    /**
     * H5游戏接口
     *
     * @param uid            用户ID
     * @param h5GameCallback 回调
     */
    public static void openH5Games(Activity activity, String uid, H5Callback h5GameCallback) {
        // The uid is forwarded but not logged.
        if (PatchProxy.proxy(new Object[]{activity, uid, h5GameCallback}, null, changeQuickRedirect, true, 151,
                new Class[]{Activity.class, String.class, H5Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Games() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.openH5Games(activity, uid, h5GameCallback);
    }

    /**
     * H5游戏接口
     *
     * @param uid             用户ID
     * @param fullStateBar    是否全屏显示
     * @param h5GamesCallback 回调
     */
    public static void openH5Games(Activity activity, String uid, boolean fullStateBar, H5Callback h5GamesCallback) {
        // fullStateBar is boxed as Byte 1 or 0 with a boolean.class entry. This overload writes no
        // log, unlike the three-argument one.
        if (PatchProxy.proxy(new Object[]{activity, uid, new Byte(fullStateBar ? (byte) 1 : (byte) 0), h5GamesCallback}, null,
                changeQuickRedirect, true, 152,
                new Class[]{Activity.class, String.class, boolean.class, H5Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.openH5Games(activity, uid, fullStateBar, h5GamesCallback);
    }

    /**
     * 进入红包页面
     */
    public static void showRedPacketView() {
        // This method uses guard integer 150 with empty arrays; on decline, it logs once and
        // forwards.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showRedPacketView() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showRedPacketView();
    }

    /**
     * H5游戏接口
     *
     * @param gameCode        游戏编码
     * @param h5GamesCallback 回调
     */
    public static void openH5Games(String gameCode, int pay, int windowStyle, H5Callback h5GamesCallback) {
        // pay and windowStyle are each boxed with new Integer and described by int.class, and both
        // are forwarded without a range check.
        if (PatchProxy.proxy(new Object[]{gameCode, new Integer(pay), new Integer(windowStyle), h5GamesCallback}, null,
                changeQuickRedirect, true, 155,
                new Class[]{String.class, int.class, int.class, H5Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Games() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.openH5Games(gameCode, pay, windowStyle, h5GamesCallback);
    }

    /**
     * 打开h5页面
     *
     * @param url
     */
    @Deprecated
    public static void openH5Url(final String url) {
        // Although this deprecated overload has no guard of its own, it routes through this
        // class's four-argument openH5Url, so guard 158 and that overload's log still apply.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url);
        // The fixed defaults are isFull false, orientation 2 and windowType 1; for example,
        // openH5Url(u) ends as openH5Url(u, false, 2, 1).
        openH5Url(url, false, 2, 1);
    }

    /**
     * 打开h5页面
     *
     * @param url
     * @param windowType 窗口类型
     */
    public static void openH5Url(final String url, int windowType) {
        // The two-argument form has its own guard, 157, and then a second guard inside the
        // four-argument overload it calls.
        if (PatchProxy.proxy(new Object[]{url, new Integer(windowType)}, null, changeQuickRedirect, true, 157,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url + ",windowType:" + windowType);
        // A declined call passes guard 157 here and guard 158 in the four-argument overload, and
        // logs twice. For example, openH5Url(u, 3) becomes openH5Url(u, false, 2, 3).
        openH5Url(url, false, 2, windowType);
    }

    /**
     * 打开h5页面
     *
     * @param url
     * @param isFull 是否是全屏
     */
    @Deprecated
    public static void openH5Url(final String url, boolean isFull, int orientation) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url + ",isFullScreen:" + isFull);
        // This deprecated overload goes straight to autotest with windowType 0, skipping guard 158
        // and the four-argument log, unlike the single- and two-argument overloads above.
        com.q1.sdk.autotest.Q1PlatformSDK.openH5Url(url, isFull, orientation, 0);
    }

    /**
     * 打开h5页面
     *
     * @param url
     * @param isFull     是否是全屏
     * @param windowType 窗口类型
     */
    public static void openH5Url(final String url, boolean isFull, int orientation, int windowType) {
        // isFull is boxed as a Byte, while orientation and windowType are boxed as Integers; the
        // Class[] lists boolean.class then int.class twice, in parameter order.
        if (PatchProxy.proxy(new Object[]{url, new Byte(isFull ? (byte) 1 : (byte) 0), new Integer(orientation),
                new Integer(windowType)}, null, changeQuickRedirect, true, 158,
                new Class[]{String.class, boolean.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // All four values appear in this log line, with orientation labelled as direction.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openH5Url() called, url is " + url + ",isFullScreen:" + isFull +
                ",direction:" + orientation + ",windowType:" + windowType);
        com.q1.sdk.autotest.Q1PlatformSDK.openH5Url(url, isFull, orientation, windowType);
    }

    /**
     * 打开一个链接
     *
     * @param url 链接地址
     */
    @Deprecated
    public static void openLink(final String url, boolean fullStateBar) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called, url is " + url);
        // This deprecated form has no guard and forwards the two values to the matching autotest
        // overload.
        com.q1.sdk.autotest.Q1PlatformSDK.openLink(url, fullStateBar);
    }

    /**
     * 打开一个链接
     *
     * @param url          链接地址
     * @param fullStateBar 全屏
     */
    @Deprecated
    public static void openLink(final String url, boolean fullStateBar, int orientation) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called.");
        // Unguarded; this log line omits the URL, unlike the two-argument form above.
        com.q1.sdk.autotest.Q1PlatformSDK.openLink(url, fullStateBar, orientation);
    }

    /**
     * @param url
     * @param fullScreen  全屏
     * @param isShowTitle 显示标题
     * @param windowType  窗口类型
     */
    @Deprecated
    public static void openLink(final String url, boolean fullScreen, boolean isShowTitle, int orientation,
                                int windowType) {
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called.");
        // This deprecated form passes isExternal as false directly to the six-argument autotest
        // method, bypassing this class's guard 156.
        com.q1.sdk.autotest.Q1PlatformSDK.openLink(url, fullScreen, isShowTitle, orientation, windowType, false);
    }

    /**
     * @param url
     * @param fullScreen  全屏
     * @param isShowTitle 显示标题
     * @param windowType  窗口类型
     * @param isExternal  是否打开外部浏览器
     */
    public static void openLink(final String url, boolean fullScreen, boolean isShowTitle, int orientation,
                                int windowType, boolean isExternal) {
        // Three booleans are each boxed as Byte 1 or 0, and the two ints as Integers. The Class[]
        // keeps the same six-entry parameter order.
        if (PatchProxy.proxy(new Object[]{url, new Byte(fullScreen ? (byte) 1 : (byte) 0),
                new Byte(isShowTitle ? (byte) 1 : (byte) 0), new Integer(orientation), new Integer(windowType),
                new Byte(isExternal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 156,
                new Class[]{String.class, boolean.class, boolean.class, int.class, int.class, boolean.class},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openLink() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.openLink(url, fullScreen, isShowTitle, orientation, windowType, isExternal);
    }

    /**
     * 打开 WebView 显示传入的 url 链接。
     *
     * @param url 链接地址
     */
    public static void openWebView(final String url) {
        // The URL is forwarded as given and appears in the log line.
        if (PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 159, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openWebView() called, url is " + url);
        com.q1.sdk.autotest.Q1PlatformSDK.openWebView(url);
    }

    /**
     * 打开 WebView 显示传入的 url 链接。
     *
     * @param url 链接地址
     * @param cb  WebView 回调
     */
    public static void openWebView(final String url, final WebViewCallback cb) {
        // The WebViewCallback is passed on unchanged; the URL is logged, the callback is not.
        if (PatchProxy.proxy(new Object[]{url, cb}, null, changeQuickRedirect, true, 160,
                new Class[]{String.class, WebViewCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.openWebView() called, url is " + url);
        com.q1.sdk.autotest.Q1PlatformSDK.openWebView(url, cb);
    }

    /**
     * 打开 Scheme Url
     *
     * @param url 地址
     * @param ext 扩展字段
     */
    public static void openSchemeUrl(String url, HashMap<String, String> ext) {
        // The Class[] entry is HashMap.class because the parameter is declared as HashMap rather
        // than Map. Nothing is logged.
        if (PatchProxy.proxy(new Object[]{url, ext}, null, changeQuickRedirect, true, 161, new Class[]{String.class, HashMap.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.openSchemeUrl(url, ext);
    }

    /**
     * 打开更新弹窗
     *
     * @param apkUrl        安装包下载地址
     * @param versionName   版本名称
     * @param isForceUpdate 是否强制更新
     */
    public static void showUpdateApkDialog(String apkUrl, String versionName, boolean isForceUpdate) {
        // isForceUpdate is boxed as a Byte, 1 or 0, like the other booleans.
        if (PatchProxy.proxy(new Object[]{apkUrl, versionName, new Byte(isForceUpdate ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 162,
                new Class[]{String.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // This method writes no log on the fallback path; the three values are forwarded
        // unchanged.
        com.q1.sdk.autotest.Q1PlatformSDK.showUpdateApkDialog(apkUrl, versionName, isForceUpdate);

    }

    /**
     * 打开更新弹窗
     */
    public static void showUpdateDialog() {
        // Guarded with empty arrays and not logged.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.showUpdateDialog();
    }

    public static void openReview() {
        // Guarded with empty arrays and forwarded silently.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.openReview();
    }

    /**
     * 完成解锁成就
     *
     * @param achievementId 成就id
     */
    public static void unlock(String achievementId) {
        // achievementId is the single String argument; it is forwarded silently.
        if (PatchProxy.proxy(new Object[]{achievementId}, null, changeQuickRedirect, true, 178, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.unlock(achievementId);
    }

    public static boolean isSupport(final String ver) {
        // When isSupported is set, result must be a non-null Boolean, or unboxing throws.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ver}, null, changeQuickRedirect, true, 189, new Class[]{String.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The fallback returns the forwarded answer for ver without logging.
        return com.q1.sdk.autotest.Q1PlatformSDK.isSupport(ver);
    }

    /**
     * 添加数值
     *
     * @param achievementId 成就id
     */
    public static void increment(String achievementId, int numSteps) {
        // numSteps is boxed as Integer with an Integer.TYPE entry; zero or negative values are
        // forwarded unchanged, since this layer checks no range.
        if (PatchProxy.proxy(new Object[]{achievementId, new Integer(numSteps)}, null, changeQuickRedirect, true, 177,
                new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.increment(achievementId, numSteps);
    }

    /**
     * The callback is stored nowhere in this class; it goes straight through the guard and on to
     * the forward.
     */
    public static void setAchievementCallback(IQ1ThirdCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 179,
                new Class[]{IQ1ThirdCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.setAchievementCallback(callback);
    }

    /**
     * scene is forwarded as given, without logging.
     */
    public static void openScene(String scene) {
        if (PatchProxy.proxy(new Object[]{scene}, null, changeQuickRedirect, true, 181, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.openScene(scene);
    }

    /**
     * Guarded with empty arrays; it forwards with no arguments.
     */
    public static void momentOpen() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.momentOpen();
    }

    /**
     * This method has the same shape as setAchievementCallback, with guard integer 187.
     */
    public static void setMomentCallback(IQ1ThirdCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 187,
                new Class[]{IQ1ThirdCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.setMomentCallback(callback);
    }

    /**
     * The Class[] entry is PublishMetaData.class, the declared parameter type; the object is
     * forwarded unchanged.
     */
    public static void publish(PublishMetaData metaData) {
        if (PatchProxy.proxy(new Object[]{metaData}, null, changeQuickRedirect, true, 184,
                new Class[]{PublishMetaData.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.publish(metaData);
    }

    /**
     * The Activity and ThirdEntity are forwarded in order; nothing is logged.
     */
    public static void thirdInit(Activity activity, ThirdEntity thirdEntity) {
        if (PatchProxy.proxy(new Object[]{activity, thirdEntity}, null, changeQuickRedirect, true, 172,
                new Class[]{Activity.class, ThirdEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.thirdInit(activity, thirdEntity);
    }

    /**
     * The callback is the sole argument, described as IQ1ThirdCallback.class.
     */
    public static void updateGame(IQ1ThirdCallback updateCallback) {
        if (PatchProxy.proxy(new Object[]{updateCallback}, null, changeQuickRedirect, true, 173,
                new Class[]{IQ1ThirdCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.updateGame(updateCallback);
    }

    /**
     * This method logs without the share details and then forwards both arguments.
     */
    public static void showShareDialog(Activity activity, ThirdShareInfo thirdShareInfo) {
        if (PatchProxy.proxy(new Object[]{activity, thirdShareInfo}, null, changeQuickRedirect, true, 171,
                new Class[]{Activity.class, ThirdShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showShareDialog() called");
        com.q1.sdk.autotest.Q1PlatformSDK.showShareDialog(activity, thirdShareInfo);
    }

    /**
     * This method has the same arguments as showShareDialog, but with guard integer 188 and no
     * log.
     */
    public static void openShare(Activity activity, ThirdShareInfo thirdShareInfo) {
        if (PatchProxy.proxy(new Object[]{activity, thirdShareInfo}, null, changeQuickRedirect, true, 188,
                new Class[]{Activity.class, ThirdShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.openShare(activity, thirdShareInfo);
    }

    /**
     * The enum goes into the log line through string concatenation, so a null regulatoryType
     * prints as "null" rather than throwing.
     */
    public static void showRegulatoryView(Q1PlatformEnum.RegulatoryType regulatoryType) {
        if (PatchProxy.proxy(new Object[]{regulatoryType}, null, changeQuickRedirect, true, 170,
                new Class[]{Q1PlatformEnum.RegulatoryType.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showRegulatoryView() called, typeEnum is " + regulatoryType);
        com.q1.sdk.autotest.Q1PlatformSDK.showRegulatoryView(regulatoryType);
    }

    public static boolean isAgreementBtnShow() {
        // On fallback, this method logs once and returns the forwarded flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 167, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isAgreementBtnShow() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.isAgreementBtnShow();
    }

    public static boolean isLogoffBtnShow() {
        // This method has the same shape as isAgreementBtnShow, with its own guard integer and log
        // text.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 168, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.isLogoffBtnShow() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.isLogoffBtnShow();
    }

    public static void handleViewOnUiThread(Runnable runnable) {
        // The Runnable is not run here; it is passed to the guard and then forwarded.
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 169, new Class[]{Runnable.class},
                Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.handleViewOnUiThread() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.handleViewOnUiThread(runnable);
    }

    public static void h5GameTriggerEvent(String eventName, String data) {
        // eventName and data are forwarded unchanged and silently.
        if (PatchProxy.proxy(new Object[]{eventName, data}, null, changeQuickRedirect, true, 166,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.h5GameTriggerEvent(eventName, data);
    }

    public static String getModel() {
        // There is no log on either path; a guard-supplied String, or null, is returned as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 165, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return com.q1.sdk.autotest.Q1PlatformSDK.getModel();
    }

    public static String getAndroidId() {
        // This method has the same shape as getModel; on fallback, the forwarded value is returned
        // unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 164, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return com.q1.sdk.autotest.Q1PlatformSDK.getAndroidId();
    }

    @Deprecated
    public static boolean tapTapOpenReviewInTapTap(String reviewUrl) {
        // This method never forwards and ignores reviewUrl; its log line points callers to the
        // replacement method it names.
        Log.i("Q1SDK_SDK",
                "Q1PlatformSDK.tapTapOpenReviewInTapTap() tapTapOpenReviewInTapTap, 请升级TapV4版本，调用openReview() 方法");
        // The result is always false, whatever reviewUrl is.
        return false;
    }

    public static void setPreferredLanguage(TapTapLanguage tapTapLanguage) {
        // The language value is forwarded unchanged, without logging.
        if (PatchProxy.proxy(new Object[]{tapTapLanguage}, null, changeQuickRedirect, true, 185,
                new Class[]{TapTapLanguage.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.setPreferredLanguage(tapTapLanguage);
    }

    public static void fetchNotification() {
        // Guarded with empty arrays and forwarded silently.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.fetchNotification();
    }

    public static void setToastEnable(boolean showToast) {
        // showToast is boxed as Byte 1 or 0 with a Boolean.TYPE entry.
        if (PatchProxy.proxy(new Object[]{new Byte(showToast ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 176,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.setToastEnable(showToast);
    }

    public static void close() {
        // Guarded with empty arrays and forwarded silently.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.close();
    }

    public static void closeWithTitle(String title, String content) {
        // title and content are forwarded in that order, without logging.
        if (PatchProxy.proxy(new Object[]{title, content}, null, changeQuickRedirect, true, 182,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.closeWithTitle(title, content);
    }

    public static void showAchievements() {
        // Guarded with empty arrays and forwarded silently.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.showAchievements();
    }

    public static void openNotificationSetting() {
        // This method logs through Q1Logger rather than android.util.Log.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.openNotificationSetting() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.openNotificationSetting();
    }

    public static void openAppSetting() {
        // This method has the same shape as openNotificationSetting, with its own guard integer.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.i("Q1PlatformSDK.openAppSetting() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.openAppSetting();
    }

    public static String getDouYinOpenExtraInfo() {
        // A guard-supplied value is returned without the Q1Logger line; on fallback, the method
        // logs and then forwards.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 221, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Q1Logger.i("Q1PlatformSDK.getDouYinOpenExtraInfo() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.getDouYinOpenExtraInfo();
    }

    public static void loadAndShowAD(UnionAdParam unionAdParam, DefaultAdCallback adCallback) {
        // This method uses guard integer 218, between loadAd's 216 and showAd's 217.
        if (PatchProxy.proxy(new Object[]{unionAdParam, adCallback}, null, changeQuickRedirect, true, 218,
                new Class[]{UnionAdParam.class, DefaultAdCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.loadAndShowAD(unionAdParam, adCallback);
    }

    public static void loadAd(UnionAdParam unionAdParam, DefaultAdCallback adCallback) {
        // The parameter object and the callback are forwarded unchanged.
        if (PatchProxy.proxy(new Object[]{unionAdParam, adCallback}, null, changeQuickRedirect, true, 216,
                new Class[]{UnionAdParam.class, DefaultAdCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.loadAd(unionAdParam, adCallback);
    }

    public static void showAd(UnionAdParam unionAdParam, DefaultAdCallback adCallback) {
        // This method has the same shape as loadAd; it forwards to the show method.
        if (PatchProxy.proxy(new Object[]{unionAdParam, adCallback}, null, changeQuickRedirect, true, 217,
                new Class[]{UnionAdParam.class, DefaultAdCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.showAd(unionAdParam, adCallback);
    }

    public static void storeUnitySDKEvent(UnitySDKEventEntity event) {
        // The event object is forwarded unchanged, without logging.
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 215, new Class[]{UnitySDKEventEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.storeUnitySDKEvent(event);
    }

    public static void trackPresetEventV2(String event, ReportBuilder reportBuilder) {
        // event and the ReportBuilder are forwarded in order.
        if (PatchProxy.proxy(new Object[]{event, reportBuilder}, null, changeQuickRedirect, true, 214,
                new Class[]{String.class, ReportBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackPresetEventV2(event, reportBuilder);
    }

    public static String handleThinkingPropertiesV2(String presetKey, String event) {
        // When isSupported is set, result is returned unchecked as a String, and may be null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presetKey, event}, null, changeQuickRedirect, true, 213,
                new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The fallback returns the forwarded String without logging.
        return com.q1.sdk.autotest.Q1PlatformSDK.handleThinkingPropertiesV2(presetKey, event);
    }

    public static void trackThinkingEventV2(String eventName, HashMap<String, Object> eventInfo,
                                            HashMap<String, Object> superProperties) {
        // Both maps are described as HashMap.class, matching the declared parameter types.
        if (PatchProxy.proxy(new Object[]{eventName, eventInfo, superProperties}, null, changeQuickRedirect, true, 212,
                new Class[]{String.class, HashMap.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackThinkingEventV2(eventName, eventInfo, superProperties);
    }

    public static void trackUserEventV2(String eventId, HashMap<String, Object> eventInfo,
                                        HashMap<String, Object> superProperties) {
        // This method has the same shape as trackThinkingEventV2, forwarding to the user-event
        // method.
        if (PatchProxy.proxy(new Object[]{eventId, eventInfo, superProperties}, null, changeQuickRedirect, true, 211,
                new Class[]{String.class, HashMap.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackUserEventV2(eventId, eventInfo, superProperties);
    }

    public static void trackStartEventV2(String trackId, HashMap<String, Object> eventInfo, HashMap<String, Object> superProperties) {
        // This method has the same shape as the two V2 methods above, with guard integer 210.
        if (PatchProxy.proxy(new Object[]{trackId, eventInfo, superProperties}, null, changeQuickRedirect, true, 210,
                new Class[]{String.class, HashMap.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.trackStartEventV2(trackId, eventInfo, superProperties);
    }

    @Deprecated
    public static void trackStartEvent(final EventParams eventParams) {
        // This deprecated form has no guard and no log; it forwards directly.
        com.q1.sdk.autotest.Q1PlatformSDK.trackStartEvent(eventParams);
    }

    @Deprecated
    public static void trackUserEvent(final EventParams eventParams) {
        // Unguarded; eventParams goes straight to the forwarded method.
        com.q1.sdk.autotest.Q1PlatformSDK.trackUserEvent(eventParams);
    }

    @Deprecated
    public static void trackEvent(final String eventName, final String extra) {
        // Unguarded; both strings are forwarded unchanged.
        com.q1.sdk.autotest.Q1PlatformSDK.trackEvent(eventName, extra);
    }

    @Deprecated
    public static void trackPayBegin(final EventParams eventParams) {
        // Unguarded; this and the next three pay-tracking methods forward directly without
        // logging.
        com.q1.sdk.autotest.Q1PlatformSDK.trackPayBegin(eventParams);
    }

    @Deprecated
    public static void trackPayEnd(final EventParams eventParams) {
        // Unguarded direct forward.
        com.q1.sdk.autotest.Q1PlatformSDK.trackPayEnd(eventParams);
    }

    @Deprecated
    public static void trackPayError(final EventParams eventParams) {
        // Unguarded direct forward.
        com.q1.sdk.autotest.Q1PlatformSDK.trackPayError(eventParams);
    }

    @Deprecated
    public static void trackPayCancel(final EventParams eventParams) {
        // Unguarded direct forward.
        com.q1.sdk.autotest.Q1PlatformSDK.trackPayCancel(eventParams);
    }

    /**
     * The body is empty: payParams is ignored and nothing is forwarded.
     */
    @Deprecated
    public static void channelPay(final PayParams payParams) {

    }

    /**
     * Empty body; eventParams is ignored.
     */
    @Deprecated
    public static void trackExitGame(final EventParams eventParams) {

    }

    /**
     * Empty body; nothing is forwarded.
     */
    @Deprecated
    public static void channelLogin() {

    }

    /**
     * Empty body.
     */
    @Deprecated
    public static void channelLogout() {

    }

    /**
     * Empty body.
     */
    @Deprecated
    public static void channelSwitchLogin() {

    }

    @Deprecated
    public static boolean channelRealNameRegister() {
        // The result is always false, and nothing is forwarded.
        return false;
    }

    /**
     * Empty body.
     */
    @Deprecated
    public static void channelOldRealNameRegister() {

    }

    /**
     * Empty body.
     */
    @Deprecated
    public static void channelAntiAddiction() {

    }

    /**
     * Empty body.
     */
    @Deprecated
    public static void channelShowUserCenter() {

    }

    /**
     * Empty body.
     */
    @Deprecated
    public static void channelSwitchAccount() {

    }

    /**
     * Empty body; giftCode is ignored.
     */
    @Deprecated
    public static void channelSetGiftCode(String giftCode) {

    }

    /**
     * Empty body; the Activity is ignored.
     */
    @Deprecated
    public static void channelShowProtocol(Activity activity) {

    }

    /**
     * Empty body; the Activity is ignored.
     */
    @Deprecated
    public static void channelQueryProducts(Activity activity) {

    }

    @Deprecated
    public static boolean channelIsSupportLogout() {
        // The result is always false.
        return false;
    }

    @Deprecated
    public static boolean channelIsSupportExit() {
        // The result is always false.
        return false;
    }

    @Deprecated
    public static boolean channelIsSupportAccountCenter() {
        // The result is always false.
        return false;
    }

    @Deprecated
    public static boolean channelIsSDKShowSplash() {
        // The result is always false.
        return false;
    }

    @Deprecated
    public static boolean channelIsSupportUpdate() {
        // The result is always false.
        return false;
    }

    @Deprecated
    public static boolean channelIsSupport(String param) {
        // The result is always false, whatever param is.
        return false;
    }

    @Deprecated
    public static boolean channelQueryAntiAddiction() {
        // The result is always false.
        return false;
    }

    @Deprecated
    public static int channelGetCurrChannel() {
        // The result is always 0.
        return 0;
    }

    @Deprecated
    public static void closeAgeUi() {
        // Unguarded; this method logs and then forwards.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.closeAgeUi() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.closeAgeUi();
    }

    @Deprecated
    public static void bindGame(String bindInfo) {
        // This method only logs; bindInfo is never read and nothing is forwarded.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.bindGame() called.");
    }

    @Deprecated
    public static void showAgreementPage() {
        // Unguarded; this method logs and then forwards.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showAgreementPage() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showAgreementPage();
    }

    @Deprecated
    public static void setReporterInfo() {
        // This method only logs and forwards nothing.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setReporterInfo() called,同步渠道方法");
    }

    @Deprecated
    public static void showAgeUi() {
        // Unguarded; this method logs and then forwards.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showAgeUi() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showAgeUi();
    }

    @Deprecated
    public static void setActivity(Activity activity) {
        // Unguarded; the Activity is forwarded as given.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setActivity() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.setActivity(activity);
    }

    @Deprecated
    public static void showLogoffPage() {
        // Unguarded; this method logs and then forwards.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.showLogoffPage() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.showLogoffPage();
    }

    @Deprecated
    public static void setSdkType(SdkTypeEnum sdkTypeEnum) {
        // Only logs; sdkTypeEnum is never read.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.setSdkType() called.");
    }

    @Deprecated
    public static SdkConfig getConfig() {
        // Unguarded; the SdkConfig is returned as the forwarded call gives it.
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.getConfig() called.");
        return com.q1.sdk.autotest.Q1PlatformSDK.getConfig();
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        // The Configuration is forwarded unchanged, without logging.
        if (PatchProxy.proxy(new Object[]{newConfig}, null, changeQuickRedirect, true, 201, new Class[]{Configuration.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onConfigurationChanged(newConfig);
    }

    public static void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // requestCode and resultCode are boxed as Integers with Integer.TYPE entries; the Intent
        // is passed as the third element.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, null, changeQuickRedirect, true, 190,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onActivityResult(requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // grantResults is described as int[].class and permissions as String[].class; both arrays
        // are passed as single elements of the Object[].
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, null,
                changeQuickRedirect, true, 202, new Class[]{Integer.TYPE, String[].class, int[].class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On decline, this method logs and then forwards.
     */
    public static void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.onAttachedToWindow() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.onAttachedToWindow();
    }

    /**
     * This method mirrors onAttachedToWindow for detachment.
     */
    public static void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.onDetachedFromWindow() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.onDetachedFromWindow();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is boxed as Byte 1 or 0 with a Boolean.TYPE entry; the log line does not
        // include its value.
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 200,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("Q1SDK_SDK", "Q1PlatformSDK.onWindowFocusChanged() called.");
        com.q1.sdk.autotest.Q1PlatformSDK.onWindowFocusChanged(hasFocus);
    }

    public static void onBackPressed() {
        // Guarded with empty arrays and forwarded silently.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onBackPressed();
    }

    public static void onCreate(Bundle savedInstanceState) {
        // The Bundle may be null, as Android passes it on a fresh start; it is forwarded as it is,
        // without a check.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, null, changeQuickRedirect, true, 192,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onCreate(savedInstanceState);
    }

    public static void onStart() {
        // Guarded with empty arrays and forwarded silently; the other argument-free lifecycle
        // methods through onRestart have this same shape.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onStart();
    }

    public static void onPause() {
        // Silent guard and forward.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onPause();
    }

    public static void onResume() {
        // Silent guard and forward.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onResume();
    }

    public static void onNewIntent(Intent intent) {
        // The Intent is forwarded unchanged.
        if (PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 196, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onNewIntent(intent);
    }

    public static void onStop() {
        // Silent guard and forward.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onStop();
    }

    public static void onDestroy() {
        // Silent guard and forward.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onDestroy();
    }

    public static void onRestart() {
        // Silent guard and forward.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onRestart();
    }

    public static void onTerminate(Application application) {
        // The Application is forwarded unchanged.
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 208, new Class[]{Application.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onTerminate(application);
    }

    public static void attachBaseContext(Activity activity, Context baseContext) {
        // The Activity and its base Context are forwarded in that order.
        if (PatchProxy.proxy(new Object[]{activity, baseContext}, null, changeQuickRedirect, true, 209,
                new Class[]{Activity.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.attachBaseContext(activity, baseContext);
    }

    public static void onAppCreate(Application app) {
        // The Application is forwarded unchanged.
        if (PatchProxy.proxy(new Object[]{app}, null, changeQuickRedirect, true, 205, new Class[]{Application.class},
                Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onAppCreate(app);
    }

    public static void onAppAttachBaseContext(Application app, Context ctx) {
        // The Application and the Context are forwarded in order.
        if (PatchProxy.proxy(new Object[]{app, ctx}, null, changeQuickRedirect, true, 206,
                new Class[]{Application.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        com.q1.sdk.autotest.Q1PlatformSDK.onAppAttachBaseContext(app, ctx);
    }

    public static void onAppConfigurationChanged(Application app, Configuration newConfig) {
        // This guard uses the same Application and Configuration pair as the forward below.
        if (PatchProxy.proxy(new Object[]{app, newConfig}, null, changeQuickRedirect, true, 207,
                new Class[]{Application.class, Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the only method that forwards to PluginManager.sharedInstance() instead of the
        // autotest class; the onConfigurationChanged method above still goes to the autotest
        // class.
        PluginManager.sharedInstance().onAppConfigurationChanged(app, newConfig);
    }
}

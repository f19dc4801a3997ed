/*
 * Exposes the SDK's game-facing calls as static methods that mostly forward to a subsystem
 * (PluginManager, Q1Sdk, CacheFactory use cases and repositories, WebRouter, UIManager or the
 * Q1Logger report builder) and then hand the current method name plus a payload to ApiTestingData.
 * A payload is usually empty, a Gson serialization of the argument object, or a small JSONObject
 * of selected arguments; query methods also pass their return value as {"result": value} through
 * setSDKLoginDataCallback before returning it. init must run before the rest: it runs
 * AppInitializer discovery, sets up PluginManager, sets the init mode on Q1Sdk before Q1Sdk.init,
 * and only then installs AutoTestQ1Callback. Event reporting funnels through the trackUserEvent
 * and trackStartEvent overloads, which turn extra strings into maps and send each event to two
 * report targets. The static webFragment is the state shared by openH5Games, hideH5Games and
 * showH5Games.
 */
package com.q1.sdk.autotest;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.init.AppInitializer;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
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
import com.q1.sdk.callback.OtherCallbackManager;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.enums.InitEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.AdClickParams;
import com.q1.sdk.common.entity.UnitySDKEventEntity;
import com.q1.sdk.common.helper.EmulatorHelper;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.helper.X5SdkHelper;
import com.q1.sdk.common.platform.ad.DouYinLinkHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.GameData;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.report.export.GameReportApi;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.ConfigurationRepository;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.usecase.ParamsValueForKeyUseCase;
import com.q1.sdk.common.usecase.PermissionUseCase;
import com.q1.sdk.common.usecase.UploadImageUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.Q1HelperUtils;
import com.q1.sdk.common.utils.Q1HttpUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.GamesWebFragment;
import com.q1.sdk.common.webview.WebAppInterface;
import com.q1.sdk.common.webview.WebRouter;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.core.module.InitObserver;
import com.q1.sdk.core.module.privacy.PrivacyContext;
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
import com.q1.sdk.unionad.Q1UnionAdLibrary;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.moment.model.PublishMetaData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 对内接口，同时记录各接口的调用数据用于自动化测试
 */
public class Q1PlatformSDK {

    /**
     * H5 游戏页面的 Fragment
     */
    public static GamesWebFragment webFragment;

    // ########################### 以下为生命周期相关 ###########################


    /**
     * 初始化部分属性
     *
     * @param activity Activity
     */
    public static void attachBaseContext(Activity activity, Context base) {
        // Only forwards both contexts to PluginManager; unlike the lifecycle forwarders below, it
        // hands nothing to ApiTestingData.
        PluginManager.sharedInstance().attachBaseContext(activity, base);
    }
    /**
     * The order of steps matters: AppInitializer discovery runs before PluginManager.init, and the
     * init mode is set to FROM_APPLICATION before Q1Sdk.init(config), so the mode is already in
     * place when that init runs. The deprecated init(Activity) differs only in storing the
     * activity and using FROM_ACTIVITY.
     */
    public static void init(Application application, SdkConfig config)
    {
        // step 1，注入 Application
        AppInitializer
                .getInstance(application)
                .discoverAndInitialize();

        // Written both to logcat under the Q1SDK_SDK tag and through SDKLogUtils, so the call
        // appears in either log.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.init(application) called.");
        SDKLogUtils.i("Q1PlatformInnerSDK.init(application) called.");
        // step 2，初始化插件管理
        PluginManager.sharedInstance().init(application);

        // step 3，注入 初始化模式
        Q1Sdk.sharedInstance().setInitEnum(InitEnum.FROM_APPLICATION);
        // step 4，初始化 SDK
        Q1Sdk.sharedInstance().init(config);
        // The config is serialized after Q1Sdk.init has used it, so the payload shows the object
        // as it stands after initialisation; AutoTestQ1Callback.setCallback() is installed last,
        // once the SDK is up.
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(config));
        AutoTestQ1Callback.setCallback();
    }

    /**
     * true goes to PrivacyContext.onAgreed and false to onRefused; there is no third value, so a
     * caller cannot return to an undecided state through this method.
     */
    public static void setPrivacyState(boolean state)
    {
        if(state){
            PrivacyContext.getInstance().onAgreed();
        }
        else{
            PrivacyContext.getInstance().onRefused();
        }
        try
        {
            // The payload is a one-key object, e.g. setPrivacyState(false) produces
            // {"privacyState":false}. A JSONException here is only printed; the privacy change
            // above has already taken effect.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("privacyState", state);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each lifecycle forwarder from here on follows the same two steps: pass the event to
     * PluginManager, then hand the method name with an empty payload to ApiTestingData. None of
     * the event arguments (intents, bundles, configurations, result codes) ever appears in the
     * payload.
     */
    public static void onStart()
    {
        PluginManager.sharedInstance().onStart();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Same pattern as onStart; only the PluginManager method differs.
     */
    public static void onStop()
    {
        PluginManager.sharedInstance().onStop();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void onResume()
    {
        PluginManager.sharedInstance().onResume();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void onPause()
    {
        PluginManager.sharedInstance().onPause();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void onDestroy()
    {
        PluginManager.sharedInstance().onDestroy();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The intent reaches PluginManager unchanged; it is not serialized into the payload.
     */
    public static void onNewIntent(Intent intent)
    {
        PluginManager.sharedInstance().onNewIntent(intent);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The bundle goes to PluginManager as is, so the null bundle Android passes on a first launch
     * is forwarded as null.
     */
    public static void onCreate(Bundle savedInstanceState)
    {
        PluginManager.sharedInstance().onCreate(savedInstanceState);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Deprecated variant with no saved state; PluginManager receives no bundle at all.
     */
    @Deprecated
    public static void onCreate()
    {
        PluginManager.sharedInstance().onCreate();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void onRestart()
    {
        PluginManager.sharedInstance().onRestart();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Forwards the application object to PluginManager.onTerminate and records an empty payload.
     */
    public static void onTerminate(Application application)
    {
        PluginManager.sharedInstance().onTerminate(application);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * AppInitializer discovery runs before PluginManager sees onAppCreate, the same order
     * init(Application) uses. Discovery is also repeated in init, setActivity and setMainActivity,
     * so several entry points may each trigger it.
     */
    public static void onAppCreate(Application application)
    {
        AppInitializer.getInstance(application).discoverAndInitialize();

        PluginManager.sharedInstance().onAppCreate(application);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Forwards both the application and the base context; nothing from them is recorded.
     */
    public static void onAppAttachBaseContext(Application application, Context base)
    {
        PluginManager.sharedInstance().onAppAttachBaseContext(application, base);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The configuration object is forwarded but not recorded.
     */
    public static void onAppConfigurationChanged(Application application, Configuration configuration)
    {
        PluginManager.sharedInstance().onAppConfigurationChanged(application, configuration);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void onBackPressed()
    {
        PluginManager.sharedInstance().onBackPressed();
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void onConfigurationChanged(Configuration configuration)
    {
        PluginManager.sharedInstance().onConfigurationChanged(configuration);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Q1Sdk is told about the focus change before PluginManager, so the core SDK handles it first.
     * This is the only lifecycle forwarder in this class that notifies Q1Sdk as well as
     * PluginManager.
     */
    public static void onWindowFocusChanged(boolean hasFocus)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.onWindowFocusChanged() called.");
        Q1Sdk.sharedInstance().onWindowFocusChanged(hasFocus);
        PluginManager.sharedInstance().onWindowFocusChanged(hasFocus);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The public name is onRequestPermissionsResult, but the PluginManager method it calls is
     * onRequestPermissionResult; keep both spellings in mind when searching for callers.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        PluginManager.sharedInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Only logs and records; nothing is forwarded to PluginManager or Q1Sdk. onDetachedFromWindow
     * below behaves the same way.
     */
    public static void onAttachedToWindow()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.onAttachedToWindow() called.");
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void onDetachedFromWindow()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.onDetachedFromWindow() called.");
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }


    /**
     * All three values reach PluginManager unchanged, including a null data intent; none of them
     * is part of the payload.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        PluginManager.sharedInstance().onActivityResult(requestCode, resultCode, data);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }



    /**
     * The action is written into the caller's EventParams, so the object still carries action
     * "login" after the call. It is reported through trackUserEvent, which may save role info in
     * GameDataManager, and also passed to PluginManager.roleLogin; the payload is the Gson form of
     * the mutated params.
     */
    public static void trackRoleLogin(EventParams eventParams)
    {
        eventParams.setAction("login");
        trackUserEvent(eventParams);
        PluginManager.sharedInstance().roleLogin(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * Unlike trackRoleLogin, the "loginError" action is only reported through trackUserEvent and
     * is not forwarded to PluginManager.
     */
    public static void trackRoleLoginError(EventParams eventParams)
    {
        eventParams.setAction("loginError");
        trackUserEvent(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * Sets action "logout" on the caller's object and reports it on the user path only.
     */
    public static void trackRoleLogout(EventParams eventParams)
    {
        eventParams.setAction("logout");
        trackUserEvent(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * The "selectServer" action makes trackUserEvent save the server id and name in
     * GameDataManager, unless needSaveRoleInfo already claims the action and saves role info
     * instead.
     */
    public static void trackSelectServer(EventParams eventParams)
    {
        eventParams.setAction("selectServer");
        trackUserEvent(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * Reports with action "create" and also calls PluginManager.createRole. Among the
     * EventParams-based track methods only this one, trackRoleLogin and trackLevelUp also call
     * PluginManager.
     */
    public static void trackCreateRole(EventParams eventParams)
    {
        eventParams.setAction("create");
        trackUserEvent(eventParams);
        PluginManager.sharedInstance().createRole(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * The action sent is "upgrade", not the method's own wording; report consumers see that
     * string. PluginManager.levelUp receives the same mutated params.
     */
    public static void trackLevelUp(EventParams eventParams)
    {
        eventParams.setAction("upgrade");
        trackUserEvent(eventParams);
        PluginManager.sharedInstance().levelUp(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * Account-level login, reported on the user path with action "userLogin"; no PluginManager
     * call.
     */
    public static void trackUserLogin(EventParams eventParams)
    {
        eventParams.setAction("userLogin");
        trackUserEvent(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * Reported with action "userLoginError"; the caller's EventParams keeps that action
     * afterwards.
     */
    public static void trackUserLoginError(EventParams eventParams)
    {
        eventParams.setAction("userLoginError");
        trackUserEvent(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * Builds a fresh EventParams holding only action and extra and sends it down the start-report
     * path (BC_START), not the user path, so no role or server data is attached. This method's own
     * payload is empty; the extra is only seen by trackStartEvent.
     */
    public static void trackUpdateBegin(String extra)
    {
        trackStartEvent(
                new EventParams.Builder()
                        .action("updateBegin")
                        .extra(extra)
                        .build()
        );
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Same as trackUpdateBegin with action "updateEnd".
     */
    public static void trackUpdateEnd(String extra)
    {
        trackStartEvent(
                new EventParams.Builder()
                        .action("updateEnd")
                        .extra(extra)
                        .build()
        );
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Same as trackUpdateBegin with action "updateError"; the error text travels only in extra.
     */
    public static void trackUpdateError(String extra)
    {
        trackStartEvent(
                new EventParams.Builder()
                        .action("updateError")
                        .extra(extra)
                        .build()
        );
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Reported on the user path with action "loginBegin"; the params are mutated in place like the
     * other role trackers.
     */
    public static void trackLoginBegin(EventParams eventParams)
    {
        eventParams.setAction("loginBegin");
        trackUserEvent(eventParams);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * The four pay trackers set the action and report via trackUserEvent; of them only
     * trackPayBegin also hands its params to ApiTestingData.
     */
    @Deprecated
    public static void trackPayBegin(EventParams eventParams)
    {
        eventParams.setAction("payBegin");
        trackUserEvent(eventParams);
        ApiTestingData.setSDKPayDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    /**
     * Reports "payError" without any payload of its own; only the nested trackUserEvent calls
     * record.
     */
    @Deprecated
    public static void trackPayError(EventParams eventParams)
    {
        eventParams.setAction("payError");
        trackUserEvent(eventParams);
    }

    /**
     * Reports "payCancel"; like trackPayError, it records nothing itself.
     */
    @Deprecated
    public static void trackPayCancel(EventParams eventParams)
    {
        eventParams.setAction("payCancel");
        trackUserEvent(eventParams);
    }

    /**
     * Reports "payEnd"; like trackPayError, it records nothing itself.
     */
    @Deprecated
    public static void trackPayEnd(EventParams eventParams)
    {
        eventParams.setAction("payEnd");
        trackUserEvent(eventParams);
    }

    // 显示隐私协议页面
    public static void showPrivacyPolicyView()
    {
        // Opens the default privacy page through WebHelper; the overload below chooses a page by
        // protocol id.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showPrivacyPolicyView() called.");
        WebHelper.showPrivacyPolicyView();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * 显示指定类型的隐私协议页面
     *
     * @param protocolId 协议类型
     */
    public static void showPrivacyPolicyView(int protocolId)
    {
        // The protocolId reaches WebHelper unchanged and is recorded under the key "type", e.g. 3
        // yields {"type":3}; no range check is made here.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showPrivacyPolicyView() called, type is " + protocolId);
        WebHelper.showPrivacyPolicyView(protocolId);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", protocolId);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 使用 webview 打开页面
     *
     * @param url 页面地址
     * @param callback 页面关闭的回调监听
     */
    public static void openWebView(String url, WebViewCallback callback)
    {
        // The full url is logged before WebRouter opens it, so any query string ends up in logcat.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openWebView() called, url is " + url);
        WebRouter.getInstance().openWebView(url, callback);
        try
        {
            JSONObject jsonObject = new JSONObject();
            // url is recorded under the key "url" exactly as passed.
            jsonObject.put("url", url);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Identical to the two-argument form but passes null as the callback to WebRouter.
     */
    public static void openWebView(String url)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openWebView() called, url is " + url);
        WebRouter.getInstance().openWebView(url, null);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", url);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills in isFullScreen false, screenType 2 and windowType 1 and delegates to the
     * four-argument form, which opens and records.
     */
    @Deprecated
    public static void openH5Url(String url)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Url() called, url is " + url);
        openH5Url(url, false, 2, 1);
    }

    /**
     * 外链：跳转浏览器显示当前页面
     *
     * @param windowType 浏览器窗口类型
     */
    public static void openH5Url(String url, int windowType)
    {
        // Same defaults as openH5Url(url) except that the caller chooses windowType.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Url() called, url is " + url + ",windowType:" + windowType);
        openH5Url(url, false, 2, windowType);
    }

    @Deprecated
    public static void openH5Url(String url, boolean isFullScreen, int screenType)
    {
        // This older form passes windowType 0, unlike the one- and two-argument forms.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Url() called, url is " + url + ",isFullScreen:" + isFullScreen);
        openH5Url(url, isFullScreen, screenType, 0);
    }

    /**
     * 外链：跳转浏览器显示当前页面，打开参数以 JSON 形式拼接到 url 上
     *
     * @param windowType 浏览器窗口类型
     */
    public static void openH5Url(String url, boolean isFullScreen, int screenType, int windowType)
    {
        // Steps: reject a null or empty url, encode the four options as JSON, append that JSON as
        // the sdkUrlConfigParams query parameter, open the result with WebRouter, then record the
        // final url.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Url() called, url is " + url + ",isFullScreen:" + isFullScreen +
                ",direction:" + screenType + ",windowType:" + windowType);
        // TextUtils.isEmpty covers both null and "", and in either case nothing is opened or
        // recorded.
        if (TextUtils.isEmpty(url)) {
            Log.e("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Url() fail, url is null!!");
            return;
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sdk_isFullScreen", isFullScreen);
                jsonObject.put("sdk_screenType", screenType);
                jsonObject.put("sdk_windowType", windowType);
                // sdk_openType is 2 here while openLink writes 1, so the two entry points produce
                // different values in the same parameter.
                jsonObject.put("sdk_openType", 2);
                // The separator depends on whether the url already contains a "?": "game.html"
                // becomes "game.html?sdkUrlConfigParams={...}", and "game.html?id=7" becomes
                // "game.html?id=7&sdkUrlConfigParams={...}". The JSON is appended exactly as
                // toString() produces it.
                if (url.contains("?")) {
                    url += "&sdkUrlConfigParams=" + jsonObject.toString();
                } else {
                    url += "?sdkUrlConfigParams=" + jsonObject.toString();
                }
                Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Url() called, 拼接后的 url：" + url);
            }  catch (JSONException e) {
                // If a put fails, the url keeps its original form without the parameter but is
                // still opened below.
                e.printStackTrace();
            }
            // Opened with a null callback, so this path offers no close listener to the caller.
            WebRouter.getInstance().openWebView(url, null);
            try
            {
                JSONObject dataJson = new JSONObject();
                // The recorded url is the one with sdkUrlConfigParams appended, not the caller's
                // original.
                dataJson.put("url", url);
                ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), dataJson.toString());
            }catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Deprecated
    public static void openLink(String url, boolean closeable)
    {
        // Delegates with needReplaceClose false, screenType 2, requestCode -1 and isH5Games false.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openLink() called, url is " + url);
        openLink(url, closeable, false, 2, -1, false);
    }

    @Deprecated
    public static void openLink(String url, boolean closeable, int screenType)
    {
        // Unlike the other openLink overloads, this one hands the url straight to
        // X5SdkHelper.openUrl, with no empty-url check and no sdkUrlConfigParams appended, and
        // records the url as passed.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openLink() called.");
        X5SdkHelper.openUrl(url, closeable, screenType);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", url);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void openLink(String url, boolean closeable, boolean needReplaceClose, int screenType, int requestCode)
    {
        // Delegates with isH5Games false; openH5Games(url, ...) is the caller that passes true.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openLink() called.");
        openLink(url, closeable, needReplaceClose, screenType, requestCode, false);
    }

    /**
     * 外链：跳转浏览器显示当前页面
     *
     * @param url               页面地址
     * @param closeable         是否显示关闭按钮
     * @param needReplaceClose  是否需要替换关闭
     * @param screenType        屏幕对齐模式，竖屏/横屏
     * @param requestCode       请求码，是否需要ActivityResult回调
     * @param isH5Games         是否为 h5 游戏拉起
     */
    public static void openLink(String url, boolean closeable, boolean needReplaceClose, int screenType, int requestCode, boolean isH5Games)
    {
        // Mirrors the four-argument openH5Url: encode the options, append them as
        // sdkUrlConfigParams, open via WebRouter, record the final url. Here sdk_openType is 1 and
        // sdk_backup carries needReplaceClose.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openLink() called.");
        JSONObject jsonObject = new JSONObject();
        // A null or empty url returns before anything is opened or recorded.
        if (TextUtils.isEmpty(url)) {
            Log.e("Q1SDK_SDK", "Q1PlatformInnerSDK.openLink() fail, url is null!!");
            return;
        } else {
            try {
                jsonObject.put("sdk_closeable", closeable);
                jsonObject.put("sdk_backup", needReplaceClose);
                jsonObject.put("sdk_screenType", screenType);
                // requestCode travels only inside the url JSON; this method does not register it
                // anywhere else.
                jsonObject.put("sdk_requestCode", requestCode);
                jsonObject.put("sdk_isH5Games", isH5Games);
                jsonObject.put("sdk_openType", 1);
                // Same "?" versus "&" rule as openH5Url, e.g. "page?a=1" gains
                // "&sdkUrlConfigParams=" followed by the JSON.
                if (url.contains("?")) {
                    url += "&sdkUrlConfigParams=" + jsonObject.toString();
                } else {
                    url += "?sdkUrlConfigParams=" + jsonObject.toString();
                }
                Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openLink() called, 拼接后的 url：" + url);
            }  catch (JSONException e) {
                e.printStackTrace();
            }
            // The callback argument is null on this path as well.
            WebRouter.getInstance().openWebView(url, null);
            try
            {
                JSONObject dataJson = new JSONObject();
                dataJson.put("url", url);
                // The recorded url includes the appended parameter.
                ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), dataJson.toString());
            }catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * 发起支付
     *
     * @param payParams 支付参数
     */
    public static void pay(PayParams payParams)
    {
        // Logs twice, then hands the PayParams to PluginManager; the payload is the Gson form of
        // payParams taken after that call returns.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.pay() called.");
        SDKLogUtils.i("Q1PlatformInnerSDK.pay() called.");
        PluginManager.sharedInstance().pay(payParams);
        ApiTestingData.setSDKPayDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(payParams));
    }

    /**
     * The adapter is passed to PluginManager but is not part of the payload; only payParams is
     * serialized.
     */
    public static void pay(IPayAdapter payAdapter, PayParams payParams)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.pay() called.");
        SDKLogUtils.i("Q1PlatformInnerSDK.pay() called.");
        PluginManager.sharedInstance().pay(payAdapter, payParams);
        ApiTestingData.setSDKPayDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(payParams));
    }

    /**
     * Forwards to PluginManager.register and, unlike login, hands nothing to ApiTestingData.
     */
    public static void register()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.register() called.");
        PluginManager.sharedInstance().register();
    }

    /**
     * Login starts in PluginManager; any result arrives through callbacks registered elsewhere,
     * and the payload is empty.
     */
    public static void login()
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.login() called.");
        PluginManager.sharedInstance().login();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The adapter goes to PluginManager but is not recorded.
     */
    public static void login(ILoginAdapter loginAdapter)
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.login(ILoginAdapter adapter) called.");
        PluginManager.sharedInstance().login(loginAdapter);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The four logout overloads differ only in whether an adapter and/or a LogoutType is passed
     * on; none of them records those arguments.
     */
    public static void logout()
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.logout() called.");
        PluginManager.sharedInstance().logout();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The LogoutType is forwarded unchanged.
     */
    public static void logout(LogoutType logoutType)
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.logout() called.");
        PluginManager.sharedInstance().logout(logoutType);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void logout(ILoginAdapter loginAdapter)
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.logout() called.");
        PluginManager.sharedInstance().logout(loginAdapter);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Both adapter and LogoutType are forwarded to the matching PluginManager overload.
     */
    public static void logout(ILoginAdapter loginAdapter, LogoutType logoutType)
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.logout(adapter,logoutType) called.");
        PluginManager.sharedInstance().logout(loginAdapter, logoutType);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * switchAccount, with or without an adapter, records an empty payload.
     */
    public static void switchAccount()
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.switchAccount() called.");
        PluginManager.sharedInstance().switchAccount();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void switchAccount(ILoginAdapter loginAdapter)
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.switchAccount() called.");
        PluginManager.sharedInstance().switchAccount(loginAdapter);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Maps to PluginManager.exit, not to a method named exitProject.
     */
    public static void exitProject()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.exitProject() called.");
        PluginManager.sharedInstance().exit();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Forwards to PluginManager.authentication with no arguments.
     */
    public static void authentication()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.authentication() called.");
        PluginManager.sharedInstance().authentication();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * The user center is shown from a runnable handed to the MAIN pool through
     * handleViewOnUiThread; the payload is handed over after the runnable has been scheduled.
     */
    public static void showUserCenter()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showUserCenter() called.");

        handleViewOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                PluginManager.sharedInstance().showUserCenter();
            }
        });
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Forwards to PluginManager.visitorUpgrade with no arguments.
     */
    public static void visitorUpgrade()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.visitorUpgrade() called.");
        PluginManager.sharedInstance().visitorUpgrade();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Posts a null value on the hideFloatBall bus channel from the MAIN pool; the value carries no
     * data, only the event itself. Here the payload is handed over before scheduling, the reverse
     * of showUserCenter.
     */
    public static void hideFloatBall()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.hideFloatBall() called.");
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        handleViewOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                LiveDataBus.get().with(BusForeverConstant.User.hideFloatBall).postValue(null);
            }
        });

    }

    /**
     * Same as hideFloatBall but on the showFloatBall channel.
     */
    public static void showFloatBall()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showFloatBall() called.");
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        handleViewOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                LiveDataBus.get().with(BusForeverConstant.User.showFloatBall).postValue(null);
            }
        });

    }

    /**
     * Forwards to PluginManager.showAddictionTip.
     */
    public static void showAddictionTip()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showAddictionTip() called.");
        PluginManager.sharedInstance().showAddictionTip();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Posts to the showUpdatePassDialog channel directly on the calling thread, without
     * handleViewOnUiThread as the float-ball methods use.
     */
    public static void showChangeAccountPassword()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showChangeAccountPassword() called.");
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        LiveDataBus.get().with(BusForeverConstant.User.showUpdatePassDialog).postValue(null);
    }

    /**
     * Builds the request url from seedId and adClickParams with StringUtil.getAdUrl and sends it
     * through Q1HttpUtils.execute. The payload stores seedId under the key "url" and the params
     * object under "params"; the built request url itself is not recorded.
     */
    public static void adClick(String seedId, AdClickParams adClickParams)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.adClick() called.");
        String requestUrl = StringUtil.getAdUrl(seedId, adClickParams);
        Q1HttpUtils.sharedInstance().execute(requestUrl);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", seedId);
            jsonObject.put("params", adClickParams);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化 SDK
     * <p>
     * 已废弃，请使用 {@link #init(Application, SdkConfig)}
     *
     * @param activity activity
     * @param config   配置项
     */
    @Deprecated
    public static void init(Activity activity, SdkConfig config)
    {
        // step 1，注入 Application
        AppInitializer.getInstance(activity.getApplication()).discoverAndInitialize();

        // step 2，注入 Context
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);

        // step 3，初始化插件管理
        PluginManager.sharedInstance().init(activity);
        // step 4，注入 初始化模式
        Q1Sdk.sharedInstance().setInitEnum(InitEnum.FROM_ACTIVITY);
        // step 5，初始化 SDK
        Q1Sdk.sharedInstance().init(config);

        // Same order as init(Application) except that the activity is stored in ContextRepository
        // before PluginManager.init and the mode is FROM_ACTIVITY; the config is serialized and
        // AutoTestQ1Callback installed only after Q1Sdk.init.
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(config));
        AutoTestQ1Callback.setCallback();
    }

    /**
     * 是否显示协议按钮
     *
     * @return true ，显示，false 则不显示
     */
    public static boolean isAgreementBtnShow()
    {
        // Query methods share one pattern: compute the result, hand over an empty call payload,
        // pass {"result": value} through setSDKLoginDataCallback, and return the same value. For
        // example a false flag yields {"result":false}.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.isAgreementBtnShow() called.");
        boolean result = CacheFactory.obtainUseCase(ConfigUseCase.class).showGameAgreementBtn();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 配置中的公司名称
     */
    public static String getCompanyName()
    {
        // Plain pass-through to ConfigUseCase.getCompany; nothing is handed to ApiTestingData for
        // this getter.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getCompanyName() called.");
        return CacheFactory.obtainUseCase(ConfigUseCase.class).getCompany();
    }

    public static Q1Configuration getConfiguration()
    {
        // Plain pass-through to ConfigurationRepository; nothing is recorded.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getConfiguration() called.");
        return CacheFactory.obtainRepository(ConfigurationRepository.class).getConfiguration();
    }

    public static boolean isChannelSDK()
    {
        // Returns Q1Sdk's answer directly, with no logging or recording.
        return Q1Sdk.sharedInstance().isChannelSDK();
    }

    public static void setMomentCallback(IQ1ThirdCallback callback)
    {
        // The callback object is stored by PluginManager; the payload is empty.
        PluginManager.sharedInstance().setMomentCallback(callback);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void publish(PublishMetaData metaData)
    {
        // metaData is forwarded but not serialized into the payload.
        PluginManager.sharedInstance().publish(metaData);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void momentOpen()
    {
        // Forwards to PluginManager.momentOpen with no arguments.
        PluginManager.sharedInstance().momentOpen();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void closeWithTitle(String closeBtnTitle, String compatibleTitle)
    {
        // The payload stores closeBtnTitle under "title" and compatibleTitle under "content".
        PluginManager.sharedInstance().closeWithTitle(closeBtnTitle, compatibleTitle);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", closeBtnTitle);
            jsonObject.put("content", compatibleTitle);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the most specific settings screen the platform offers and falls back to the general
     * settings screen when no activity can handle it.
     */
    public static void openNotificationSetting()
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.openNotificationSetting() called.");
        try
        {
            Intent intent = new Intent();
            // Android 8.0 及以上直接打开应用的通知设置页
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getPackName());
            } else {
                // Below API 26 there is no per-app notification settings action, so the app
                // details screen is opened with a "package:" URI built from the package name
                // AppUtils returns.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + AppUtils.getPackName()));
            }
            // Started from the top activity without FLAG_ACTIVITY_NEW_TASK, unlike openAppSetting.
            Q1ContextWrapper.getTopActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when the chosen screen has no handler; an exception thrown by this fallback
            // start is not caught here and reaches the caller.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            Q1ContextWrapper.getTopActivity().startActivity(intent);
        }
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Opens the app details screen; FLAG_ACTIVITY_NEW_TASK is set on both the primary and the
     * fallback intent.
     */
    public static void openAppSetting()
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.openAppSetting() called.");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + AppUtils.getPackName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Q1ContextWrapper.getTopActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback to the general settings screen when the details screen cannot be resolved.
            Intent newIntent = new Intent(Settings.ACTION_SETTINGS);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Q1ContextWrapper.getTopActivity().startActivity(newIntent);
        }
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * Returns PluginManager's answer for the key, with no logging or recording.
     */
    public static boolean isSupport(String key)
    {
        return PluginManager.sharedInstance().isSupport(key);
    }

    /**
     * Stores the entity through Q1HelperUtils; nothing is recorded.
     */
    public static void storeUnitySDKEvent(UnitySDKEventEntity entity)
    {
        Q1HelperUtils.setUnitySDKEvent(entity);
    }

    /**
     * The payload is the Gson form of the ThirdEntity; the activity is not recorded.
     */
    public static void thirdInit(Activity activity, ThirdEntity entity)
    {
        PluginManager.sharedInstance().thirdInit(activity, entity);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(entity));
    }



    /**
     * Single hop to the MAIN pool of ThreadPoolSchedulerDef, used by showUserCenter, the
     * float-ball methods, showShareDialog and openSchemeUrl. It returns nothing, so callers cannot
     * wait for or cancel the runnable.
     */
    public static void handleViewOnUiThread(Runnable runnable)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.handleViewOnUiThread() called.");
        ThreadPoolSchedulerDef.getInstance().getPoolService()
                .threadPool(ThreadPoolType.MAIN).run(runnable);
    }

    /**
     * 是否显示注销按钮
     *
     * @return true ，显示，false 则不显示
     */
    public static boolean isLogoffBtnShow()
    {
        // The flag comes from ConfigUseCase.showGameLogoutBtn and follows the same
        // record-then-return pattern as isAgreementBtnShow.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.isLogoffBtnShow() called.");
        boolean result = CacheFactory.obtainUseCase(ConfigUseCase.class).showGameLogoutBtn();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Deprecated
    public static void setSdkType(SdkTypeEnum type)
    {
        // Only logs; the type argument is ignored and nothing is recorded.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.setSdkType() called.");
    }

    /**
     * 设置 SDK 使用的服务环境
     *
     * @param environmentType 环境类型
     */
    public static void setEnvironment(int environmentType)
    {
        // The int is forwarded to Q1Sdk unchanged and recorded under "environment"; no range check
        // is made here.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.environment() called, environment is " + environmentType);
        Q1Sdk.sharedInstance().setEnvironment(environmentType);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("environment", environmentType);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @return 实名认证状态值
     */
    public static int getIdAuth()
    {
        // Returns PluginManager's raw int; isIdAuth further down reduces the same value to a
        // boolean.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getIdAuth() called.");
        int result = PluginManager.sharedInstance().getIdAuth();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 实名状态值
     */
    public static int getRealNameStatus()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getRealNameStatus() called.");
        // Raw status from PluginManager, returned and recorded as {"result": value}.
        int result = PluginManager.sharedInstance().getRealNameStatus();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return true 为游客
     */
    public static boolean isVisitor()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.isVisitor() called.");
        // The visitor flag comes from PluginManager and is recorded before it is returned.
        boolean result = PluginManager.sharedInstance().isVisitor();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 是否需要显示隐私协议
     */
    public static boolean shouldShowPrivacyPolicy()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.shouldShowPrivacyPolicy() called.");
        // The answer is read from PrivacyRepository.shouldAgreePrivacyPolicy rather than computed
        // here.
        boolean result = CacheFactory.obtainRepository(PrivacyRepository.class).shouldAgreePrivacyPolicy();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否显示渠道隐私
     */
    public static boolean shouldShowChannelPrivacyPolicy()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.shouldShowChannelPrivacyPolicy() called.");
        // Read from PrivacyRepository.isShowChannelPrivacy and recorded like the other query
        // methods.
        boolean result = CacheFactory.obtainRepository(PrivacyRepository.class).isShowChannelPrivacy();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 展示隐私协议弹窗
     *
     * @param privacyPolicyCallback 自定义业务方的同意或拒绝事件
     */
    public static void showComplianceView(PrivacyPolicyCallback privacyPolicyCallback)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showComplianceView() called.");
        // Records before asking UIManager to show the PrivacyPolicyDialog; the callback goes to
        // the window unchanged.
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        UIManager.getInstance().show(CommonUIWindow.PrivacyPolicyDialog, privacyPolicyCallback);
    }

    /**
     * 展示渠道隐私协议弹窗
     *
     * @param privacyPolicyCallback 自定义业务方的同意或拒绝事件
     */
    public static void showChannelPrivacyPolicy(PrivacyPolicyCallback privacyPolicyCallback)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showChannelPrivacyPolicy() called.");
        // Here the window is shown first and recorded afterwards, the opposite order to
        // showComplianceView.
        UIManager.getInstance().show(CommonUIWindow.ChannelPrivacyPolicyDialog, privacyPolicyCallback);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * @return 三方接入的参数
     */
    public static PropertiesManager getSDKProperties()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getSDKProperties() called.");
        // Returns PluginManager's properties object; nothing is recorded.
        return PluginManager.sharedInstance().getProperties();
    }

    /**
     * @return true 为模拟器
     */
    public static boolean isSimulator()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.isSimulator() called.");
        // The emulator check is delegated to DeviceRepository.isEmulator.
        boolean result = CacheFactory.obtainRepository(DeviceRepository.class).isEmulator();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return true 则禁止登陆
     */
    public static boolean isForbidLogin()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.isForbidLogin() called.");
        // Delegated to EmulatorHelper.isForbidLogin and recorded before returning.
        boolean result = EmulatorHelper.isForbidLogin();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return true 则禁止注册
     */
    public static boolean isForbidRegister()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.isForbidRegister() called.");
        // The recorded result and the returned value come from two separate
        // EmulatorHelper.isForbidRegister calls.
        boolean result = EmulatorHelper.isForbidRegister();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return EmulatorHelper.isForbidRegister();
    }

    /**
     * @return 是否实名
     */
    public static boolean isIdAuth()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.isIdAuth() called.");
        // Any nonzero getIdAuth value counts as authenticated: 0 gives false, while 1 or -1 gives
        // true.
        boolean result = PluginManager.sharedInstance().getIdAuth() != 0;
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @deprecated 接口取消，仅输出日志
     */
    @Deprecated
    public static void bindGame(String appId)
    {
        // Only logs; appId is ignored.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.bindGame() called.");
    }

    @Deprecated
    public static void setReporterInfo()
    {
        // Only logs; no reporter information is changed.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.setReporterInfo() called,同步渠道方法");
    }

    public static String getAndroidId()
    {
        // The id comes from DeviceUseCase; a null result makes JSONObject.put drop the key, so the
        // callback payload would be {}.
        String result = CacheFactory.obtainUseCase(DeviceUseCase.class).getAndroidId();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static String getModel()
    {
        // The model string from AppUtils is recorded and returned unchanged.
        String result = AppUtils.getModel();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @deprecated 仅输出日志
     */
    @Deprecated
    public static void startApp(String appTitle)
    {
        // Only logs; appTitle is ignored.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.startApp() called.");
    }

    /**
     * @deprecated 使用 {@link #showRegulatoryView(Q1PlatformEnum.RegulatoryType)} 替代
     */
    @Deprecated
    public static void showLogoffPage()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showLogoffPage() called.");
        // Delegates with SHOW_LOGOFF_PAGE; only showRegulatoryView's own entry is recorded, since
        // this wrapper records nothing itself.
        showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_LOGOFF_PAGE);
    }

    /**
     * @deprecated 使用 {@link #showRegulatoryView(Q1PlatformEnum.RegulatoryType)} 替代
     */
    @Deprecated
    public static void showAgreementPage()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showAgreementPage() called.");
        // Delegates with SHOW_AGREEMENT_PAGE and, like showLogoffPage, records nothing itself.
        showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_AGREEMENT_PAGE);
    }

    /**
     * @deprecated 使用 {@link #showRegulatoryView(Q1PlatformEnum.RegulatoryType)} 替代
     */
    @Deprecated
    public static void showAgeUi()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showAgeUi() called.");
        // Unlike showLogoffPage and showAgreementPage, this wrapper records its own call after
        // showRegulatoryView has recorded one, so two entries result.
        showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_SDK_AGE_VIEW);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * @deprecated 使用 {@link #showRegulatoryView(Q1PlatformEnum.RegulatoryType)} 替代
     */
    @Deprecated
    public static void closeAgeUi()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.closeAgeUi() called.");
        // Delegates with HIDE_SDK_AGE_VIEW and also records itself, giving two entries.
        showRegulatoryView(Q1PlatformEnum.RegulatoryType.HIDE_SDK_AGE_VIEW);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * 根据传进来的type值，可展示对应的合规view，
     *
     * @param regulatoryType 传递要显示的view，型为：
     *                       {@link Q1PlatformEnum.RegulatoryType}
     */
    public static void showRegulatoryView(Q1PlatformEnum.RegulatoryType regulatoryType)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showRegulatoryView() called, typeEnum is " + regulatoryType);

        // The type is set on the showRegulatoryView bus channel with setValue on the calling
        // thread, whereas the float-ball methods use postValue from the MAIN pool.
        LiveDataBus.get()
                .with(BusForeverConstant.User.showRegulatoryView, Q1PlatformEnum.RegulatoryType.class)
                .setValue(regulatoryType);

        try
        {
            JSONObject jsonObject = new JSONObject();
            // The payload stores the enum's ordinal, e.g. the first constant gives 0, so the
            // recorded number changes if constants are reordered. A null type has already been set
            // on the bus and then throws NullPointerException here, which the JSONException
            // handler does not catch.
            jsonObject.put("regulatoryType", regulatoryType.ordinal());
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 已不再跳转，仅输出提示日志，请使用 {@link #openReview()}
     */
    @Deprecated
    public static boolean tapTapOpenReviewInTapTap(final String appId)
    {
        // Always returns false and opens nothing; appId is ignored.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.tapTapOpenReviewInTapTap() tapTapOpenReviewInTapTap, 请升级TapV4版本，调用openReview() 方法");

        return false;
    }

    /**
     * 打开应用评价页面
     */
    public static void openReview()
    {
        // Forwards to PluginManager.openReview with no arguments.
        PluginManager.sharedInstance().openReview();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void setPreferredLanguage(TapTapLanguage language)
    {
        // The language value is forwarded but not recorded.
        PluginManager.sharedInstance().setPreferredLanguage(language);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * SDK 显示 webView
     */
    public static void openH5Games(final Activity activity, String url, final H5Callback h5Callback)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Games() called.");
        // Delegates with isFullScreen false, then records the url itself; the four-argument form
        // records too when the activity is non-null and the url non-empty, so that case yields two
        // entries.
        openH5Games(activity, url, false, h5Callback);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", url);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * SDK 显示 webView，这个 url 加载的页面，需要按照特定的规范传递参数
     *
     * @param activity     当前页面
     * @param url          页面链接
     * @param isFullScreen 为 true 时添加后立即隐藏页面
     * @param callback     游戏自定义的回调，主要包含 h5 的登陆与支付回调
     */
    public static void openH5Games(final Activity activity, String url, boolean isFullScreen, final H5Callback callback)
    {
        // A null activity is only logged through Q1LogUtils; nothing else happens.
        if (activity == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "openH5Games Activity 不能为空");
            return;
        }

        // A null or empty url leaves everything untouched: no h5Open report, no fragment and no
        // callback change.
        if (!TextUtils.isEmpty(url)) {
            // Reports "h5Open" on the start path before the page is created.
            trackStartEvent(new EventParams.Builder().action("h5Open").build());
            // Each call creates a new fragment and overwrites the static webFragment, so
            // hideH5Games and showH5Games only act on the most recent one; earlier fragments are
            // not removed here.
            webFragment = new GamesWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            webFragment.setArguments(bundle);
            // Added over the activity's content view (android.R.id.content) with the framework
            // FragmentManager returned by getFragmentManager, not a support-library one.
            activity.getFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, webFragment)
                    .commit();
            if (isFullScreen) {
                // A second transaction hides the fragment right after it is added; showH5Games can
                // reveal it later.
                activity.getFragmentManager().beginTransaction().hide(webFragment).commit();
            }

            // The H5 callback is replaced only after the fragment transactions have been
            // committed.
            OtherCallbackManager.getInstance().setH5Callback(callback);
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", url);
                ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
            }catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * SDK 显示 webView，这个 url 加载的页面，需要按照特定的规范传递参数
     *
     * @param url           页面链接
     * @param screenType    屏幕对齐模式，竖屏/横屏
     * @param requestCode   请求码，是否需要ActivityResult回调
     * @param callback      游戏自定义的回调，主要包含 h5 的登陆与支付回调
     */
    public static void openH5Games(String url, final int screenType, final int requestCode, final H5Callback callback)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openH5Games() called.");

        // An empty url skips the report, the openLink call and the callback update alike.
        if (!TextUtils.isEmpty(url)) {
            trackStartEvent(new EventParams.Builder().action("h5Open").build());
            // Goes through openLink with closeable false, needReplaceClose true and isH5Games
            // true, so sdk_isH5Games is true in the appended JSON; no fragment is created and
            // webFragment is left as it is.
            openLink(url, false, true, screenType, requestCode, true);
            OtherCallbackManager.getInstance().setH5Callback(callback);
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", url);
                ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
            }catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏 SDK 显示的 webview 页面，仅隐藏，不销毁
     */
    public static void hideH5Games(final Activity activity)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.hideH5Games() called.");
        // Both guards only log through Q1LogUtils and return; hiding keeps the fragment and its
        // page in place.
        if (activity == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "hideH5Games Activity 不能为空");
            return;
        }

        if (webFragment == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "hideH5Games webFragment 不能为空");
            return;
        }

        // The hide is applied through the given activity's FragmentManager, which should be the
        // one the fragment was added to.
        activity.getFragmentManager()
                .beginTransaction()
                .hide(webFragment)
                .commit();
    }

    /**
     * 显示 SDK 显示的 webview 页面，仅显示，不销毁
     */
    public static void showH5Games(final Activity activity)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showH5Games() called.");
        // Same guards as hideH5Games; showing reuses the fragment kept in webFragment.
        if (activity == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "showH5Games Activity 不能为空");
            return;
        }

        if (webFragment == null) {
            Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "showH5Games webFragment 不能为空");
            return;
        }

        activity.getFragmentManager()
                .beginTransaction()
                .show(webFragment)
                .commit();
    }

    /**
     * 向 H5 游戏页面触发事件
     */
    public static void h5GameTriggerEvent(String eventName, String data)
    {
        // Passes the event name and data string to WebAppInterface; nothing is logged or recorded.
        WebAppInterface.getInstance().triggerEvent(eventName, data);
    }

    /**
     * 显示红包浮窗
     */
    public static void showRedPacketView()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showRedPacketView() called.");
        // Forwards to PluginManager.showRedPacket.
        PluginManager.sharedInstance().showRedPacket();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * @param callback 点击事件回调
     */
    public static void setClickCallback(ClickCallback callback)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.setClickCallback() called.");
        // Stored in OtherCallbackManager, the same manager that holds the H5 callback; nothing is
        // recorded.
        OtherCallbackManager.getInstance().setClickCallback(callback);
    }

    /**
     * @param radid
     * @param rsid
     */
    public static void setRadidAndRsid(String radid, String rsid)
    {
        // Logs both values in clear text, then stores them in AdInfoRepository; nothing is
        // recorded.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.setRadidAndRsid() called." + "radid:  " + radid + ", rsid: " + rsid);
        CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(radid, rsid);
    }

    /**
     * 使用当前 Activity 检查游戏更新
     *
     * @param callback 结果回调
     */
    public static void updateGame(IQ1ThirdCallback callback)
    {
        // Uses the activity held by ContextRepository, which this class fills in init(Activity),
        // setActivity and setMainActivity.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        PluginManager.sharedInstance().updateGame(activity, callback);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * @return 对应 key 的配置值
     */
    public static String getConfigValueForKey(String key)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getConfigValueForKey() called. key: " + key);
        // Here the call payload is the raw key string rather than a JSON object, and the result is
        // wrapped as {"result": value}; a null result leaves that object as {}.
        String result = CacheFactory.obtainUseCase(ParamsValueForKeyUseCase.class).getConfigValueForKey(key);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), key);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 所有在 ext_key 中配置的key
     */
    public static String getExtParams()
    {
        // Returns the configured ext keys as one string from ConfigUseCase; no logging precedes
        // it.
        String result = CacheFactory.obtainUseCase(ConfigUseCase.class).getExtKeys();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询图片 id 的审核状态
     *
     * @param imageId  图片 id
     * @param callback 审核状态的回调
     */
    public static void getImageReviewStatus(String imageId, IQ1Callback<ImageStatusResult> callback)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getImageReviewStatus() called.");
        // The status arrives through the callback; this method records only the imageId, and does
        // so through setSDKInitDataCall rather than the login variant.
        CacheFactory.obtainUseCase(UploadImageUseCase.class).getImageReviewStatus(imageId, callback);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imageId", imageId);
            ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片上传弹窗
     *
     * @param title     弹窗的提示文字内容
     * @param desc      弹窗的提示文字描述，描述具体上传的图片内容
     * @param apiImgUrl 上传图片的后台验证接口，游戏自建
     * @param userId    用户 ID
     * @param sessionId 用户 token
     * @param imageId   图片 id
     */
    public static void uploadImage(String title, String desc, String apiImgUrl, String userId,
                                   String sessionId, int type, String imageId)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.uploadImage() called, imageId is " + imageId);
        // Passes false as the final isH5Request argument.
        CacheFactory.obtainUseCase(UploadImageUseCase.class)
                .showImageDialog(title, desc, apiImgUrl, userId, sessionId, type, imageId, false);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void uploadImage(String title, String desc, String apiImgUrl, String userId,
                                   String sessionId, int type, String imageId, boolean isH5Request)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.uploadImage() called, imageId is " + imageId);
        // Same as the seven-argument form but lets the caller set isH5Request.
        CacheFactory.obtainUseCase(UploadImageUseCase.class)
                .showImageDialog(title, desc, apiImgUrl, userId, sessionId, type, imageId, isH5Request);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * 显示图片上传弹窗，不带图片 id
     *
     * @param title     弹窗的提示文字内容
     * @param desc      弹窗的提示文字描述，描述具体上传的图片内容
     * @param apiImgUrl 上传图片的后台验证接口，游戏自建
     * @param userId    用户 ID
     * @param sessionId 用户 token
     */
    @Deprecated
    public static void uploadImage(String title, String desc, String apiImgUrl, String userId,
                                   String sessionId, int type)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.uploadImage() called.");
        // Deprecated form without an image id; passes "" as imageId and false as isH5Request.
        CacheFactory.obtainUseCase(UploadImageUseCase.class)
                .showImageDialog(title, desc, apiImgUrl, userId, sessionId, type, "", false);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void setQ1Callback(Q1Callback q1Callback)
    {
        // Registers the callback twice over: as a sticky privacy-state observer with InitObserver
        // and through GameConfigRepository.addQ1Callback; nothing is recorded.
        InitObserver.registerPrivacyStateObserverSticky(q1Callback);
        CacheFactory.obtainRepository(GameConfigRepository.class).addQ1Callback(q1Callback);
    }

    public static String sdkVersion()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.sdkVersion() called.");
        // Records before returning; the version string is read from AppUtils once for the payload
        // and once more for the return value.
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", AppUtils.getVersion());
            ApiTestingData.setSDKLoginDataCallback(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return AppUtils.getVersion();
    }

    public static void showShareDialog(final Activity activity, final ThirdShareInfo thirdShareInfo)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.showShareDialog() called");
        // The source is set to 2 on a non-null share info before the dialog sees it; a null info
        // is still passed on to UIManager.
        if (thirdShareInfo != null) {
            thirdShareInfo.setSource(2);
        }
        handleViewOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // The dialog is shown from the MAIN pool with the activity captured from the
                // arguments.
                UIManager.getInstance().show(CommonUIWindow.ThirdShareDialog, activity, thirdShareInfo);
            }
        });
        // The payload serializes the share info after setSource has run, so it includes the
        // updated source.
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(thirdShareInfo));
    }

    public static void showUpdateApkDialog(String apkUrl, String versionName, boolean isForceUpdate)
    {
        // isForceUpdate is recorded under the key "isMandatoryUpdate" and apkUrl under "url",
        // alongside versionName.
        Q1Sdk.sharedInstance().showUpdateApkDialog(apkUrl, versionName, isForceUpdate);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", apkUrl);
            jsonObject.put("versionName", versionName);
            jsonObject.put("isMandatoryUpdate", isForceUpdate);
            ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void showUpdateDialog()
    {
        // Asks Q1Sdk for the update dialog with false and no url or version; recorded with an
        // empty payload.
        Q1Sdk.sharedInstance().showUpdateApkDialog(false);
        ApiTestingData.setSDKInitDataCall(ApiTestingData.getCurrentMethodName(), "");
    }


    // ********** thinking 相关上报 **********

    /**
     * 上报事件
     *
     * @param action 事件
     * @param extra  扩展参数
     */
    @Deprecated
    public static void trackEvent(String action, String extra)
    {
        // Sends action and extra both to ReportDataHelper.track and to PluginManager.track; only
        // the action is recorded, not the extra.
        ReportDataHelper.track(action, extra);
        PluginManager.sharedInstance().track(action, extra);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 走 start 上报
     */
    @Deprecated
    public static void trackStartEvent(EventParams eventParams)
    {
        // The extra string is split into a map by ReportUtils.decomposeExtra and the map overload
        // does the report; that overload records its own entry first, so this call yields two: one
        // with the action only, then one with the whole params.
        Map<String, Object> extra = ReportUtils.decomposeExtra(eventParams.getExtra());
        trackStartEvent(eventParams.getAction(), extra);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    public static void trackStartEvent(String action, String extra)
    {
        // Decomposes the extra string itself and reports exactly as the map overload does, so both
        // overloads reach the same targets.
        Map<String, Object> map = ReportUtils.decomposeExtra(extra);
        // THINKING_SDK and BC_START are both added in one builder chain, so a single track() call
        // sends the event to both targets.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(action)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_START)
                .ext(map)
                .track();
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 走 start 上报，同时上报到 thinking
     */
    public static void trackStartEvent(String action, Map<String, Object> extra)
    {
        // Map form: the extra map is handed to the builder as is, without decomposition.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(action)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_START)
                .ext(extra)
                .track();
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 走 user 上报，同时上报到 thinking
     */
    @Deprecated
    public static void trackUserEvent(EventParams eventParams)
    {
        // GameData is derived from the params with event2GameData and the extra is decomposed
        // before the map overload reports; as with trackStartEvent, the inner entry is recorded
        // before this one.
        Map<String, Object> extra = ReportUtils.decomposeExtra(eventParams.getExtra());
        trackUserEvent(eventParams.getAction(), GameData.event2GameData(eventParams), extra);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(eventParams));
    }

    public static void trackUserEvent(String action, GameData gameData, String extra)
    {
        // needSaveRoleInfo is checked first; only when it declines does the selectServer branch
        // run, so an action that both would accept only saves role info.
        if (GameDataManager.getInstance().needSaveRoleInfo(action)) {
            GameDataManager.getInstance().save(gameData);
        } else if (!TextUtils.isEmpty(action)
                && "selectServer".toLowerCase().equals(action.toLowerCase())) {
            // 选服时保存分区信息
            GameDataManager.getInstance().saveServerInfo(gameData.getServerId(), gameData.getServerName());
        }
        // The extra string is turned into a map only after the role or server data has been saved.
        Map<String, Object> map = ReportUtils.decomposeExtra(extra);
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(action)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_USER)
                .ext(map)
                .track();
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void trackUserEvent(String action, GameData gameData, Map<String, Object> extra)
    {
        // Logged under the Q1SDK_Channel tag with the whole GameData serialized.
        Log.i("Q1SDK_Channel", "trackUserEvent 的数据：action:" + action + ", gameData:" + GsonUtils.toJson(gameData));
        // The selectServer test ignores case: "SelectServer" and "SELECTSERVER" both lower-case to
        // "selectserver" and match. gameData must be non-null on that branch, because getServerId
        // is called on it.
        if (GameDataManager.getInstance().needSaveRoleInfo(action)) {
            GameDataManager.getInstance().save(gameData);
        } else if (!TextUtils.isEmpty(action)
                && "selectServer".toLowerCase().equals(action.toLowerCase())) {
            // 选服时保存分区信息
            GameDataManager.getInstance().saveServerInfo(gameData.getServerId(), gameData.getServerName());
        }
        // Targets THINKING_SDK and BC_USER, the user counterpart of the BC_START target used by
        // trackStartEvent.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(action)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_USER)
                .ext(extra)
                .track();
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    // ********** 以下为 GameReportApi 的上报接口 **********

    public static void trackStartEventV2(final String taId, HashMap<String, Object> properties, HashMap<String, Object> superProperties)
    {

        // The V2 methods pass straight through to GameReportApi and, unlike the older track
        // methods, hand nothing to ApiTestingData.
        GameReportApi.trackStartEvent(taId, properties, superProperties);
    }

    /**
     * Game 版本：上报 user 事件
     */
    public static void trackUserEventV2(final String taId, HashMap<String, Object> properties, HashMap<String, Object> superProperties)
    {
        // Pass-through to GameReportApi.trackUserEvent with the same arguments.
        GameReportApi.trackUserEvent(taId, properties, superProperties);
    }

    /**
     * Game 版本：上报Thinking事件
     */
    public static void trackThinkingEventV2(final String taId, HashMap<String, Object> properties, HashMap<String, Object> superProperties)
    {
        // Pass-through to GameReportApi.trackThinkingEvent.
        GameReportApi.trackThinkingEvent(taId, properties, superProperties);
    }

    /**
     * Game 版本：上报预置事件
     */
    public static void trackPresetEventV2(final String taId, ReportBuilder builder)
    {
        // The ReportBuilder is forwarded untouched with the taId.
        GameReportApi.trackPresetEvent(taId, builder);
    }

    /**
     * Game 版本：处理 thinking 属性
     */
    public static String handleThinkingPropertiesV2(String key, String values)
    {
        // Returns GameReportApi's result for the key and values unchanged.
        return GameReportApi.handleThinkingProperties(key, values);
    }

    public static void unlock(String achievementId)
    {
        // The achievement id is forwarded and recorded under "achievementId".
        PluginManager.sharedInstance().unlock(achievementId);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("achievementId", achievementId);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void increment(String achievementId, int steps)
    {
        // Both the id and the step count are recorded; steps is not range-checked here, so zero or
        // negative values are forwarded as given.
        PluginManager.sharedInstance().increment(achievementId, steps);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("achievementId", achievementId);
            jsonObject.put("steps", steps);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void showAchievements()
    {
        // Forwards to PluginManager.showAchievements with no arguments.
        PluginManager.sharedInstance().showAchievements();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void setAchievementCallback(IQ1ThirdCallback callback)
    {
        // The callback is stored by PluginManager; the payload is empty.
        PluginManager.sharedInstance().setAchievementCallback(callback);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void setToastEnable(boolean toastEnable)
    {
        // The flag is forwarded and recorded under "toastEnable".
        PluginManager.sharedInstance().setToastEnable(toastEnable);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("toastEnable", toastEnable);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void openShare(Activity activity, ThirdShareInfo thirdShareInfo)
    {
        // The payload is the Gson form of the share info; the activity is not recorded.
        PluginManager.sharedInstance().openShare(activity, thirdShareInfo);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(thirdShareInfo));
    }

    public static void openScene(String sceneId)
    {
        // The scene id is forwarded and recorded under "sceneId".
        PluginManager.sharedInstance().openScene(sceneId);
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sceneId", sceneId);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void fetchNotification()
    {
        // Forwards to PluginManager.fetchNotification with no arguments.
        PluginManager.sharedInstance().fetchNotification();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void close()
    {
        // Forwards to PluginManager.close; this does not touch the H5 fragment or webviews opened
        // by this class.
        PluginManager.sharedInstance().close();
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    public static void openSchemeUrl(final String schemeUrl, final HashMap<String, String> params)
    {
        // The scheme is opened from the MAIN pool while recording happens on the calling thread;
        // only the scheme string is recorded, not params.
        handleViewOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                WebHelper.openSchemeUrl(schemeUrl, params);
            }
        });
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scheme", schemeUrl);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void loadAd(UnionAdParam unionAdParam, DefaultAdCallback callback)
    {
        // The ad load is delegated to Q1UnionAdLibrary; the payload is the Gson form of the ad
        // parameters.
        Q1UnionAdLibrary.loadAd(unionAdParam, callback);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(unionAdParam));
    }

    public static void showAd(UnionAdParam unionAdParam, DefaultAdCallback callback)
    {
        // Same recording as loadAd, for showAd.
        Q1UnionAdLibrary.showAd(unionAdParam, callback);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(unionAdParam));
    }

    public static void loadAndShowAD(UnionAdParam unionAdParam, DefaultAdCallback callback)
    {
        // Same recording as loadAd, for the combined load-and-show call.
        Q1UnionAdLibrary.loadAndShowAD(unionAdParam, callback);
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), GsonUtils.toJson(unionAdParam));
    }

    public static void setInnerCallback(ChannelInnerDefaultCallback callback)
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.setInnerCallback() called.");
        // Stored by PluginManager and readable back through getDefaultCallback; nothing is
        // recorded.
        PluginManager.sharedInstance().setInnerCallback(callback);
    }

    public static ChannelInnerDefaultCallback getDefaultCallback()
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.getDefaultCallback() called.");
        // Returns whatever PluginManager currently holds.
        return PluginManager.sharedInstance().getDefaultCallback();
    }

    @Deprecated
    public static SdkConfig getConfig()
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.getConfig() called.");
        // Returns the config converted by Q1Sdk.convertConfig.
        return Q1Sdk.sharedInstance().convertConfig();
    }

    public static String getDouYinOpenExtraInfo()
    {
        SDKLogUtils.i("Q1PlatformInnerSDK.getDouYinOpenExtraInfo() called.");
        // Returns DouYinLinkHelper's open extra info unchanged.
        return DouYinLinkHelper.getOpenExtraInfo();
    }

    @Deprecated
    public static void setActivity(Activity activity)
    {
        // step 1，注入 Application
        AppInitializer.getInstance(activity.getApplication()).discoverAndInitialize();

        // Discovery above uses activity.getApplication(), so a null activity fails there before
        // anything is stored. The activity then goes to Q1Sdk and to ContextRepository, where
        // updateGame and the deprecated requestPermissions read it.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.setActivity() called.");
        Q1Sdk.sharedInstance().setActivity(activity);
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);
    }

    public static void setMainActivity(Activity activity, Q1Callback callback)
    {
        // step 1，注入 Application
        AppInitializer.getInstance(activity.getApplication()).discoverAndInitialize();

        // step 2，注入 Context
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);

        // The activity is stored in ContextRepository before Q1Sdk sees it, then the callback is
        // added through GameConfigRepository.addQ1Callback; unlike setQ1Callback, no sticky
        // privacy observer is registered.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.setMainActivity() called.");
        SDKLogUtils.i("Q1PlatformInnerSDK.setMainActivity() called.");
        Q1Sdk.sharedInstance().setActivity(activity);
        CacheFactory.obtainRepository(GameConfigRepository.class).addQ1Callback(callback);
    }

    public static void openPermissionSetting(int perType)
    {
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.openPermissionSetting() called.");
        // perType is passed to the SettingPermissionDialog window unchanged.
        UIManager.getInstance().show(CommonUIWindow.SettingPermissionDialog, perType);
    }

    @Deprecated
    public static void requestPermissions(String[] permissions, InnerPermissionCallback permissionCallback)
    {
        // Uses the activity held by ContextRepository instead of taking one as an argument.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestPermissions() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestPermissions(
                        CacheFactory.obtainRepository(ContextRepository.class).getActivity(),
                        permissions,
                        permissionCallback
                );
    }

    public static void requestPermissions(Activity activity, String[] permissions, InnerPermissionCallback permissionCallback)
    {
        // Same request with an explicit activity.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestPermissions() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestPermissions(
                        activity,
                        permissions,
                        permissionCallback
                );
    }

    public static void requestPermissions(Activity activity, String tipsContent, String[] permissions, InnerPermissionCallback permissionCallback)
    {
        // Adds tipsContent, which PermissionUseCase receives alongside the permissions.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestPermissions() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestPermissions(
                        activity,
                        tipsContent,
                        permissions,
                        permissionCallback
                );
    }

    public static void requestSdcardPermissionIfNeed(PermissionCallback permissionCallback)
    {
        // The overloads without tips pass an empty string, and every IfNeed variant here passes
        // true as the third argument.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestSdcardPermissionIfNeed() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestSdcardPermissionIfNeed("", permissionCallback, true);
    }

    public static void requestSdcardPermissionIfNeed(String tipsContent, PermissionCallback permissionCallback)
    {
        // Caller-supplied tips replace the empty string; the third argument stays true.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestSdcardPermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestSdcardPermissionIfNeed(tipsContent, permissionCallback, true);
    }

    public static void requestRecordPermissionIfNeed(PermissionCallback permissionCallback)
    {
        // Record-permission request with empty tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestRecordPermissionIfNeed() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestRecordPermissionIfNeed("", permissionCallback, true);
    }

    public static void requestRecordPermissionIfNeed(String tipsContent, PermissionCallback permissionCallback)
    {
        // Record-permission request with caller tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestRecordPermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestRecordPermissionIfNeed(tipsContent, permissionCallback, true);
    }

    public static void requestReadPhoneStatePermissionIfNeed(PermissionCallback permissionCallback)
    {
        // Read-phone-state request with empty tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestReadPhoneStatePermissionIfNeed() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestReadPhoneStatePermissionIfNeed("", permissionCallback, true);
    }

    public static void requestReadPhoneStatePermissionIfNeed(String tipsContent, PermissionCallback permissionCallback)
    {
        // Read-phone-state request with caller tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestReadPhoneStatePermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestReadPhoneStatePermissionIfNeed(tipsContent, permissionCallback, true);
    }

    public static void requestCameraPermissionIfNeed(PermissionCallback permissionCallback)
    {
        // Camera request with empty tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestCameraPermissionIfNeed() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestCameraPermissionIfNeed("", permissionCallback, true);
    }

    public static void requestCameraPermissionIfNeed(String tipsContent, PermissionCallback permissionCallback)
    {
        // Camera request with caller tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestCameraPermissionIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestCameraPermissionIfNeed(tipsContent, permissionCallback, true);
    }

    public static void requestNotificationIfNeed(PermissionCallback permissionCallback)
    {
        // Notification request with empty tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestNotificationIfNeed() called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestNotificationIfNeed("", permissionCallback, true);
    }

    public static void requestNotificationIfNeed(String tipsContent, PermissionCallback permissionCallback)
    {
        // Notification request with caller tips.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.requestNotificationIfNeed(permissionDescription) called.");
        CacheFactory.obtainUseCase(PermissionUseCase.class)
                .requestNotificationIfNeed(tipsContent, permissionCallback, true);
    }

    /**
     * 返回是否已经申请了对应的权限
     */
    public static boolean hasPermission(String... permissions)
    {
        // The varargs become an array; calling with no arguments passes an empty array to
        // PermissionUseCase.hasPermission.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.hasPermission() called.");
        return CacheFactory.obtainUseCase(PermissionUseCase.class)
                .hasPermission(permissions);
    }

    /**
     * 返回是否已经被拒绝申请对应的权限
     */
    public static boolean hasRefusalPermission(String... permissions)
    {
        // Same varargs handling as hasPermission; nothing is recorded for either check.
        Log.i("Q1SDK_SDK", "Q1PlatformInnerSDK.hasRefusalPermission() called.");
        return CacheFactory.obtainUseCase(PermissionUseCase.class)
                .hasRefusalPermission(permissions);
    }
}

/*
 * Adapts the Toutiao AppLog SDK to the BaseAdPlatformManager contract, forwarding register, login,
 * role-creation, purchase and custom events to AppLog and to the GameReportHelper class loaded by
 * reflection. init must run first: it checks that the SDK classes are present, builds the AppLog
 * config, resolves the helper class and sets mInit, which every later reporting method checks
 * before doing anything. Init and channel results are kept in the inherited mAction/mMessage and
 * adChannelInit fields and passed to the base report methods. Most events end in onEventTrack,
 * which chooses between the V3 AppLog call and the base success or failure callbacks.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.common.util.MetaUtils;
import com.q1.common.util.ReflectUtils;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTrackEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

import org.json.JSONObject;

public class ToutiaoAdManagerImpl extends BaseAdPlatformManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "Q1SDK-Toutiao";

    /**
     * Memory-cache key under which init stores AppLog.getSdkVersion() after AppLog.init succeeds.
     */
    public static final String M_KEY_TOUTIAO_VERSION = "TOUTIAO_VERSION ";
    /**
     * First class name tried by initGameReportHelper; GameReportHelperName2 is used only when
     * loading this one throws.
     */
    private static final String GameReportHelperName = "com.bytedance.applog.game.GameReportHelper";

    private static final String GameReportHelperName2 = "com.bytedance.applog.GameReportHelper";

    private Application mApplication;

    /**
     * Gate for every lifecycle and event method; true only after AppLog.init and the helper lookup
     * both complete without throwing.
     */
    private boolean mInit = false;
    /**
     * Helper class that purchase, register and login call by reflection; it stays null while mInit
     * is false.
     */
    private Class<?> mGameReportHelper;

    /**
     * Read from the Q1_AD_GAME_REPORT manifest meta-data during init; when true, createRole sends
     * nothing.
     */
    private boolean isGameReport = false;

    /**
     * Tries the newer helper class name and then the older one, and records a success message in
     * mMessage for init to log. If both lookups fail, the second ClassNotFoundException escapes to
     * init's catch block, which marks init as failed.
     */
    private Class<?> initGameReportHelper() throws ClassNotFoundException {
        // When PatchProxy reports the call as supported, its result is returned and the method
        // body is skipped; the same early-return guard opens most methods below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1048, new Class[0], Class.class);
        if (result.isSupported) {
            return (Class<?>) result.result;
        }
        Class<?> clazz;
        try {
            //com.bytedance.applog.game.GameReportHelper
            clazz = Class.forName(GameReportHelperName);
            mMessage = "头条初始化成功, " + AppLog.getSdkVersion();
        } catch (Exception e) {
            clazz = Class.forName(GameReportHelperName2);
            mMessage = "头条初始化成功, 5.4.0 ";
        }
        return clazz;
    }

    /**
     * Returns the Toutiao app id from manifest meta-data, the same value init passes to
     * InitConfig.
     */
    @Override
    public String adSDKId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1035, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Q1MetaUtils.toutiaoAppId();
    }

    @Override
    public String adSDKName() {
        return ActionConstants.Q1_NAME_TOUTIAO;
    }


    @Override
    public AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_TOUTIAO;
    }

    @Override
    public String adName() {
        return "";
    }

    /**
     * Sets up AppLog only when an app id is configured and needInitAdPlatform() allows it. If that
     * check is false, init still reports success but leaves mInit false, so every event method
     * then returns at once. Any Exception or Error, including a missing class, is caught and
     * reported as an init failure.
     */
    @Override
    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 1036, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mApplication = application;
        String appId = Q1MetaUtils.toutiaoAppId();
        try {
            // Loading InitConfig by name first makes a missing AppLog dependency throw into the
            // catch below, before the AppLog types are used.
            Class.forName("com.bytedance.applog.InitConfig");
            // An empty app id ends init early as a failure, leaving mInit false.
            if (TextUtils.isEmpty(appId)) {
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                mMessage = "未在AndroidManifest配置 Q1_TOUTIAO_APPID";
                trackTouTiaoSdkInit(false);
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }
            Q1LogUtils.d(Q1Tag.Q1_AD, "initTouTiao aid:" + appId);
            boolean needInitAdPlatform = needInitAdPlatform();
            if (needInitAdPlatform) {
                InitConfig config = new InitConfig(appId, "toutiao");
                config.setUriConfig(0);
                config.setLogger(new ILogger() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void log(String msg, Throwable e) {
                        if (PatchProxy.proxy(new Object[]{msg, e}, this, changeQuickRedirect, false, 1049, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Q1LogUtils.d(Q1Tag.Q1_AD, "[AppLog]->" + msg + ", " + e);
                    }
                });
                config.setEnablePlay(true);
                config.setAbEnable(true);
                config.setAutoStart(true);
                config.setMacEnable(false);
                config.setImeiEnable(false);
                BDConvert.getInstance().init(mApplication, AppLog.getInstance());
                // AppLog.init takes the config built above, and the version cache, helper lookup
                // and mInit follow only after it returns without throwing.
                AppLog.init(mApplication, config);

                Q1CacheUtils.setMemoryData(M_KEY_TOUTIAO_VERSION, AppLog.getSdkVersion());

                mGameReportHelper = initGameReportHelper();
                mInit = true;

            }
            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
            // Passing needInitAdPlatform tells the report whether AppLog was actually initialised
            // or only skipped.
            trackTouTiaoSdkInit(needInitAdPlatform);
            isGameReport = MetaUtils.getBoolean("Q1_AD_GAME_REPORT");
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        } catch (Exception | Error e) {
            mInit = false;
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            mMessage = "头条[toutiao SDK] 没有集成, " + e.getMessage();
            Log.i("Q1SDK_TOUTIAO_AD", mMessage);
            trackTouTiaoSdkInit(false);
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }


    /**
     * Always sends the init state through initReportToThinking. It calls initReport, and stores
     * mAction under the toutiao init key, only when Q1SpUtils.isNeedReporterADInitState returns
     * false or Q1Utils.checkIdIsNull returns false.
     */
    private void trackTouTiaoSdkInit(boolean isSdkModuleInit) {
        if (PatchProxy.proxy(new Object[]{isSdkModuleInit ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1038, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        initReportToThinking(isSdkModuleInit);
        if (!Q1SpUtils.isNeedReporterADInitState("q1_ad_toutiao_init_reporter", mAction) || !Q1Utils.checkIdIsNull()) {
            Q1SpUtils.saveReporterAdInitState("q1_ad_toutiao_init_reporter", mAction);
            initReport(isSdkModuleInit);
        }
    }

    /**
     * Reads the channel id from HumeSDK and stores it as radid, with an empty rsid, in
     * AdInfoRepository. On success or failure it sets the channel result fields and calls
     * initChannelReport, so exactly one channel report is sent per call.
     */
    @Override
    public void initChannel(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 1037, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Loading HumeSDK by name makes its absence throw into the catch block, which records
            // the channel init as failed.
            Class.forName("com.bytedance.hume.readapk.HumeSDK");
            String radid = HumeSDK.getChannel(application);
            String rsid = "";
            String version = HumeSDK.getVersion();
            Q1LogUtils.d(Q1Tag.Q1_AD, "getHumeSdkChannelInfo ,radid-->" + radid + ",version-->" + version);

            CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(radid, rsid);

            adChannelInitMsg = "头条SDK广告子包初始化成功";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_SUC;
            initChannelReport();
        } catch (Exception e) {
            adChannelInitMsg = "头条SDK广告子包初始化失败,头条子包HumeSDK没有集成";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_FAIL;
            initChannelReport();
            Q1LogUtils.w(Q1Tag.Q1_AD, "Report Toutiao ChannelId fail. exception msg:" + e.getMessage());
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    /**
     * Forwards the resume to AppLog only after a full init; onPause below follows the same rule.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        AppLog.onResume(mApplication);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        AppLog.onPause(mApplication);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setPrivacyStatus(int status) {

    }

    /**
     * Sends one create event with the role id and a count of 1. The base class decides whether the
     * V3 AppLog call is made, and adTrackSuc runs in both cases.
     */
    @Override
    public void createRole(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1043, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        if (isGameReport) {
            return;
        }
        //新增角色
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("gamerole_id", params.roleId);
        eventData.put("gamerole_sum", 1);
        String v1EventName = AdTrackEnum.create.name();
        boolean isV3 = needCreateRoleReport();
        onEventTrack(v1EventName, eventData, true, isV3);
    }


    @Override
    public void levelUp(AdParams params) {
    }

    /**
     * Splits the amount with getPayNum and handles each resulting value on its own. Only values of
     * zero or more go to GameReportHelper.onEventPurchase, and each is cast to int, so 6.99 is
     * sent as 6. super.purchase runs for every value, negative ones included.
     */
    @Override
    public void purchase(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1039, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        final double[] payNums = getPayNum(params.payNum);
        for (double payNum : payNums) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao setPurchase： " + params.payNum + ",random Purchase:" + payNum);
            //采集角色充值金额
            if (payNum >= 0) {
                Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + params.payNum + ",random Purchase:" + payNum);
                try {
                    // A reflection failure is passed to the exception listener, so one failed
                    // value does not stop the loop or the base purchase call.
                    ReflectUtils.reflect(mGameReportHelper).method("onEventPurchase", "",
                            "", "", 1, "", "¥", true, (int) payNum);
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventPurchase(): " + e.toString());
                }
            }
            super.purchase(params, payNum);
        }


    }

    /**
     * Calls onEventRegister on the helper only when needRegisterReport() is true, then always
     * calls the base register. It ends by tracking sdkRegister with the success callback enabled.
     */
    @Override
    public void register(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1042, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        //注册成功后调用
        Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao register");
        boolean isV3 = needRegisterReport();
        if (isV3) {
            try {
                ReflectUtils.reflect(mGameReportHelper).method("onEventRegister", "sdkRegister", params.registerResult);
            } catch (Exception e) {
                Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventRegister(sdkRegister): " + e.toString());
            }
        }
        super.register(params);
        onEventTrack(AdTrackEnum.sdkRegister.name(), null, true, isV3);
    }

    /**
     * Uses the same helper method as register but labels the call sdkLogin and passes loginResult.
     * Unlike register, it tracks with isExecuteSucRunnable false, so adTrackSuc is not called for
     * logins.
     */
    @Override
    public void login(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1041, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao login");
        boolean isV3 = needLoginReport();
        if (isV3) {
            try {
                ReflectUtils.reflect(mGameReportHelper).method("onEventRegister", "sdkLogin", params.loginResult);
            } catch (Exception e) {
                Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventRegister(sdkLogin): " + e.toString());
            }
        }
        super.login(params, isV3);
        onEventTrack(AdTrackEnum.sdkLogin.name(), null, false, isV3);
    }

    @Override
    public void roleLogin(AdParams params) {

    }

    /**
     * A failure in AppLog is sent to the exception listener; the base setUserUniqueId still runs
     * afterwards.
     */
    @Override
    public void setUserUniqueId(String uniqueId) {
        if (PatchProxy.proxy(new Object[]{uniqueId}, this, changeQuickRedirect, false, 1040, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        try {
            AppLog.setUserUniqueID(uniqueId);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "AppLog.setUserUniqueID(): " + e.toString());
        }
        super.setUserUniqueId(uniqueId);
    }

    /**
     * Custom events always take the V3 path and the success callback, with no need-report check.
     */
    @Override
    public void track(String event, HashMap<String, Object> eventData) {
        if (PatchProxy.proxy(new Object[]{event, eventData}, this, changeQuickRedirect, false, 1046, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        boolean isV3 = true;
        onEventTrack(event, eventData, true, isV3);
    }

    /**
     * Maps the V1 name to its V3 name with getAdSdkTrackEvent and turns eventData into JSON, using
     * an empty object when the data is null or mapToJson returns null. It sends the event to
     * AppLog only if isV3, and calls adTrackSuc only if isExecuteSucRunnable. An exception from
     * either call goes to adTrackFail, which gets the V1 name and the JSON text.
     */
    private void onEventTrack(String v1Event, HashMap<String, Object> eventData, boolean isExecuteSucRunnable, boolean isV3) {
        if (PatchProxy.proxy(new Object[]{v1Event, eventData, isExecuteSucRunnable ? (byte) 1 : (byte) 0, isV3 ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1047, new Class[]{String.class, HashMap.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty event name is logged and dropped before any lookup or callback runs.
        if (TextUtils.isEmpty(v1Event)) {
            Q1LogUtils.e(Q1Tag.Q1_AD, "toutiao onEventTrack event is empty.");
            return;
        }
        String v3Event = getAdSdkTrackEvent(v1Event);
        JSONObject jsonObject = null;
        if (eventData != null) {
            jsonObject = GsonUtils.mapToJson(eventData);
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao onEventTrack：" + v3Event + "; param：" + jsonObject);
            if (isV3) {
                AppLog.onEventV3(v3Event, jsonObject);
            }
            if (isExecuteSucRunnable) {
                adTrackSuc(v1Event, jsonObject.toString());
            }
        } catch (Exception e) {
            adTrackFail(v1Event, jsonObject.toString(), e.getMessage());
        }

    }
}

/*
 * Forwards game and lifecycle events to the Kuaishou TurboAgent library as one ad platform under
 * BaseAdPlatformManager. init probes for the library, checks the app id and name, and starts
 * TurboAgent only when needInitAdPlatform() allows it. Only then is mInit set, and every
 * forwarding method returns early while it is false. Init and channel results are kept in the base
 * class's message and action fields and reported through the base report methods. initChannel
 * separately reads the install channel into AdInfoRepository. Library exceptions from event calls
 * go to the Q1ExceptionManager listener and do not stop the base-class call that follows.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.payload.TurboHelper;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

/**
 * Each overriding method with a body first consults PatchProxy and skips its own work when the
 * proxied call is marked supported.
 */
public class KuaishouAdManagerImpl extends BaseAdPlatformManager {
    public static final String TAG = "Q1SDK_SDK";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only after TurboAgent.init succeeds; it stays false when the library is missing, the ids
     * are empty, or needInitAdPlatform() declines.
     */
    private boolean mInit = false;

    @Override
    public AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_KUAISHOU;
    }

    @Override
    public String adSDKId() {
        // init treats an empty value here as a missing Q1_KUAISHOU_APPID entry.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1012, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Q1MetaUtils.getKuaishouAppId();
    }

    @Override
    public String adName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1011, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // init treats an empty value here as a missing Q1_KUAISHOU_APPNAME entry.
        return Q1MetaUtils.getKuaishouAppName();
    }

    @Override
    public String adSDKName() {
        return ActionConstants.Q1_NAME_KUAISHOU;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1020, new Class[0], void.class).isSupported) {
            return;
        }
        // Page events are dropped until TurboAgent has been initialised.
        if (!mInit) {
            return;
        }
        try {
            TurboAgent.onPageResume();
        } catch (Exception e) {
            // A library failure is passed to the SDK exception listener tagged with the Kuaishou
            // module, not rethrown.
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou, "TurboAgent.onPageResume(): " + e.toString());
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1021, new Class[0], void.class).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        try {
            TurboAgent.onPagePause();
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou, "TurboAgent.onPagePause(): " + e.toString());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void init(Application context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1013, new Class[]{Application.class},
                void.class).isSupported) {
            return;
        }
        // The id and name are read before the class probe, so the proxy-aware getters run even
        // when the library is absent.
        String appId = adSDKId();
        String appName = adName();
        try {
            // A missing TurboAgent class throws here and ends in the catch, which records a failed
            // init.
            Class.forName("com.kwai.monitor.log.TurboAgent");
            if (TextUtils.isEmpty(appId)) {
                mMessage = "未在AndroidManifest配置 Q1_KUAISHOU_APPID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackKuaiShouSdkInit(false);
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }
            if (TextUtils.isEmpty(appName)) {
                mMessage = "未在AndroidManifest配置 Q1_KUAISHOU_APPNAME";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                Log.d(TAG, "未在AndroidManifest配置 Q1_KUAISHOU_APPNAME");
                trackKuaiShouSdkInit(false);
                return;
            }
            // When this returns false, TurboAgent is not started and mInit stays false, yet the
            // success message and action are still recorded.
            boolean needInitAdPlatform = needInitAdPlatform();
            if (needInitAdPlatform) {
                TurboConfig config = TurboConfig.TurboConfigBuilder.create(context)
                        .setAppId(appId).setAppName(appName).setAppChannel("kuaishou")
                        .setEnableDebug(CacheFactory.obtainRepository(GameConfigRepository.class).isDebugEnvironment()).build();
                TurboAgent.init(config);
                mInit = true;
            }
            mMessage = "快手SDK初始化成功";
            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
            // The report flag follows needInitAdPlatform, not the recorded action: for example, a
            // skipped init is reported with isSuccess false under Q1_THIRD_INIT_SUC.
            trackKuaiShouSdkInit(needInitAdPlatform);
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        } catch (Exception | Error e) {
            mMessage = "快手SDK没有集成, " + e.getMessage();
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            trackKuaiShouSdkInit(false);
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }

    /**
     * Sends the init result to initReportToThinking each time, then to initReport under a stored
     * state check.
     */
    private void trackKuaiShouSdkInit(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1015,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        initReportToThinking(isSuccess);
        //判断是否需要进行上报
        if (!Q1SpUtils.isNeedReporterADInitState("q1_ad_kuaishou_init_reporter",
                mAction) || !Q1Utils.checkIdIsNull()) {
            //保存上传状态
            Q1SpUtils.saveReporterAdInitState("q1_ad_kuaishou_init_reporter",
                    mAction);
            //上报初始化结果
            initReport(isSuccess);
        }
    }

    @Override
    public void initChannel(Application context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1014, new Class[]{Application.class},
                void.class).isSupported) {
            return;
        }
        try {
            Class.forName("com.kwai.monitor.payload.TurboHelper");
            // The channel read from the package is stored as radid with an empty rsid.
            String radid = TurboHelper.getChannel(context);
            Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ChannelId ,radid-->" + radid);
            //记录渠道参数
            CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(radid,"");
            adChannelInitMsg = "快手SDK广告子包初始化成功";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_SUC;
            initChannelReport();
        } catch (Exception ex) {
            adChannelInitMsg = "快手SDK广告子包初始化失败，快手SDK子包没有集成";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_FAIL;
            initChannelReport();
            Q1LogUtils.w(Q1Tag.Q1_AD, "kuaishou ChannelId fail. exception msg:" + ex.toString());
        }
    }

    @Override
    public void register(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1017, new Class[]{AdParams.class}, void.class).isSupported) {
            return;
        }
        // Without init, the base register is skipped too, not just the TurboAgent call.
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad register");
        try {
            TurboAgent.onRegister();
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou, "TurboAgent.onRegister(): " + e.toString());
        }
        // The base-class register runs after the TurboAgent call, even when that call threw.
        super.register(params);
    }

    /**
     * Login events are not forwarded to Kuaishou.
     */
    @Override
    public void login(AdParams params) {
    }

    @Override
    public void createRole(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1018, new Class[]{AdParams.class}, void.class).isSupported) {
            return;
        }
        if (!mInit) {
            Q1LogUtils.w(Q1Tag.Q1_AD, "快手 初始化 " + mInit);
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad create role");
        try {
            // Only the role name is passed to TurboAgent; the base createRole receives the full
            // params.
            TurboAgent.onGameCreateRole(params.roleName);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou, "TurboAgent.onGameCreateRole(): " + e.toString());
        }
        super.createRole(params);
    }

    @Override
    public void roleLogin(AdParams params) {
    }

    @Override
    public void levelUp(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1019, new Class[]{AdParams.class}, void.class).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad level up");
        try {
            // Only params.level is sent to TurboAgent before the base levelUp runs.
            TurboAgent.onGameUpgradeRole(params.level);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou, "TurboAgent.onGameUpgradeRole(): " + e.toString());
        }
        super.levelUp(params);
    }

    @Override
    public void purchase(AdParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1016, new Class[]{AdParams.class}, void.class).isSupported) {
            return;
        }
        if (!mInit) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou ad purchase");
        // The base class turns the single pay amount into an array of amounts, each handled on its
        // own below.
        double[] randomPurchase = getPayNum(params.payNum);

        for (double payNum : randomPurchase) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "kuaishou setPurchase： " + params.payNum + ",random Purchase:"+payNum);
            // Negative entries are not sent to TurboAgent; zero and positive ones are.
            if (payNum >= 0) {
                Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + params.payNum + ",random Purchase:"+payNum);
                try {
                    TurboAgent.onPay(payNum);
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Kuaishou, "TurboAgent.onPay(): " + e.toString());
                }
            }
            // The base purchase runs for every entry, including negative ones. For example, an
            // array of {-1, 6} gives one onPay(6) but two base calls.
            super.purchase(params,payNum);
        }
    }

    @Override
    public void track(String eventId, HashMap<String, Object> params) {
        //kuaishou not support
    }

    @Override
    public void setUserUniqueId(String uniqueId) {
        //not support
    }
}

/*
 * Connects the ad-platform layer to the Douyin game SDK (GBCommonSDK) for attribution reporting.
 * init must run first: it checks through reflection that the SDK classes are present, starts the
 * SDK, stores the cloud-game flag and sets hasSDK, or on failure records and reports an init
 * failure. onCreate then, only when hasSDK is set, initialises the SDK on the UI thread with the
 * current activity; success sets the static init flag, posts it on the LiveData bus, reports init
 * state and sends a one-time game-activation event. The event methods check hasSDK and validate
 * AdParams, report through IDataLinkService, then hand the data to the superclass.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.common.host.api.config.InitConfig;
import com.bytedance.ttgame.tob.optional.datalink.api.IDataLinkService;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.CloudGameRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class DouYinAdManager extends BaseAdPlatformManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every method here first asks PatchProxy; when the result is supported, the method returns at
     * once (here with the proxied tag) and its own body is skipped.
     */
    private Q1Tag getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 982, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }

        return Q1Object.Q1AdObject.getTag();
    }

    /**
     * Static, so isDouyinInit() can be read without an instance; it becomes true only in the init
     * success callback and is never reset here.
     */
    private static boolean isDouYinInit = false;

    public static boolean isDouyinInit() {
        return isDouYinInit;
    }

    /**
     * True only once every step of init's try block has completed; onCreate and the reporting
     * methods (levelUp excepted) do nothing while it is false.
     */
    private boolean hasSDK = false;

    @Override
    public String adSDKId() {
        return null;
    }

    @Override
    public AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_DOUYIN;
    }

    @Override
    public String adSDKName() {
        return ActionConstants.Q1_NAME_DOUYIN;
    }

    @Override
    public String adName() {
        return null;
    }

    @Override
    public boolean needInitAdPlatform() {
        return true;
    }

    @Override
    public void initChannel(Application application) {

    }

    @Override
    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 981, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            // Class.forName throws ClassNotFoundException when the SDK is not packaged, sending
            // control to the catch block before any GBCommonSDK call.
            Class.forName("com.bytedance.ttgame.tob.common.host.api.GBCommonSDK");
            Class.forName("com.bytedance.ttgame.tob.optional.datalink.api.IDataLinkService");

            GBCommonSDK.onCreate(application);
            CacheFactory.obtainRepository(CloudGameRepository.class).setCloudGameEnv(GBCommonSDK.isRunningCloud());
            // Set last, so an exception from onCreate or the repository call leaves hasSDK false.
            hasSDK = true;
        } catch (Exception e) {
            e.printStackTrace();
            Q1LogUtils.w(getTag(), "抖音SDK初始化失败,抖音SDK未集成");
            // mAction is set before trackDouYinSdkInit because that method saves and reports
            // whatever mAction holds.
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            trackDouYinSdkInit();
        }
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 983, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // The superclass onCreate runs even when the SDK is absent; only the Douyin part is
        // skipped.
        super.onCreate();
        if (!hasSDK) return;

        // 在 UI 线程初始化抖音SDK
        CacheFactory.obtainRepository(ContextRepository.class).getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 993, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                InitConfig initConfig = new InitConfig.Builder().packageChannel("douyin").build();
                // 初始化传入Activity
                GBCommonSDK.init(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), new InitCallback() {
                    @Override
                    public void onSuccess() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 994, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Set before the LiveData post, so an observer woken by the post that
                        // calls isDouyinInit() already sees true.
                        isDouYinInit = true;

                        LiveDataBus.get()
                                .with(BusForeverConstant.User.douyinInit, Boolean.class)
                                .postValue(true);

                        mAction = ActionConstants.Q1_THIRD_INIT_SUC;
                        trackDouYinSdkInit();
                        Q1LogUtils.d(getTag(), "抖音SDK初始化成功");
                        // The persisted adActive flag limits activation to one report; it is only
                        // set when onGameActive returns true, so a false result lets a later
                        // successful init try again.
                        if (CacheFactory.obtainRepository(AppRepository.class).getAdActive()) {
                            Q1LogUtils.d(getTag(), "游戏激活事件上报过了，只有首次需要上报");
                            return;
                        }
                        if (GBCommonSDK.getService(IDataLinkService.class).onGameActive()) {
                            Q1LogUtils.d(getTag(), "游戏激活事件上报");
                            CacheFactory.obtainRepository(AppRepository.class).setAdActive(true);
                        }
                    }

                    @Override
                    public void onFailed(int status, String err) {
                        if (PatchProxy.proxy(new Object[]{status, err}, this, changeQuickRedirect, false, 995, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // A failed init leaves hasSDK true, so later reporting calls still reach
                        // the IDataLinkService.
                        mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                        trackDouYinSdkInit();
                        Q1LogUtils.d(getTag(), "抖音SDK初始化失败, code = " + status + " msg = " + err);
                    }
                }, initConfig);

                // Runs straight after init is issued, without waiting for its callback.
                GBCommonSDK.setGameActivity(CacheFactory.obtainRepository(ContextRepository.class).getActivity());
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setUserUniqueId(String uniqueId) {
    }

    @Override
    public void track(String eventName, HashMap<String, Object> data) {
    }

    @Override
    public void setPrivacyStatus(int status) {
    }

    @Override
    public void roleLogin(AdParams data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 990, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }

        // Each check below returns early, which also skips the superclass roleLogin.
        if (!hasSDK) return;
        if (data == null) {
            Q1LogUtils.d(getTag(), "douyin roleLogin AdParams is null");
            return;
        }
        if (TextUtils.isEmpty(data.userId)) {
            Q1LogUtils.d(getTag(), "douyin roleLogin AdParams userId is null");
            return;
        }
        if (TextUtils.isEmpty(data.roleId)) {
            Q1LogUtils.d(getTag(), "douyin roleLogin AdParams roleId is null");
            return;
        }

        String userId = TextUtils.isEmpty(data.userId) ? "" : data.userId;
        String roleId = TextUtils.isEmpty(data.roleId) ? "" : data.roleId;
        // Reports user, role and the role's last login time from AdParams.
        boolean reported = GBCommonSDK.getService(IDataLinkService.class).onRoleLogin(userId, roleId, data.gameRoleLastLoginTime);
        Q1LogUtils.d(getTag(), "douyin roleLogin 上报结果：" + reported);
        super.roleLogin(data);
    }

    @Override
    public void createRole(AdParams data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 989, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!hasSDK) return;

        if (data == null) {
            Q1LogUtils.d(getTag(), "douyin createRole AdParams is null");
            return;
        }
        if (TextUtils.isEmpty(data.userId)) {
            Q1LogUtils.d(getTag(), "douyin createRole AdParams userId is null");
            return;
        }
        if (TextUtils.isEmpty(data.roleId)) {
            Q1LogUtils.d(getTag(), "douyin createRole AdParams roleId is null");
            return;
        }

        String userId = TextUtils.isEmpty(data.userId) ? "" : data.userId;
        String roleId = TextUtils.isEmpty(data.roleId) ? "" : data.roleId;
        // Reports a role registration for the same user and role pair required by roleLogin.
        boolean reported = GBCommonSDK.getService(IDataLinkService.class).onRoleRegister(userId, roleId);
        Q1LogUtils.d(getTag(), "douyin createRole 上报结果：" + reported);
        super.createRole(data);
    }

    @Override
    public void levelUp(AdParams data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 987, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }

        // Passes straight to the superclass with no hasSDK check or validation, so it runs even
        // when the SDK is missing.
        super.levelUp(data);
    }

    @Override
    public void purchase(AdParams data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 985, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!hasSDK) return;
        if (data == null) {
            Q1LogUtils.d(getTag(), "douyin purchase AdParams is null");
            return;
        }
        if (TextUtils.isEmpty(data.userId)) {
            Q1LogUtils.d(getTag(), "douyin purchase AdParams userId is null");
            return;
        }
        if (TextUtils.isEmpty(data.roleId)) {
            Q1LogUtils.d(getTag(), "douyin purchase AdParams roleId is null");
            return;
        }

        String userId = TextUtils.isEmpty(data.userId) ? "" : data.userId;
        String roleId = TextUtils.isEmpty(data.roleId) ? "" : data.roleId;
        // Unlike userId and roleId, missing order and product fields do not abort the report; they
        // are sent as empty strings.
        String orderId = TextUtils.isEmpty(data.orderId) ? "" : data.orderId;
        String productId = TextUtils.isEmpty(data.productId) ? "" : data.productId;
        String productName = TextUtils.isEmpty(data.productName) ? "" : data.productName;
        String productDesc = TextUtils.isEmpty(data.productDesc) ? "" : data.productDesc;

        // Each amount from getPayNum is handled separately; for an array of [6.0, 19.99] onPay is
        // called twice, with 600 and 1999.
        double[] payNumArray = getPayNum(data.payNum);
        for (double tempPayNum : payNumArray) {
            // A negative amount is not sent to Douyin but still reaches super.purchase below.
            if (tempPayNum >= 0) {
                // The amount is multiplied by 100 and rounded to a long, so a pay number of 6.0
                // becomes "6.0", then 600.0, then 600; any fraction left after the multiply is
                // rounded to the nearest fen (19.99 gives 1999).
                double tempMoney = Double.valueOf("" + tempPayNum) * 100;
                boolean reported = GBCommonSDK.getService(IDataLinkService.class).onPay(userId, roleId, orderId, Math.round(tempMoney), productId, productName, productDesc);
                Q1LogUtils.d(getTag(), "douyin purchase 付费上报结果：" + reported);
            }

            // Called once per amount, whatever its sign.
            super.purchase(data, tempPayNum);
        }

    }

    @Override
    public void register(AdParams data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 988, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!hasSDK) return;

        if (data == null) {
            Q1LogUtils.d(getTag(), "douyin register AdParams is null");
            return;
        }
        if (TextUtils.isEmpty(data.userId)) {
            Q1LogUtils.d(getTag(), "douyin register AdParams userId is null");
            return;
        }

        String userId = TextUtils.isEmpty(data.userId) ? "" : data.userId;
        // Account registration needs only userId; roleId is not checked here.
        boolean reported = GBCommonSDK.getService(IDataLinkService.class).onAccountRegister(userId);
        Q1LogUtils.d(getTag(), "douyin register 注册上报结果：" + reported);
        super.register(data);
    }

    @Override
    public void login(AdParams data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 986, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!hasSDK) return;
        if (data == null) {
            Q1LogUtils.d(getTag(), "douyin login AdParams is null");
            return;
        }
        if (TextUtils.isEmpty(data.userId)) {
            Q1LogUtils.d(getTag(), "douyin login AdParams userId is null");
            return;
        }

        // needLoginReport comes from the superclass; when it is false Douyin is not called, but
        // the same flag is still handed to super.login.
        boolean needLoginReport = needLoginReport();
        if (needLoginReport) {
            String userId = TextUtils.isEmpty(data.userId) ? "" : data.userId;
            // The second argument is always 0L here.
            boolean reported = GBCommonSDK.getService(IDataLinkService.class).onAccountLogin(userId, 0L);
            Q1LogUtils.d(getTag(), "douyin login 登录上报结果：" + reported);
        }
        super.login(data, needLoginReport);
    }

    /**
     * Called from three paths: the init catch block with hasSDK false, and the success and failure
     * callbacks with hasSDK true, each after setting mAction.
     */
    private void trackDouYinSdkInit() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 984, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Runs on every call, before the saved-state check below.
        initReportToThinking(hasSDK);

        // 记录初始化状态并上报
        if (!Q1SpUtils.isNeedReporterADInitState("q1_ad_douyin_init_reporter", mAction) || !Q1Utils.checkIdIsNull()) {
            Q1SpUtils.saveReporterAdInitState("q1_ad_douyin_init_reporter", mAction);
            initReport(hasSDK);
        }
    }
}

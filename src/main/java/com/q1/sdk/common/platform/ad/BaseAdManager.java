/*
 * Sends an ad or attribution SDK's lifecycle events (login, register, role creation, role login,
 * level-up, user id, init, purchase, track success or failure) as analytics events through
 * Q1Logger. Each event is tagged with values from the abstract accessors that subclasses
 * implement. Most events go to the BC_USER and THINKING_SDK targets, the init reports use
 * BC_START, and the channel-init report goes through ReportUtils.retryReport instead of track. The
 * message and action fields are read when a report is built, so subclasses set them before calling
 * the init reports. getPayNum fills the split-amount cache that purchase sends, so purchase
 * carries real split amounts only after getPayNum has run.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.LogRequest;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportApi;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.platform.ad.constants.AdTrackEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.ThirdReportParams;
import com.q1.sdk.common.repository.PayPurchaseRepository;
import com.q1.sdk.common.usecase.PayPurchaseUseCase;
import com.q1.sdk.entity.AdParams;

import java.util.Arrays;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

/**
 * AdManage 抽象实现类
 */
public abstract class BaseAdManager implements AdManager {
    /**
     * Each method below hands its arguments to PatchProxy.proxy first; when the result's isSupported is set, the method
     * returns early (or returns its result) and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /*MessAge*/
    protected String mMessage = "";
    /*ACTION*/
    protected String mAction = "";
    /*渠道init Action*/
    protected String adChannelInitAction = "";
    /*渠道Msg*/
    protected String adChannelInitMsg = "";

    /**
     * Split payment amounts from the last getPayNum call on this instance. purchase sends them
     * through Arrays.toString, so the report reads "[-2.0]" until getPayNum replaces this initial
     * array.
     */
    private double[] thirdAppRandomPayNum = {-2.0};

    /**
     * Put into thirdAppName in most reports. roleLogin and setUserUniqueId do not include it.
     */
    public abstract String adName();

    /**
     * Put into thirdAppId in the same reports that carry adName.
     */
    public abstract String adSDKId();

    /**
     * The only SDK identity included in every ThirdReportParams-based report, roleLogin and
     * setUserUniqueId among them.
     */
    public abstract String adSDKName();

    /**
     * Used by getAdSdkTrackEvent to choose the event name, and through getAdType for the adType
     * field of the track reports. It is called on every such report, so it must not return null
     * there.
     */
    public abstract AdTypeEnum adSDKType();

    /**
     * 专属于登陆
     *
     * @param adParams   adParams
     * @param needReport 是否上报
     */
    public void login(AdParams adParams, boolean needReport) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{adParams, new Byte(needReport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 969, new Class[]{AdParams.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // adParams.loginResult is read directly, so a null adParams throws here. needReport is
        // only recorded as thirdAppLoginRandom. It does not decide whether the event is sent, so
        // both true and false produce a report.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_LOGIN)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppLoginSuccess(adParams.loginResult)
                        .thirdAppLoginRandom(needReport)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 专属于注册
     */
    @Override
    public void register(AdParams adParams) {
        if (PatchProxy.proxy(new Object[]{adParams}, this, changeQuickRedirect, false, 970, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // registerResult is read from adParams without a null check, and the whole payload is
        // built before track runs.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_REGISTER)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppRegisterSuccess(adParams.registerResult)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 专属于创建角色
     */
    @Override
    public void createRole(AdParams adParams) {
        if (PatchProxy.proxy(new Object[]{adParams}, this, changeQuickRedirect, false, 971, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Role name and id are copied unchanged from adParams, so null fields are passed on to the
        // builder as they are.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_CREATE_ROLE)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppRoleName(adParams.roleName)
                        .thirdAppRoleId(adParams.roleId)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 专属于角色登陆,角色上报用
     */
    @Override
    public void roleLogin(AdParams adParams) {
        if (PatchProxy.proxy(new Object[]{adParams}, this, changeQuickRedirect, false, 972, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike createRole, only the SDK name and the role fields are attached here, with no
        // thirdAppName or thirdAppId.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_ROLE_LOGIN)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdSdkName(adSDKName())
                        .thirdAppRoleName(adParams.roleName)
                        .thirdAppRoleId(adParams.roleId)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 专属于第三方升级
     */
    @Override
    public void levelUp(AdParams adParams) {
        if (PatchProxy.proxy(new Object[]{adParams}, this, changeQuickRedirect, false, 973, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // adParams.level is the only event-specific field; name, id and SDK name are attached as
        // in the other reports.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_LEVEL_UP)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppLevel(adParams.level)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 获取广告SDK对应的打点事件名
     */
    @Override
    public String getAdSdkTrackEvent(String action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 975, new Class[]{String.class}, String.class);
        // The mapping from a generic action to this SDK's event name is left to
        // AdTrackEnum.obtainAdSdkEvent, keyed by this manager's adSDKType.
        return result.isSupported ? (String) result.result : AdTrackEnum.obtainAdSdkEvent(action, adSDKType());
    }

    /**
     * 专属于Track打点 SUC
     */
    @Override
    public void adTrackSuc(String action, String status) {
        if (PatchProxy.proxy(new Object[]{action, status}, this, changeQuickRedirect, false, 976, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses flat ext keys instead of ThirdReportParams. "state" holds the action and "params"
        // holds the status, and both targets are passed in one call.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_SDK_AD_TRACK_SUCCESS)
                .ext("gametype", "app")
                .ext("adType", adSDKType().getAdType())
                .ext("state", action)
                .ext("params", status)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                .track();
    }

    /**
     * 专属于Track打点 ERR
     */
    @Override
    public void adTrackFail(String action, String status, String msg) {
        if (PatchProxy.proxy(new Object[]{action, status, msg}, this, changeQuickRedirect, false, 977, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same fields as adTrackSuc, plus the failure text under "msg".
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_SDK_AD_TRACK_FAIL)
                .ext("gametype", "app")
                .ext("adType", adSDKType().getAdType())
                .ext("state", action)
                .ext("params", status)
                .ext("msg", msg)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                .track();
    }

    /**
     * 专属于上报，setUserUniqueId
     */
    @Override
    public void setUserUniqueId(String userUniqueId) {
        if (PatchProxy.proxy(new Object[]{userUniqueId}, this, changeQuickRedirect, false, 974, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the SDK name and the given id are sent, so the receiver can tell which SDK the id
        // belongs to.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_USER_UNIQUE_ID)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdSdkName(adSDKName())
                        .userUniqueId(userUniqueId)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 用于需要上报初始化的广告SDK
     */
    public void initReport(boolean needReport) {
        if (PatchProxy.proxy(new Object[]{new Byte(needReport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 965, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The action comes from mAction and the message from mMessage, and both start as "". A
        // subclass that has not set them gets an event built with an empty action and message.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(mAction)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppInitRandom(needReport)
                        .msg(mMessage)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_START)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 上报到 thinking
     */
    public void initReportToThinking(boolean needReport) {
        if (PatchProxy.proxy(new Object[]{new Byte(needReport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 966, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same payload as initReport, but with a fixed init-state action and only the THINKING_SDK
        // target.
        LogRequest.ReportBuilder builder = Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_INIT_STATE)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppInitRandom(needReport)
                        .msg(mMessage)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.THINKING_SDK);
        // The subclass's own action goes in as a separate extra, because the event action is
        // already fixed above.
        builder.ext("adAction", mAction);
        builder.track();
    }

    /**
     * 用于渠道SDK加载后，上报至BC_Start（失败重试）
     */
    public void initChannelReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built with ReportApi and passed to ReportUtils.retryReport as a call object instead of
        // being tracked directly. It reads the channel fields, which start as "", and carries no
        // needReport flag.
        ReportUtils.retryReport(ReportApi.action(adChannelInitAction)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .msg(adChannelInitMsg)
                        .build()
                        .toMap()
                )
                .target(ReportTarget.BC_START)
                .target(ReportTarget.THINKING_SDK)
                .newCall());
    }

    /**
     * 上报第三方支付
     */
    public void purchase(AdParams adParams, double randomPayNum) {
        if (PatchProxy.proxy(new Object[]{adParams, new Double(randomPayNum)}, this, changeQuickRedirect, false, 968, new Class[]{AdParams.class, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Amounts become strings through concatenation with "", so a payNum of 6.0 is sent as
        // "6.0". Both order ids are read from the PayPurchaseRepository cache when the report is
        // built. The split amounts come from the cache that getPayNum last filled.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_PURCHASE)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppPayNum(adParams.payNum + "")
                        .thirdAppRandomPayNum(randomPayNum + "")
                        .sdkOrderId(CacheFactory.obtainRepository(PayPurchaseRepository.class).getSdkOrderId())
                        .orderId(CacheFactory.obtainRepository(PayPurchaseRepository.class).getOrderId())
                        .build()
                        .toMap()
                )
                .ext(ActionConstants.Q1_THIRD_SPLIT_PAYNUMS, Arrays.toString(thirdAppRandomPayNum))
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 缓存拆单金额
     * 可刷新缓存
     */
    public double[] getPayNum(double payNum) {
        // Split amounts come from PayPurchaseUseCase. The same array object is both returned and
        // cached, so a caller that changes it also changes what later purchase reports send.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(payNum)}, this, changeQuickRedirect, false, 978, new Class[]{Double.TYPE}, double[].class);
        // Assigning here replaces the cache that purchase reads. When the PatchProxy.proxy result is used
        // instead, the cache keeps its previous value.
        return result.isSupported ? (double[]) result.result : (thirdAppRandomPayNum = CacheFactory.obtainUseCase(PayPurchaseUseCase.class).getPayNum(payNum));
    }

    /**
     * These lifecycle hooks do nothing here; subclasses override only the ones their SDK needs.
     */
    @Override
    public void init(Application application) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Ignores the permission result by default, so a subclass that needs runtime permissions must
     * handle them itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * No-op by default; a subclass must override it to pass the privacy status on to its SDK.
     */
    @Override
    public void setPrivacyStatus(int status) {
    }
}

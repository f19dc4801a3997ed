/*
 * Connects the SDK's ad hooks to the Tencent GDT action SDK. init reads the user action set id and
 * app secret from manifest metadata and checks that the GDT classes are present. It starts
 * GDTAction only when both values exist and needInitAdPlatform() agrees. mInit then gates every
 * event method, so none of them reach GDTAction before a successful start. register, login,
 * createRole, purchase, levelUp and setUserUniqueId each wrap their GDT call in a try/catch that
 * forwards failures to the exception listener, then call the base class so its own reporting still
 * runs.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.qq.gdt.action.PrivateController;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>腾讯广告SDK实现</p>
 */
public class TencentAdManagerImpl extends BaseAdPlatformManager {
    public static final String TAG = "Q1SDK_SDK";
    /**
     * Set true only right after GDTAction.init and start both return; it stays false when
     * needInitAdPlatform() declines, even though init then records a success message.
     */
    private boolean mInit = false;

    @Override
    public String adName() {
        // Returns the configured Tencent app secret from manifest metadata, not a fixed label.
        return Q1MetaUtils.getTencentAppSecret();
    }

    @Override
    public String adSDKName() {
        return ActionConstants.Q1_NAME_GDT;
    }

    @Override
    public AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_GDT;
    }

    @Override
    public String adSDKId() {
        return Q1MetaUtils.getTencentUserActionSetId();
    }

    @Override
    public void init(Application app) {
        String userActionSetId = Q1MetaUtils.getTencentUserActionSetId();
        String appSecret = Q1MetaUtils.getTencentAppSecret();

        try {
            // If the GDT library is not packaged, these lookups throw ClassNotFoundException or a
            // linkage Error, and the catch below records the SDK as not integrated.
            Class.forName("com.qq.gdt.action.GDTAction");
            Class.forName("com.qq.gdt.action.PrivateController");
            // The set id is checked before the secret, so only the first missing value is named;
            // both paths set mAction before trackGdtSdkInit, which reads it.
            if (TextUtils.isEmpty(userActionSetId)) {
                mMessage = "未在AndroidManifest配置 Q1_TENCENT_SET_ID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                Q1LogUtils.d(Q1Tag.Q1_AD, "未在AndroidManifest配置 Q1_TENCENT_SET_ID");
                trackGdtSdkInit(false);
                return;
            }
            if (TextUtils.isEmpty(appSecret)) {
                mMessage = "未在AndroidManifest配置 Q1_TENCENT_APP_SECRET";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                Q1LogUtils.d(Q1Tag.Q1_AD, "未在AndroidManifest配置 Q1_TENCENT_APP_SECRET");
                trackGdtSdkInit(false);
                return;
            }
            // When this is false the success message is still recorded but trackGdtSdkInit gets
            // false and mInit stays false, so later events are dropped.
            boolean init = needInitAdPlatform();
            if (init) {
                GDTAction.init(app, userActionSetId, appSecret);
                GDTAction.start();
                mInit = true;
            }
            mMessage = "广点通SDK初始化成功";
            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
            trackGdtSdkInit(init);
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        } catch (Exception | Error e) {
            mMessage = "广点通SDK没有集成, " + e.getMessage();
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            trackGdtSdkInit(false);
        }
    }

    @Override
    public void initChannel(Application app) {
        try {
            // Confirms the channel reader library is present; a missing class lands in the failure
            // branch instead of crashing startup.
            Class.forName("com.tencent.vasdolly.helper.ChannelReaderUtil");
            String radId = ChannelReaderUtil.getChannel(app);
            Q1LogUtils.d(Q1Tag.Q1_AD, "tencent gdt ChannelId ,radid-->" + radId);
            // The channel string read from the package is stored as the radid, with the rsid left
            // empty.
            CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(radId, "");
            adChannelInitMsg = "广点通SDK广告子包初始化成功";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_SUC;
            initChannelReport();
        } catch (Exception e) {
            adChannelInitMsg = "广点通SDK广告子包初始化失败，广点通SDK子包没有集成";
            adChannelInitAction = ActionConstants.Q1_THIRD_AD_CHANNEL_INIT_FAIL;
            initChannelReport();
            Q1LogUtils.w(Q1Tag.Q1_AD, "tencent gdt ChannelId fail. exception msg:" + e.toString());
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        if (!mInit) return;
        try {
            // Sends START_APP on every resume once GDT has started, not only on the first launch.
            GDTAction.logAction("START_APP");
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent, "GDTAction.logAction(onResume): " + e.toString());
        }
    }

    @Override
    public void roleLogin(AdParams adParams) {

    }

    @Override
    public void register(AdParams adParams) {
        if (!mInit) return;
        Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad register");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isSuccess", adParams.registerResult);
            GDTAction.logAction("REGISTER", jsonObject);
        } catch (JSONException e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent, "GDTAction.logAction(register): " + e.toString());
        }
        super.register(adParams);
    }

    @Override
    public void login(AdParams adParams) {
        if (!mInit) return;
        Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad login");
        // The same decision goes to super.login, so the base reporting knows whether GDT was told
        // about this login.
        boolean needReport = needLoginReport();
        if (needReport) {
            try {
                ActionUtils.onLogin("sdkLogin", adParams.loginResult);
            } catch (Exception e) {
                Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent, "ActionUtils.onLogin(): " + e.toString());
            }
        }
        super.login(adParams, needReport);
    }

    @Override
    public void createRole(AdParams adParams) {
        if (!mInit) return;
        try {
            ActionUtils.onCreateRole(adParams.roleName);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent, "ActionUtils.onCreateRole(): " + e.toString());
        }
        super.createRole(adParams);
    }

    @Override
    public void purchase(AdParams adParams) {
        if (!mInit) return;
        Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad purchase");
        // getPayNum may split one payment into several amounts, and each one is handled separately
        // below.
        double[] payNums = getPayNum(adParams.payNum);

        for (double payNum : payNums) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "tencent setPurchase： " + adParams.payNum + ",random Purchase:"
                    + payNum);
            // Negative amounts skip the GDT event but still reach super.purchase after the if.
            if (payNum >= 0) {
                Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + adParams.payNum + ",random Purchase:"
                        + payNum);
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The amount is scaled by 100 before sending, so 6.0 is reported as 600.0.
                    jsonObject.put("value", (payNum * 100));
                    GDTAction.logAction("PURCHASE", jsonObject);
                } catch (JSONException e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent, "GDTAction.logAction(purchase): " + e.toString());
                }
            }
            super.purchase(adParams, payNum);
        }
    }

    @Override
    public void levelUp(AdParams adParams) {
        if (!mInit) return;
        Q1LogUtils.d(Q1Tag.Q1_AD, "tencent ad level up");
        try {
            ActionUtils.onUpdateLevel(adParams.level);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent, "ActionUtils.onUpdateLevel(): " + e.toString());
        }
        super.levelUp(adParams);
    }

    @Override
    public void setUserUniqueId(String uniqueId) {
        if (!mInit) return;
        try {
            GDTAction.setUserUniqueId(uniqueId);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Tencent, "GDTAction.setUserUniqueId(): " + e.toString());
        }
        super.setUserUniqueId(uniqueId);
    }

    @Override
    public void setPrivacyStatus(int status) {
        if (!mInit) return;
        // Requires both a started SDK and the platform flag; for any status other than 1, the
        // private controller is left as it was.
        if (!needInitAdPlatform()) return;
        if (status == 1) {
            // The controller allows GDT to read phone state; only this method is overridden.
            GDTAction.setPrivateController(new PrivateController() {
                @Override
                public boolean isCanUsePhoneState() {//APP是否允许读取设备信息
                    return true;
                }
            });
        }
    }

    @Override
    public void track(String event, HashMap<String, Object> params) {

    }

    /**
     * Always reports the init result to Thinking first. It returns early only when
     * Q1SpUtils.isNeedReporterADInitState gives true for this key and mAction and
     * Q1Utils.checkIdIsNull() is also true; otherwise it stores mAction under the key and sends
     * initReport.
     */
    private void trackGdtSdkInit(boolean init) {
        initReportToThinking(init);
        boolean needReporterADInitState = Q1SpUtils.isNeedReporterADInitState("q1_ad_tencent_init_reporter", mAction);
        if (needReporterADInitState && Q1Utils.checkIdIsNull()) return;
        Q1SpUtils.saveReporterAdInitState("q1_ad_tencent_init_reporter", mAction);
        initReport(init);
    }
}

/*
 * Connects the Baidu conversion-tracking SDK to the shared ad platform layer. init reads the set
 * id and app secret from manifest metadata and checks that the SDK class and its native library
 * load. It calls BaiduAction.init only when needInitAdPlatform() allows it. Every init path sets
 * mAction and mMessage and then reports through trackBaiduSdkInit. login, register, purchase and
 * setPrivacyStatus return at once unless mInit is set, so init must run first. After sending an
 * event to Baidu they call the base class versions for shared reporting.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduAdManagerImpl extends BaseAdPlatformManager {
    public static final String TAG = "Q1SDK_SDK";
    /**
     * Set only after BaiduAction.init succeeds. It stays false when needInitAdPlatform() is false,
     * even though init then reports success.
     */
    private boolean mInit = false;
    @Override
    public void initChannel(Application application) {

    }

    @Override
    public void init(Application application) {
        long setId = Q1MetaUtils.getBaiduUserActionSetId();
        String baiduAppSecret = Q1MetaUtils.getBaiduAppSecret();
        try {
            // Class.forName fails if the SDK is not on the classpath, and loadLibrary throws
            // UnsatisfiedLinkError if the native library is absent. The catch below takes
            // Exception and Error, so both become a failed-init report instead of a crash.
            Class.forName("com.baidu.mobads.action.BaiduAction");
            System.loadLibrary("msaoaidsec");
            // A set id of zero or less counts as not configured.
            if (setId <= 0) {
                mMessage = "未在AndroidManifest配置 Q1_BAIDU_SET_ID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackBaiduSdkInit(false);
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
            } else {
                if (TextUtils.isEmpty(baiduAppSecret)) {
                    mMessage = "未在AndroidManifest配置 Q1_BAIDU_APP_SECRET";
                    mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                    trackBaiduSdkInit(false);
                    Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                    // Returns early because the success path below would otherwise overwrite
                    // mAction and mMessage.
                    return;
                }
                boolean needInitAdPlatform = needInitAdPlatform();
                if (needInitAdPlatform) {
                    BaiduAction.init(application, setId, baiduAppSecret);
                    BaiduAction.setActivateInterval(application, 7);
                    BaiduAction.setPrintLog(true);
                    BaiduAction.enableClip(false);
                    mInit = true;
                }
                // Success is reported whether or not the SDK was started, and needInitAdPlatform
                // is passed on so the reports can tell the two cases apart.
                mAction = ActionConstants.Q1_THIRD_INIT_SUC;
                mMessage = "[Baidu SDK初始化成功]";
                trackBaiduSdkInit(needInitAdPlatform);
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
            }
        } catch (Exception | Error e) {
            mMessage = "Baidu SDK没有集成, " + e.getMessage();
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            trackBaiduSdkInit(false);
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }

    /**
     * The report to initReportToThinking is always sent. The second report and the saved state are
     * skipped only when isNeedReporterADInitState for this key and mAction and checkIdIsNull()
     * both return true. Otherwise mAction is saved under the key before initReport runs.
     */
    private void trackBaiduSdkInit(boolean isReportSDK){
        initReportToThinking(isReportSDK);
        if (Q1SpUtils.isNeedReporterADInitState("q1_ad_baidu_init_reporter", mAction) && Q1Utils.checkIdIsNull()) {
            return;
        }
        Q1SpUtils.saveReporterAdInitState("q1_ad_baidu_init_reporter", mAction);
        initReport(isReportSDK);
    }


    @Override
    public void login(AdParams adParams) {
        if (!mInit) {
            return;
        }
        // The same flag is passed to the base login, which lets it know whether Baidu received the
        // event.
        boolean needLoginReport = needLoginReport();
        if (needLoginReport) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isSuccess",adParams.loginResult);
                BaiduAction.logAction("LOGIN", jsonObject);
            } catch (Exception e) {
                // Errors go to the exception listener instead of propagating, so super.login still
                // runs.
                Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Baidu,"login(): " + e.toString());
            }
        }
        super.login(adParams,needLoginReport);
    }

    @Override
    public void roleLogin(AdParams adParams) {

    }

    @Override
    public void register(AdParams adParams) {
        if (!mInit) {
            return;
        }
        Log.d(TAG, "baidu ad register");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isSuccess",adParams.registerResult);
            BaiduAction.logAction("REGISTER",jsonObject);
        } catch (JSONException e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Baidu,"register(): " + e.toString());
        }
        super.register(adParams);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void purchase(AdParams params) {
        if (!mInit) {
            return;
        }
        // getPayNum may return several amounts. Each one is handled on its own, for example 6.5 is
        // sent as purchase_money 650.0.
        double[] payNums = getPayNum(params.payNum);
        for (double payNum : payNums) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "baidu setPurchase： " + params.payNum + ",random Purchase:" + payNum);
            // Negative amounts are not sent to Baidu but still reach super.purchase below.
            if (payNum >= 0) {
                Q1LogUtils.i(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + params.payNum + ",random Purchase:" + payNum);
                try {
                    JSONObject jsonObject = new JSONObject();
                    //单位转成分
                    jsonObject.put("purchase_money", (payNum * 100));
                    BaiduAction.logAction("PURCHASE", jsonObject);
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Baidu,"purchase(): " + e.toString());
                }
            }
            super.purchase(params, payNum);
        }
    }

    @Override
    public void levelUp(AdParams adParams) {
    }

    @Override
    public void createRole(AdParams adParams) {

    }


    @Override
    public void setPrivacyStatus(int onPrivacy) {
        if (!mInit) {
            return;
        }
        // Only 1 maps to Baidu's consent value, and any other input, including 0, becomes -1.
        if (onPrivacy == 1) {
            BaiduAction.setPrivacyStatus(1);
        } else {
            BaiduAction.setPrivacyStatus(-1);
        }
    }

    @Override
    public void setUserUniqueId(String userId) {

    }

    @Override
    public void track(String eventName, HashMap<String,Object> objectHashMap) {

    }

    @Override
    public AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_BAIDU;
    }

    @Override
    public String adSDKName() {
        return ActionConstants.Q1_NAME_BAIDU;
    }

    @Override
    public String adName() {
        return Q1MetaUtils.getBaiduAppSecret();
    }

    @Override
    public String adSDKId() {
        // The numeric set id from metadata, returned as decimal text.
        return String.valueOf(Q1MetaUtils.getBaiduUserActionSetId());
    }
}

/*
 * Runs a share to one of four channels and turns the channel's outcome into reports and UI events.
 * Each do* method first asks the matching use case (QQ or WeChat, fetched from CacheFactory on
 * every call) whether its app is installed. If it is, the method reports a begin event and passes
 * the share info to the use case with a callback. On success the callback reports code 1, posts
 * true on the web share bus and releases the share dialog; on failure it reports code 0 and only
 * logs. getConfigData works separately, posting per-channel visibility and text colours derived
 * from the same install checks.
 */
package com.q1.sdk.common.persenter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.R;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.OtherShareInitBean;
import com.q1.sdk.common.interf.ThirdShareC;
import com.q1.sdk.common.model.ThirdShareM;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.QqShareUseCase;
import com.q1.sdk.common.usecase.WeChatOpenCommunityUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ThirdShareInfo;

import java.util.HashMap;

/**
 * =====================================================
 * 类 名 : ThirdShareP
 * 描 述 : 唤起第三方分享页
 * 分享渠道类型 1：微信好友 2：微信朋友圈 3：QQ好友 4：QQ空间
 */
public class ThirdShareP extends BasePresenter implements ThirdShareC.P {

    /**
     * Values written under CODE in the result report: 1 for success, 0 for failure.
     */
    private int SHARE_SUC = 1;
    private int SHARE_FAI = 0;

    @Override
    public ThirdShareC.M initModel() {
        return new ThirdShareM();
    }

    @Override
    public void doQqShareFriends(Activity mActivity, ThirdShareInfo mThirdShareInfo) {
        // If the app is missing, the method returns before any report, so neither a begin nor a
        // result event is sent.
        if (!CacheFactory.obtainUseCase(QqShareUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed qq app");
            return;
        }
        // Channel 3 is sent as TYPE together with the content type from the share info.
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 3, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(QqShareUseCase.class).doShareFriends(mActivity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The success report carries the callback's message and the failure report carries
                // its error message. Both go under MESSAGE.
                trackTypeResult(3, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failure does not call sendShareResult, so the dialog is not released and no bus
                // event is posted here.
                trackTypeResult(3, errorMsg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + errorMsg);
            }
        });
    }

    @Override
    public void doQqShareZone(Activity mActivity, ThirdShareInfo mThirdShareInfo) {
        if (!CacheFactory.obtainUseCase(QqShareUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed qq app");
            return;
        }
        // Same flow as the QQ friends share, but with channel 4 and the use case's zone share.
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 4, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(QqShareUseCase.class).doShareZone(mActivity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                trackTypeResult(4, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                trackTypeResult(4, errorMsg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + errorMsg);
            }
        });
    }

    @Override
    public void doWxShareFriends(Activity mActivity, ThirdShareInfo mThirdShareInfo) {
        // Both WeChat paths check install state through the WeChat use case instead of the QQ one.
        if (!CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed wx app");
            return;
        }
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 1, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).doShareFriends(mActivity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                trackTypeResult(1, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                trackTypeResult(1, errorMsg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + errorMsg);
            }
        });
    }

    @Override
    public void doWxShareZone(Activity mActivity, ThirdShareInfo mThirdShareInfo) {
        if (!CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed wx app");
            return;
        }
        // Channel 2, using the WeChat use case's zone share.
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 2, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).doShareZone(mActivity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                trackTypeResult(2, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                trackTypeResult(2, errorMsg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + errorMsg);
            }
        });
    }

    /**
     * Resolves a colour resource id to its packed colour int.
     */
    private int getTextColor(Resources resources, int res) {
        return resources.getColor(res);
    }

    @Override
    public void getConfigData(ThirdShareInfo mThirdShareInfo) {
        boolean wxInstall = CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).isAppInstalled();
        boolean qqInstall = CacheFactory.obtainUseCase(QqShareUseCase.class).isAppInstalled();
        // The mapping is inverted: an installed app gives GONE and a missing app gives VISIBLE.
        // For example, with QQ installed and WeChat not, qqState is GONE and wxState is VISIBLE.
        int wxState = wxInstall ? View.GONE : View.VISIBLE;
        int qqState = qqInstall ? View.GONE : View.VISIBLE;

        Resources resources = ResUtils.getResources();
        // An installed app gets color_edit and a missing one gets color_edit_hint.
        int qqTextColor = getTextColor(resources, qqInstall ? R.color.color_edit : R.color.color_edit_hint);
        int wxTextColor = getTextColor(resources, wxInstall ? R.color.color_edit : R.color.color_edit_hint);
        // Argument order is QQ visibility twice, WeChat visibility twice, then the QQ and WeChat
        // text colours.
        OtherShareInitBean otherShareInitBean = new
                OtherShareInitBean(qqState, qqState, wxState, wxState, qqTextColor, wxTextColor);
        // The bean is published on the initConfigView key rather than returned.
        LiveDataBus.get().with(CommonBusConstant.ThirdShare.initConfigView, OtherShareInitBean.class).setValue(otherShareInitBean);
    }

    /**
     * Runs only on a successful share: it posts true on the H5 sendJsEvent key, then releases the
     * ThirdShareDialog window.
     */
    private void sendShareResult() {
        LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).setValue(true);
        UIManager.getInstance().release(CommonUIWindow.ThirdShareDialog);
    }

    /**
     * The begin report holds the channel under TYPE and the content type; eventParam selects the
     * event name.
     */
    private void trackTypeMap(String eventParam, int providerType, int contentType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ReportConstants.TYPE, providerType);
        map.put(ReportConstants.THIRD_SHARE_CONTENT_TYPE, contentType);
        Q1Logger.report(eventParam, map, getTag());
    }

    /**
     * The result report always goes under THIRD_SHARE_RESULT, with the channel, the callback's
     * message, the 1/0 code and the content type.
     */
    private void trackTypeResult(int providerType, String msg, int code, int contentType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ReportConstants.TYPE, providerType);
        map.put(ReportConstants.MESSAGE, msg);
        map.put(ReportConstants.CODE, code);
        map.put(ReportConstants.THIRD_SHARE_CONTENT_TYPE, contentType);
        Q1Logger.report(ReportConstants.THIRD_SHARE_RESULT, map, getTag());
    }

    @Override
    public Q1Tag getTag() {
        // Both report helpers call getTag, so every share report from this presenter carries the
        // tag of Q1ShareObject.
        return Q1Object.Q1ShareObject.getTag();
    }
}

package com.q1.sdk.common.platform.ad;

import android.app.Application;

import com.q1.sdk.entity.AdParams;

import java.util.HashMap;

/**
 * Contract every ad platform implements. The lifecycle hooks follow the host's, and the
 * need*Report checks let each implementation decide, per event, whether to report.
 */
public interface AdManager {

    /**
     * 初始化 渠道
     * @param application
     */
    void initChannel(Application application);

    /**
     * 主sdk初始化调用
     * @param application
     */
    void init(Application application);

    /**
     * 登录后调用
     * @param params
     */
    void login(AdParams params);

    void setUserUniqueId(String userId);

    /**
     * 角色登录调用
     * @param params
     */
    void roleLogin(AdParams params);

    /**
     * 注册后调用
     * @param params
     */
    void register(AdParams params);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onCreate();

    /**
     * Free-form event; the map is passed through to the platform as given.
     */
    void track(String eventName, HashMap<String, Object> data);

    /**
     * 支付后调用
     * @param params
     */
    void purchase(AdParams params);

    void levelUp(AdParams params);

    /**
     * 创角后调用
     * @param params
     */
    void createRole(AdParams params);

    /**
     * 是否需要上报登录事件
     */
    boolean needLoginReport();

    /**
     * 是否需要初始化广告平台
     */
    boolean needInitAdPlatform();

    /**
     * 是否需要上报注册事件
     */
    boolean needRegisterReport();

    /**
     * 是否需要上报支付事件
     */
    boolean needPayReport();

    /**
     * 是否需要上报创角事件
     */
    boolean needCreateRoleReport();

    /**
     * 广告渠道点跟踪，主渠道 Q1_THIRD_INIT_SUC 为SDK初始化成功
     *
     * @param action
     * @param message
     */
    void adTrackSuc(String action, String message);

    /**
     * 广告渠道点跟踪，主渠道 Q1_THIRD_INIT_FAILED为SDK初始化失败
     *
     * @param action
     * @param message
     * @param exception
     */
    void adTrackFail(String action, String message, String exception);

    /**
     * 根据key获取每个广告平台上报的key名字
     *
     * @param channelKey
     * @return
     */
    String getAdSdkTrackEvent(String channelKey);

    /**
     * @param onPrivacy 1表示同意，其他值表示未同意
     */
    void setPrivacyStatus(int onPrivacy);

    /**
     * Forwarded from the host's permission callback, with the same arrays, so a platform can act
     * on granted permissions.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

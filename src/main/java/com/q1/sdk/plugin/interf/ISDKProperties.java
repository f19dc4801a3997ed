/*
 * Declares what a channel plugin supplies to the SDK: server URLs, app and channel ids, keys,
 * version strings and feature flags, plus hooks for custom events, features and user extra data.
 * PropertiesManager holds one implementation and hands that same instance to callers.
 */
package com.q1.sdk.plugin.interf;

import android.app.Activity;

import com.q1.sdk.entity.U8UserExtraData;

import java.util.Map;

/**
 * 渠道接入参数: what a channel plugin asks of the SDK.
 */
public interface ISDKProperties {
    boolean isUseU8Analytics();

    boolean isFromGameCenter(Activity activity);

    String getAnalyticsURL();

    boolean isGetOrder();

    String getOrderURL();

    String getU8ServerURL();

    String getAuthURL();

    int getCurrChannel();

    int getSubChannel();

    int getAppID();

    String getAppKey();

    boolean isAuth();

    void customEvent(String eventType, Map<String, Object> data);

    boolean isSingleGame();

    boolean isSDKShowSplash();

    String getPayPrivateKey();

    String getPayCheckURL();

    String getPayCompleteURL();

    String getSDKVersionCode();

    String getSDKVersionName();

    void performFeature(Activity activity, String cpFeature);

    void submitExtraData(U8UserExtraData userExtraData);
}

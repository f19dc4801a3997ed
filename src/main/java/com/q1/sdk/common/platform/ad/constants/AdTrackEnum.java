/*
 * Maps the SDK's event keys to an ad platform's event names; only Toutiao has names of its own
 * here.
 */
package com.q1.sdk.common.platform.ad.constants;

/**
 * The SDK's generic ad event keys and the event name the Toutiao platform expects for each.
 */
public enum AdTrackEnum {
    create("create_gamerole"),
    sdkRegister("register"),
    sdkLogin("log_in");

    private final String toutiaoEvent;

    AdTrackEnum(String toutiaoEvent) {
        this.toutiaoEvent = toutiaoEvent;
    }

    /**
     * 根据key获取广告平台上报的事件名. A key the enum does not hold (a game's own event), or a
     * platform without its own names, keeps the key as the event name.
     */
    public static String obtainAdSdkEvent(String action, AdTypeEnum type) {
        if (type == AdTypeEnum.Q1_AD_TYPE_TOUTIAO) {
            for (AdTrackEnum track : values()) {
                // The key is compared with the constant's name, case-sensitively. "sdkLogin" gives
                // "log_in", while "SDKLOGIN" or a null action is returned as it is.
                if (track.name().equals(action)) {
                    return track.toutiaoEvent;
                }
            }
        }
        return action;
    }
}

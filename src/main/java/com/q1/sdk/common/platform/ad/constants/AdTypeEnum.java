/*
 * Each constant carries the lower-case type name of its platform, read with getAdType. AdTrackEnum
 * compares these constants by identity.
 */
package com.q1.sdk.common.platform.ad.constants;

/**
 * 广告平台, with the type name sent in ad reports.
 */
public enum AdTypeEnum {
    Q1_AD_TYPE_GDT("gdt"),
    Q1_AD_TYPE_TOUTIAO("toutiao"),
    Q1_AD_TYPE_KUAISHOU("kuaishou"),
    Q1_AD_TYPE_BAIDU("baidu"),
    Q1_AD_TYPE_DOUYIN("douyin");

    private final String adType;

    AdTypeEnum(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}

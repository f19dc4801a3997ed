/*
 * Immutable. Every field is set once in the constructor and has only a getter, so reflecting a
 * change such as an environment switch takes a new instance.
 */
package com.q1.sdk.entity;

/**
 * The SDK's runtime configuration as the game reads it: device ids, app id, pid, ad attribution
 * ids, server host and environment.
 */
public class Q1Configuration {
    private String imei;
    /**
     * Stored as given; nothing here derives it from imei.
     */
    private String imeiMd5;
    private String uuid;
    private String appId;
    private int pid;
    private String radid;
    private String rsid;
    private String hostUrl;
    /**
     * A value copied at construction, so a later SdkConfig.setEnvironment does not change an
     * existing instance.
     */
    private int environment;

    public Q1Configuration(String imei, String imeiMd5, String uuid, String appId, int pid, String radid,
                           String rsid, String hostUrl, int environment) {
        this.imei = imei;
        this.imeiMd5 = imeiMd5;
        this.uuid = uuid;
        this.appId = appId;
        this.pid = pid;
        this.radid = radid;
        this.rsid = rsid;
        this.hostUrl = hostUrl;
        this.environment = environment;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiMd5() {
        return imeiMd5;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAppId() {
        return appId;
    }

    public int getPid() {
        return pid;
    }

    public String getRadid() {
        return radid;
    }

    public String getRsid() {
        return rsid;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public int getEnvironment() {
        return environment;
    }
}

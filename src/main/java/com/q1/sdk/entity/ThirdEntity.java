/*
 * Immutable. PluginManager.thirdInit passes its three values, in this order, to the kit's
 * initializeClient before starting the kit.
 */
package com.q1.sdk.entity;

/**
 * 三方平台初始化参数: the client of the game on the third-party platform and its region.
 */
public class ThirdEntity {
    private String clientId;
    private String clientToken;
    /**
     * Passed through to the kit as a plain int; this class does not check its range.
     */
    private int regionType;

    public ThirdEntity(String clientId, String clientToken, int regionType) {
        this.clientId = clientId;
        this.clientToken = clientToken;
        this.regionType = regionType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public int getRegionType() {
        return regionType;
    }
}

/*
 * Built through its Builder and stored by Q1Sdk.init. Its sdkType decides Q1Sdk.isChannelSDK, and
 * its environment can be changed later through Q1Sdk.setEnvironment.
 */
package com.q1.sdk.entity;

import com.q1.sdk.callback.Q1Callback;

/**
 * 初始化配置: SDK type, server environment and the game's callback, handed to the SDK core at init.
 */
public class SdkConfig {
    /**
     * Glacier unless the builder sets another type, so isChannelSDK is false by default.
     */
    private SdkTypeEnum sdkType = SdkTypeEnum.Glacier;
    private int environment;
    /**
     * 0: system WebView, 1: X5.
     */
    private int webLoadingType;
    /**
     * Not serialised: the config is recorded as JSON, and the callback is the game's object.
     */
    private transient Q1Callback callback;

    public int getWebLoadingType() {
        return webLoadingType;
    }

    public SdkTypeEnum getSdkType() {
        return sdkType;
    }

    public int getEnvironment() {
        return environment;
    }

    /**
     * Switches the server environment of a running SDK.
     */
    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public Q1Callback getCallback() {
        return callback;
    }

    public static class Builder {
        /**
         * build returns the builder's own instance, so further builder calls still change a config
         * already handed out.
         */
        private final SdkConfig config = new SdkConfig();

        public Builder sdkType(SdkTypeEnum sdkType) {
            config.sdkType = sdkType;
            return this;
        }

        public Builder environment(int environment) {
            config.environment = environment;
            return this;
        }

        public Builder callback(Q1Callback callback) {
            config.callback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}

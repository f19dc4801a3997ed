/*
 * Wraps the ISDKProperties given at construction and returns that same instance; the field is
 * final, so it never changes afterwards.
 */
package com.q1.sdk.plugin.manager;

import com.q1.sdk.plugin.interf.ISDKProperties;

/**
 * 三方接入的参数.
 */
public class PropertiesManager {
    private final ISDKProperties sdkProperties;

    public PropertiesManager(ISDKProperties sdkProperties) {
        this.sdkProperties = sdkProperties;
    }

    public ISDKProperties getSDKProperties() {
        return sdkProperties;
    }
}

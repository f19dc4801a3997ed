package com.q1.sdk.plugin.manager;

/**
 * 三方接入的参数.
 */
public class PropertiesManager {
}

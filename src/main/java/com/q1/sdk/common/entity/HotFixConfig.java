/*
 * Exposes a single public, unchecked list field that is null until assigned.
 */
package com.q1.sdk.common.entity;

import java.util.List;

@SuppressWarnings("unused")
public class HotFixConfig {

    // 设备黑名单
    public List<String> deviceBlackList;

}

/*
 * Immutable result of a configuration load that carries only whether it succeeded, fixed in the
 * constructor and read through isSuc.
 */
package com.q1.sdk.common.entity;

import m0.ChangeQuickRedirect;

/**
 * 配置加载结果
 */

public class ConfigResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final boolean suc;

    public ConfigResult(boolean suc) {
        this.suc = suc;
    }

    public boolean isSuc() {
        return this.suc;
    }
}

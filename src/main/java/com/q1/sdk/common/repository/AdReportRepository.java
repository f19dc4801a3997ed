/*
 * Holds the ad report sampling config in memory only; it is gone when the process ends and must be
 * set again.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.common.entity.CallbackConfigEntity;
import com.q1.sdk.common.repository.base.AbsRepository;

/**
 * The ad report sampling config, once decrypted from the server's init config.
 */
public class AdReportRepository extends AbsRepository {
    private CallbackConfigEntity callbackConfig;

    public void setCallbackConfig(CallbackConfigEntity config) {
        callbackConfig = config;
    }

    /**
     * Null while no config holds rules.
     */
    public CallbackConfigEntity.RetentionRulesBean getDataRetentionRules() {
        // Also null when a config is set but its own retention rules are null.
        return callbackConfig == null ? null : callbackConfig.getDataRetentionRules();
    }
}

package com.q1.sdk.core.module.privacy;

import com.q1.sdk.common.apm.Q1ApmHelper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.core.module.InitObserver;
import com.q1.sdk.plugin.PluginManager;

/**
 * The user's privacy decision: kept across starts, and told to the crash reporting (which may only
 * collect after consent), to the ad platforms and to the privacy observers.
 */
public class PrivacyContext {
    private static final PrivacyContext INSTANCE = new PrivacyContext();

    public static PrivacyContext getInstance() {
        return INSTANCE;
    }

    public void onAgreed() {
        CacheFactory.obtainRepository(PrivacyRepository.class).setPrivacyAgreed(true);
        Q1ApmHelper.onAgreePrivacyPolicy();
        PluginManager.sharedInstance().setPrivacyStatus(1);
        InitObserver.onPrivacyStateChanged(true);
    }

    public void onRefused() {
        CacheFactory.obtainRepository(PrivacyRepository.class).setPrivacyAgreed(false);
        PluginManager.sharedInstance().setPrivacyStatus(0);
        InitObserver.onPrivacyStateChanged(false);
    }
}

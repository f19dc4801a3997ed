/*
 * Two entry points, each recording the decision in PrivacyRepository and then passing it on.
 * onAgreed also starts crash collection and reads the device ids through MdidAdapter. onRefused
 * only records the refusal and passes it on. Q1Sdk.init calls onAgreed on a start where consent is
 * already on record.
 */
package com.q1.sdk.core.module.privacy;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.adapter.MdidAdapter;
import com.q1.sdk.common.apm.Q1ApmHelper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.core.module.InitObserver;
import com.q1.sdk.plugin.PluginManager;

/**
 * The user's privacy decision: kept across starts, and told to the crash reporting (which may only
 * collect after consent), to the ad platforms and to the privacy observers. The device's
 * advertising ids are read only after consent.
 */
public class PrivacyContext {
    private static final PrivacyContext INSTANCE = new PrivacyContext();

    public static PrivacyContext getInstance() {
        return INSTANCE;
    }

    public void onAgreed() {
        CacheFactory.obtainRepository(PrivacyRepository.class).setPrivacyAgreed(true);
        Q1ApmHelper.onAgreePrivacyPolicy();
        new MdidAdapter(CacheFactory.obtainRepository(DeviceRepository.class)).getDeviceIds(Q1ContextWrapper.getContext());
        // 1 and 0 are the values PluginManager.setPrivacyStatus takes as agreed and not agreed.
        PluginManager.sharedInstance().setPrivacyStatus(1);
        // Observers are told last, after the ad platforms already have the status.
        InitObserver.onPrivacyStateChanged(true);
    }

    public void onRefused() {
        CacheFactory.obtainRepository(PrivacyRepository.class).setPrivacyAgreed(false);
        PluginManager.sharedInstance().setPrivacyStatus(0);
        InitObserver.onPrivacyStateChanged(false);
    }
}

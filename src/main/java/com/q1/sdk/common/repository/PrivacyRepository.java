/*
 * Stores the privacy agreement in Q1SpUtils as text. It answers whether the policy still needs
 * showing and, on channel builds, the channel's privacy page. That channel check reads the SDK
 * type from GameConfigRepository.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.entity.SdkTypeEnum;

/**
 * Whether the user agreed to the privacy policy, kept across starts.
 */
public class PrivacyRepository extends AbsRepository {
    private static final String KEY_AGREED = "privacy_agreed";

    public void setPrivacyAgreed(boolean agreed) {
        Q1SpUtils.putString(KEY_AGREED, String.valueOf(agreed));
    }

    /**
     * True until the user agreed.
     */
    public boolean shouldAgreePrivacyPolicy() {
        // Any stored text other than "true", including an absent key, counts as not agreed.
        return !Boolean.parseBoolean(Q1SpUtils.getString(KEY_AGREED, "false"));
    }

    /**
     * A channel build shows the channel's privacy page until the user agreed.
     */
    public boolean isShowChannelPrivacy() {
        // Both parts must hold, so a build of any other SDK type never shows the channel page,
        // whatever the agreement state.
        return CacheFactory.obtainRepository(GameConfigRepository.class).getSdkConfig().getSdkType() == SdkTypeEnum.Channel
                && shouldAgreePrivacyPolicy();
    }
}

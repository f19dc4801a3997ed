package com.q1.sdk.common.usecase;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;

/**
 * The SDK's runtime configuration as the game reads it.
 */
public class ConfigurationRepository extends AbsRepository {
    /**
     * A new snapshot each call. The IMEI cannot be read by apps, so it and its MD5 are "".
     */
    public Q1Configuration getConfiguration() {
        GameConfigRepository gameConfig = CacheFactory.obtainRepository(GameConfigRepository.class);
        AdInfoRepository adInfo = CacheFactory.obtainRepository(AdInfoRepository.class);
        return new Q1Configuration("", "", CacheFactory.obtainRepository(DeviceRepository.class).getUuid(),
                Q1MetaUtils.appId(), ParseUtils.stringToInt(gameConfig.getPid(), 0), adInfo.getRadid(), adInfo.getRsid(),
                CacheFactory.obtainRepository(ConfigRepository.class).getDomain(), gameConfig.getSdkConfig().getEnvironment());
    }
}

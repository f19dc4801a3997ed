package com.q1.sdk.common.usecase;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.Map;

public class ParamsValueForKeyUseCase implements IUseCase {
    /**
     * The value of a key of the init config's ext_key; "" when not set.
     */
    public String getConfigValueForKey(String key) {
        Map<String, String> extKey = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getExtKey();
        String value = extKey == null ? null : extKey.get(key);
        return value == null ? "" : value;
    }
}

package com.q1.sdk.common.usecase;

import android.content.Context;
import android.provider.Settings;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

public class DeviceUseCase implements IUseCase {

    /**
     * The system's Android id; "" when it cannot be read.
     */
    public String getAndroidId() {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getUuid() {
        return CacheFactory.obtainRepository(DeviceRepository.class).getUuid();
    }
}

package com.q1.sdk.common.usecase;

import android.os.Build;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.List;
import java.util.Map;

/**
 * Answers from the server's init config.
 */
public class ConfigUseCase implements IUseCase {

    public boolean showGameAgreementBtn() {
        return config().isShowGameAgreementBtn();
    }

    public boolean showGameLogoutBtn() {
        return config().isShowGameLogoutBtn();
    }

    public String getCompany() {
        return text(config().getCompany());
    }

    /**
     * The ext_key settings as a JSON object, "{}" when there are none.
     */
    public String getExtKeys() {
        Map<String, String> extKey = config().getExtKey();
        return extKey == null ? "{}" : GsonUtils.toJson(extKey);
    }

    public String getPrivacyPolicy() {
        return text(config().getPrivacyPolicy());
    }

    public String getUserProtocal() {
        return text(config().getUserProtocal());
    }

    public String getPrivacyChildren() {
        return text(config().getPrivacyChildren());
    }

    public String getPersonInfoList() {
        return text(config().getPersonInfoList());
    }

    public String getPersonInfoListShare() {
        return text(config().getPersonInfoListShare());
    }

    public boolean needAuth() {
        return config().isNeedAuth();
    }

    /**
     * Whether the config refuses login on this device's Android version (API level).
     */
    public boolean unNeedOsVersionLogin() {
        return contains(config().getLoginOsVersions());
    }

    /**
     * Whether the config refuses registration on this device's Android version (API level).
     */
    public boolean unNeedOSVersionRegister() {
        return contains(config().getRegisterOsVersions());
    }

    private static boolean contains(List<Integer> versions) {
        return versions != null && versions.contains(Build.VERSION.SDK_INT);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static ConfigRepository.InitConfigEntity config() {
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity();
    }
}

/*
 * Holds the server's init config and derives the SDK's domain from it, falling back to the
 * manifest meta value under ReportTarget.SERVER_URL_KEY. Setting a config fans out: the resolved
 * domain is broadcast on the LiveDataBus, and AdReportUseCase is asked to read the ad sampling
 * config again. InitConfigEntity is a plain holder whose fields are only read through getters.
 */
package com.q1.sdk.common.repository;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.util.MetaUtils;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.usecase.AdReportUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.List;
import java.util.Map;

/**
 * The server's init config. Until one arrives, an empty config holds: nothing is forbidden and
 * the domain is the server of "q1_server_url".
 */
public class ConfigRepository extends AbsRepository {
    /**
     * Starts as an empty entity, so the getters never meet a null config before the server
     * answers.
     */
    private InitConfigEntity initConfigEntity = new InitConfigEntity();

    public InitConfigEntity getInitConfigEntity() {
        return initConfigEntity;
    }

    /**
     * Keeps the config, tells the domain on BusForeverConstant.Config.updateDomain and reads the
     * ad report sampling config (one that does not read keeps the one before).
     */
    public void setInitConfigEntity(InitConfigEntity entity) {
        // A null is replaced by an empty entity, so passing null resets to the defaults instead of
        // leaving getDomain and the getters a null to dereference.
        initConfigEntity = entity == null ? new InitConfigEntity() : entity;
        // Sent after the entity is replaced, so listeners get the domain of the new config.
        LiveDataBus.get().with(BusForeverConstant.Config.updateDomain, String.class).setValue(getDomain());
        try {
            // Runs last, so a failure here cannot stop the config from being stored or the domain
            // from being announced.
            CacheFactory.obtainUseCase(AdReportUseCase.class).parseAdReportConfig();
        } catch (RuntimeException e) {
            // Only runtime exceptions are caught and logged at warn level; an Error still
            // propagates to the caller.
            Q1LogUtils.w(Q1Tag.Q1_AD, "ad report config unreadable: " + e);
        }
    }

    public String getDomain() {
        // Null and empty are treated alike. A server domain "" with no meta entry ends as "", so
        // the result is never null.
        String domain = initConfigEntity.domain;
        if (TextUtils.isEmpty(domain)) {
            domain = MetaUtils.getString(ReportTarget.SERVER_URL_KEY);
        }
        return domain == null ? "" : domain;
    }

    /**
     * The init config as the server sends it (JSON).
     */
    public static class InitConfigEntity {
        /**
         * 0: no login on emulators, 2: no login on the OS versions in loginOsVersions, 3: either;
         * any other value allows login. The same for simulatorRegister.
         */
        private int simulatorLogin = -1;
        /**
         * Like simulatorLogin, it is -1 when the server omits the key, and -1 allows registering.
         */
        private int simulatorRegister = -1;
        /**
         * Null when the server omits the lists, and the getters return them as they are, so a
         * caller must check before looking up an OS version.
         */
        private List<Integer> loginOsVersions;
        private List<Integer> registerOsVersions;
        /**
         * The ad report sampling config, AES encrypted.
         */
        private String callback;
        /**
         * Read only by getDomain; an empty value there means the meta fallback is used.
         */
        private String domain;
        private String company;
        private String privacyPolicy;
        private String userProtocal;
        private String privacyChildren;
        private String personInfoList;
        private String personInfoListShare;
        private boolean showGameAgreementBtn;
        private boolean showGameLogoutBtn;
        private boolean needAuth;
        /**
         * getExtKey hands out this map itself, so a change made through it changes the held
         * config.
         */
        private Map<String, String> ext_key;

        public int getSimulatorLogin() {
            return simulatorLogin;
        }

        public int getSimulatorRegister() {
            return simulatorRegister;
        }

        public List<Integer> getLoginOsVersions() {
            return loginOsVersions;
        }

        public List<Integer> getRegisterOsVersions() {
            return registerOsVersions;
        }

        public String getCallback() {
            return callback;
        }

        public String getCompany() {
            return company;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getUserProtocal() {
            return userProtocal;
        }

        public String getPrivacyChildren() {
            return privacyChildren;
        }

        public String getPersonInfoList() {
            return personInfoList;
        }

        public String getPersonInfoListShare() {
            return personInfoListShare;
        }

        public boolean isShowGameAgreementBtn() {
            return showGameAgreementBtn;
        }

        public boolean isShowGameLogoutBtn() {
            return showGameLogoutBtn;
        }

        public boolean isNeedAuth() {
            return needAuth;
        }

        public Map<String, String> getExtKey() {
            return ext_key;
        }
    }
}

/*
 * Every init passes through this singleton. It stores the SdkConfig in the game-config repository,
 * starts crash reporting and patching, restores consent given earlier, then asks the server for
 * the init config and reports the outcome to the game's callback. The SDK type and environment are
 * read back from that stored config. The update dialog remembers its last url and version so it
 * can be shown again.
 */
package com.q1.sdk.core;

import android.app.Activity;
import android.app.Application;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.apm.Q1ApmHelper;
import com.q1.sdk.common.constants.enums.InitEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.SdkException;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.mender.Q1MenderManager;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.AdInfoUseCase;
import com.q1.sdk.core.module.privacy.PrivacyContext;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.entity.SdkTypeEnum;
import com.q1.sdk.plugin.utils.SDKLogUtils;

/**
 * The SDK core: its start, the game's config, the server environment and the update dialog.
 */
public class Q1Sdk {
    private static final Q1Sdk INSTANCE = new Q1Sdk();
    /**
     * The module the hot-patch manager patches: the SDK itself.
     */
    private static final String MENDER_ID = "q1sdk";

    /**
     * Used only in the init log line. It stays FROM_APPLICATION until setInitEnum is called.
     */
    private InitEnum initEnum = InitEnum.FROM_APPLICATION;
    /**
     * Null until the first showUpdateApkDialog call with a url. The overload without a url checks
     * this before reusing it.
     */
    private String apkUrl;
    private String versionName;

    public static Q1Sdk sharedInstance() {
        return INSTANCE;
    }

    public void setInitEnum(InitEnum initEnum) {
        this.initEnum = initEnum;
    }

    /**
     * Keeps the config and its callback, starts crash reporting and the hot-patch manager, then
     * fetches the server's init config and tells every registered callback how it went.
     */
    public void init(SdkConfig config) {
        SDKLogUtils.i("Q1Sdk.init() called, " + initEnum);
        // Every error path reports through this listener, the CacheFactory's too.
        Q1ExceptionManager.getInstance().setExceptionListener(new SdkException());
        // Stored first. The init callbacks below fetch the game callback from this repository, and
        // convertConfig reads the config back from it.
        final GameConfigRepository gameConfig = CacheFactory.obtainRepository(GameConfigRepository.class);
        gameConfig.setSdkConfig(config);
        // The cast holds only when the wrapped context is the Application itself; any other
        // Context type throws ClassCastException here.
        Application application = (Application) Q1ContextWrapper.getContext();
        Q1ApmHelper.init(application);
        Q1MenderManager.initQ1Mender(application, MENDER_ID);
        if (!CacheFactory.obtainRepository(PrivacyRepository.class).shouldAgreePrivacyPolicy()) {
            // Consent given at an earlier start holds for this one.
            PrivacyContext.getInstance().onAgreed();
        }
        Q1ApmHelper.retryCrashReport();
        CacheFactory.obtainUseCase(AdInfoUseCase.class).checkClipboard();
        // The result arrives asynchronously. On success the server config is stored before any
        // callback runs, so callbacks can already read it.
        CommonApiRequest.getInstance().getInitConfig(new InnerCallback<ConfigRepository.InitConfigEntity>() {
            @Override
            public void onSuccess(ConfigRepository.InitConfigEntity result, String msg) {
                CacheFactory.obtainRepository(ConfigRepository.class).setInitConfigEntity(result);
                Q1Callback callback = gameConfig.getQ1Callback();
                // onInit gets 0 here and the server's code on failure. On success both getConfig
                // callbacks fire, the boolean one with true.
                callback.onInit(0, msg);
                callback.onGetConfigCallback();
                callback.onGetConfigCallback(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1Callback callback = gameConfig.getQ1Callback();
                // On failure the config entity stored earlier is left as it was, and only the
                // boolean getConfig callback fires.
                callback.onInit(code, msg);
                callback.onGetConfigCallback(false);
            }
        });
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        SDKLogUtils.i("Q1Sdk.onWindowFocusChanged() " + hasFocus);
    }

    public boolean isChannelSDK() {
        // init must already have stored a config, since this reads its SDK type.
        return convertConfig().getSdkType() == SdkTypeEnum.Channel;
    }

    public void setEnvironment(int environment) {
        // Changes the stored config object in place, then tells the game's callback so it can
        // react to the new environment.
        convertConfig().setEnvironment(environment);
        CacheFactory.obtainRepository(GameConfigRepository.class).getQ1Callback().onChangeEnvironment();
    }

    public void showUpdateApkDialog(String apkUrl, String versionName, boolean isForceUpdate) {
        // Kept so the overload taking only the force flag can show this same update again.
        this.apkUrl = apkUrl;
        this.versionName = versionName;
        UIManager.getInstance().show(CommonUIWindow.UpdateApkDialog, apkUrl, versionName, isForceUpdate);
    }

    /**
     * Shows again the update the game gave last; without one there is nothing to show.
     */
    public void showUpdateApkDialog(boolean isForceUpdate) {
        if (apkUrl == null) {
            SDKLogUtils.e("Q1Sdk.showUpdateApkDialog(): no update given yet");
            return;
        }
        // Reuses the stored url and version with the force flag the caller gives now.
        showUpdateApkDialog(apkUrl, versionName, isForceUpdate);
    }

    public SdkConfig convertConfig() {
        return CacheFactory.obtainRepository(GameConfigRepository.class).getSdkConfig();
    }

    public void setActivity(Activity activity) {
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);
    }
}

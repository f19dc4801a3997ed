/*
 * Exercises the SDK's cached repositories and the rules that read from them. CacheFactory keeps
 * one instance per class, so state set in one test would carry into the next unless reset; setUp
 * therefore initialises the SDK and installs an empty init config. The tests cover the
 * debug-environment switch and the fan-out of callback events to the game and to the auto-test
 * recorder. They also cover the emulator and OS-version rules for login and register, and
 * exceptions raised for game misuse only in debug environments.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.q1.common.util.GsonUtils;
import com.q1.common.util.SpUtils;
import com.q1.sdk.autotest.AutoTestQ1Callback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.GameErrorEnum;
import com.q1.sdk.common.exception.Q1SdkError;
import com.q1.sdk.common.exception.SdkException;
import com.q1.sdk.common.helper.EmulatorHelper;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    @Before
    public void setUp() {
        Sdk.init();
        // Replaces any init config a previous test left in the shared ConfigRepository.
        config("{}");
    }

    /**
     * Parses the JSON with GsonUtils into an InitConfigEntity and installs it in the cached
     * ConfigRepository.
     */
    private static void config(String json) {
        CacheFactory.obtainRepository(ConfigRepository.class)
                .setInitConfigEntity(GsonUtils.toBean(json, ConfigRepository.InitConfigEntity.class));
    }

    /**
     * Builds a Q1Callback through a dynamic proxy that logs every call into heard as the given
     * name plus the method name.
     */
    private static Q1Callback recorder(String name, List<String> heard) {
        return (Q1Callback) Proxy.newProxyInstance(Q1Callback.class.getClassLoader(), new Class[]{Q1Callback.class},
                (proxy, method, args) -> {
                    // equals and hashCode are answered by identity, so the proxy behaves
                    // consistently in collections and duplicate checks instead of being logged.
                    if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    }
                    heard.add(name + " " + method.getName());
                    // Returning null suits void methods; a callback method with a primitive return
                    // type would fail on unboxing.
                    return null;
                });
    }

    @Test
    public void cacheFactoryHandsBackOneInstancePerClass() {
        assertSame(CacheFactory.obtainUseCase(ConfigUseCase.class), CacheFactory.obtainUseCase(ConfigUseCase.class));
        GameConfigRepository repository = CacheFactory.obtainRepository(GameConfigRepository.class);
        repository.setSdkConfig(new SdkConfig.Builder().environment(1).build());
        assertSame(repository, CacheFactory.obtainRepository(GameConfigRepository.class));
        // environment(1) makes the cached repository report a debug environment.
        assertTrue(CacheFactory.obtainRepository(GameConfigRepository.class).isDebugEnvironment());
    }

    @Test
    public void anEventReachesTheGameAndTheAutoTestRecorderOnceEach() throws Exception {
        // The flag is written with commit before AutoTestQ1Callback.setCallback(), so the
        // preference is already in place when that call runs.
        RuntimeEnvironment.getApplication().getSharedPreferences(SpUtils.SP_NAME, Context.MODE_PRIVATE)
                .edit().putString("q1_auto_test", "1").commit();
        List<String> heard = new ArrayList<>();
        Q1Callback game = recorder("game", heard);
        GameConfigRepository repository = CacheFactory.obtainRepository(GameConfigRepository.class);
        repository.setSdkConfig(new SdkConfig.Builder().callback(game).build());
        AutoTestQ1Callback.setCallback();
        // game is now registered both through the SdkConfig and here; the single log entry shows
        // it is called only once.
        repository.addQ1Callback(game);

        repository.getQ1Callback().onLoginCallback(new LoginResult(0, "", "u1"));

        assertEquals(Arrays.asList("game onLoginCallback"), heard);
        File record = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "sdkApiData.json");
        // The auto-test recorder writes the call into sdkApiData.json in the external cache
        // directory, with the function named login.
        assertTrue(new String(Files.readAllBytes(record.toPath()), "UTF-8").contains("\"functionName\":\"login\""));
    }

    @Test
    public void emulatorAndOsVersionRulesForbidLoginAndRegisterApart() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        assertFalse(EmulatorHelper.isForbidLogin());
        // With the current SDK level in registerOsVersions, register is forbidden while login is
        // not.
        config("{\"simulatorLogin\":0,\"simulatorRegister\":2,\"registerOsVersions\":[" + sdk + "]}");
        assertFalse(EmulatorHelper.isForbidLogin());
        assertTrue(EmulatorHelper.isForbidRegister());
        // An emulator-style fingerprint is enough to make login forbidden under this config.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/11:userdebug/dev-keys");
        assertTrue(EmulatorHelper.isForbidLogin());
        // loginOsVersions holds a level other than the current one, so login is allowed again even
        // with the emulator fingerprint, while register stays forbidden.
        config("{\"simulatorLogin\":2,\"simulatorRegister\":3,\"loginOsVersions\":[" + (sdk - 1) + "]}");
        assertFalse(EmulatorHelper.isForbidLogin());
        assertTrue(EmulatorHelper.isForbidRegister());
    }

    @Test
    public void gameMisuseThrowsOnlyInADebugEnvironment() {
        GameConfigRepository repository = CacheFactory.obtainRepository(GameConfigRepository.class);
        // environment(0) is not a debug environment, so the misuse report returns without
        // throwing.
        repository.setSdkConfig(new SdkConfig.Builder().environment(0).build());
        new SdkException().onGameDevException(GameErrorEnum.PARAM_ERROR, "bad");
        repository.setSdkConfig(new SdkConfig.Builder().environment(2).build());
        try {
            new SdkException().onGameDevException(GameErrorEnum.PARAM_ERROR, "bad");
            // Reached only when no Q1SdkError was thrown, and it fails the test.
            throw new AssertionError("no error in a debug environment");
        } catch (Q1SdkError expected) {
        }
    }
}

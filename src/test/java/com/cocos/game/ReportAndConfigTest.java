/*
 * Exercises Q1SdkHelper, the static entry point the game's scripts call, starting from the bare
 * Application rather than from AppActivity. It covers init, binding the callback, every track
 * method, config and device queries, environment and ad ids, the main-thread hand-off, the
 * auto-test record file and third-party kit init. Track tests fire their calls first and then poll
 * the collector by path and action, since reports go out asynchronously. heard is synchronized
 * because the recorder may run on SDK threads while the test reads the list.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.q1.sdk.common.Sdk;
import com.q1.common.util.SpUtils;
import com.q1.sdk.api.Q1PlatformSDK;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.ThirdEntity;
import com.taptap.sdk.kit.internal.TapTapKit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

/** Starting from the Application, tracking, queries and settings as the game's scripts use them. */
@RunWith(RobolectricTestRunner.class)
public class ReportAndConfigTest {
    private static final String USER = "/report/bc/user";
    private static final String START = "/report/bc/start";
    /**
     * Written by Game.recorder, possibly from SDK threads, and read by the test thread.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LocalServer.start().reset();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void anApplicationStartTakesTheActivityAndTheCallbackBoundAfterIt() throws Exception {
        // The callback is bound only after init and the activity is set after that; onInit must
        // still reach the late callback, which the test checks.
        Q1SdkHelper.init(app);
        Q1SdkHelper.setCallback(Game.recorder(heard));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Q1SdkHelper.setActivity(activity);

        Sdk.await(() -> !Game.heard(heard, "onInit").isEmpty());
        // With recorder formatting the first argument is the result code, so "onInit 0" means init
        // reported code 0.
        assertTrue(Game.heard(heard, "onInit").get(0).startsWith("onInit 0"));
        assertSame(activity, CacheFactory.obtainRepository(ContextRepository.class).getActivity());
    }

    @Test
    public void everyTrackCallReachesTheCollectorWithItsAction() throws Exception {
        Q1SdkHelper.init(app);
        // Each track call becomes one action: trackUserLogin gives userLogin, trackCreateRole
        // gives create, trackRoleLogin gives login, trackLevelUp gives upgrade, trackRoleLogout
        // gives logout, trackUserEvent gives its own name stage_clear; the start and update calls
        // go to START instead.
        Q1SdkHelper.trackUserLogin("u1");
        Q1SdkHelper.trackUserLoginError("u1", "bad");
        Q1SdkHelper.trackLoginBegin(new EventParams.Builder().userId("u1").build());
        Q1SdkHelper.trackSelectServer(3, "s3", "u1");
        Q1SdkHelper.trackCreateRole(3, "s3", "u1", "r1", "hero", 1);
        Q1SdkHelper.trackRoleLogin(3, "s3", "u1", "r1", "hero", 1);
        Q1SdkHelper.trackRoleLoginError(3, "s3", "u1", "r1", "hero", 1, "bad");
        Q1SdkHelper.trackLevelUp(3, "s3", "u1", "r1", "hero", 2);
        Q1SdkHelper.trackRoleLogout(3, "s3", "u1", "r1", "hero", 2);
        Q1SdkHelper.trackPayBegin(3, "u1", "6", "r1", "hero", 2, "o1", "gem", "sign", "CNY");
        Q1SdkHelper.trackPayEnd(3, "u1", "6", "r1", "hero", 2, "o1", "gem", "sign", "CNY");
        Q1SdkHelper.trackPayCancel(3, "u1", "6", "r1", "hero", 2, "o1", "gem", "sign", "CNY");
        Q1SdkHelper.trackPayError(3, "u1", "6", "r1", "hero", 2, "o1", "gem", "sign", "CNY", "bad");
        Q1SdkHelper.trackUserEvent(3, "u1", "r1", "hero", 2, "stage_clear", "stage=4");
        Q1SdkHelper.trackStartEvent("splash", "");
        Q1SdkHelper.trackUpdateBegin();
        Q1SdkHelper.trackUpdateEnd();
        Q1SdkHelper.trackUpdateError("no space");

        Game.awaitReports(USER, "userLogin", "userLoginError", "loginBegin", "selectServer", "create", "login",
                "loginError", "upgrade", "logout", "payBegin", "payEnd", "payCancel", "payError", "stage_clear");
        Game.awaitReports(START, "splash", "updateBegin", "updateEnd", "updateError");
        // The update error text travels in ext.msg.
        assertEquals("no space", Sdk.bodies(START, "updateError").get(0).getJSONObject("ext").getString("msg"));
        // Exactly one updateEnd body means the call was sent once and not repeated.
        assertEquals(1, Sdk.bodies(START, "updateEnd").size());
        // The pay error report keys the order as ext.orderNo.
        assertEquals("o1", Sdk.bodies(USER, "payError").get(0).getJSONObject("ext").getString("orderNo"));
    }

    @Test
    public void aBcReportCarriesTheRoleAndServerOfTheLastRoleLogin() throws Exception {
        Q1SdkHelper.init(app);
        // The role login stores its role and server; the later start report, which has no role
        // arguments, picks them up: roleId "r2", serverId 4 as a number and serverName "s4".
        Q1SdkHelper.trackRoleLogin(4, "s4", "u2", "r2", "mage", 5);
        Q1SdkHelper.trackStartEvent("splash", "");

        Game.awaitReports(START, "splash");
        JSONObject ext = Sdk.bodies(START, "splash").get(0).getJSONObject("ext");
        assertEquals("r2", ext.getString("roleId"));
        assertEquals(4, ext.getInt("serverId"));
        assertEquals("s4", ext.getString("serverName"));
    }

    @Test
    public void configAndDeviceQueriesAnswerFromTheManifestAndTheDevice() {
        Q1SdkHelper.init(app);

        // These answers come from the test manifest; the host is the same address as
        // HttpUtilsTest's BASE, so SDK requests land on LocalServer.
        assertEquals("q1test", Q1SdkHelper.getAppId());
        assertEquals("http://127.0.0.1:18321", Q1SdkHelper.getHostUrl());
        assertFalse(Q1SdkHelper.getUuid().isEmpty());
        // Environment is 0 until setEnvironment is called.
        assertEquals(0, Q1SdkHelper.getAppEnvironment());
        assertFalse(Q1SdkHelper.isChannelSDK());
        assertFalse(Q1SdkHelper.sdkVersion().isEmpty());
        assertEquals(android.os.Build.MODEL, Q1PlatformSDK.getModel());
    }

    @Test
    public void environmentAndAdIdsCanBeSet() {
        Q1SdkHelper.init(app);
        Q1SdkHelper.setCallback(Game.recorder(heard));

        // Changing the environment to 2 notifies the bound callback with exactly one
        // onChangeEnvironment.
        Q1SdkHelper.setEnvironment(2);
        Q1SdkHelper.setRadidAndRsid("ra1", "rs1");

        assertEquals(2, Q1SdkHelper.getAppEnvironment());
        assertEquals(1, Game.heard(heard, "onChangeEnvironment").size());
        assertEquals("ra1", Q1SdkHelper.getRadid());
        assertEquals("rs1", Q1SdkHelper.getRsid());
    }

    @Test
    public void viewWorkRunsOnTheMainThread() throws Exception {
        Q1SdkHelper.init(app);
        List<Looper> ranOn = new ArrayList<>();
        // The work is handed over from a background thread, and the runnable records which looper
        // it actually ran on.
        Thread game = new Thread(() -> Q1PlatformSDK.handleViewOnUiThread(() -> ranOn.add(Looper.myLooper())));
        game.start();
        // join ensures the hand-off call has returned before waiting for the result.
        game.join();

        Sdk.await(() -> !ranOn.isEmpty());
        assertSame(Looper.getMainLooper(), ranOn.get(0));
    }

    @Test
    public void withAutoTestOnCallsAndResultsAreRecordedToTheFile() throws Exception {
        // The "q1_auto_test" flag is committed synchronously before the activity starts, so the
        // SDK sees it while starting.
        app.getSharedPreferences(SpUtils.SP_NAME, Context.MODE_PRIVATE).edit().putString("q1_auto_test", "1").commit();
        Robolectric.buildActivity(AppActivity.class).setup();
        Q1SdkHelper.login();

        File file = new File(app.getExternalCacheDir(), "sdkApiData.json");
        // The record file is a JSON object whose "result" array holds one entry per record with
        // functionName and eventType.
        JSONArray records = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getJSONArray("result");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            names.add(records.getJSONObject(i).getString("functionName") + " " + records.getJSONObject(i).getInt("eventType"));
        }
        assertTrue(names.toString(), names.contains("init 0"));
        assertTrue(names.toString(), names.contains("onResume 0"));
        // login must appear with both eventType 0 and 1: the call and its result are recorded as
        // separate entries.
        assertTrue(names.toString(), names.contains("login 0"));
        assertTrue(names.toString(), names.contains("login 1"));
    }

    @Test
    public void thirdInitStartsTheKitWithTheGamesClient() throws Exception {
        Q1SdkHelper.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ThirdEntity carries the game's client id "client-1", which the kit must store.
        Q1PlatformSDK.thirdInit(activity, new ThirdEntity("client-1", "token-1", 1));

        // clientId is a private static field, so it is read by reflection with a null target.
        Field clientId = TapTapKit.class.getDeclaredField("clientId");
        clientId.setAccessible(true);
        assertEquals("client-1", clientId.get(null));
        // A global Koin context exists only after the kit has started.
        assertTrue(GlobalContext.INSTANCE.getOrNull() != null);
    }
}

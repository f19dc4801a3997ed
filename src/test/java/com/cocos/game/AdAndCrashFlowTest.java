/*
 * Drives AppActivity under Robolectric and checks that lifecycle, consent, login, pay, role and
 * custom events reach both the vendor classes and the local collector. Each vendor class records
 * its calls in a static events list, and setUp empties those lists before the activity starts, so
 * assertions see only this test's calls. Login goes through a dynamic-proxy ILoginAdapter that
 * answers at once with success. The paid flag set on DefaultPayAdapter is cleared in tearDown.
 * Collector checks poll with Sdk.await because reports arrive asynchronously, and the last test
 * covers storing, resending and deleting a crash.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mobads.action.BaiduAction;
import com.bytedance.applog.AppLog;
import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.kwai.monitor.log.TurboAgent;
import com.q1.sdk.common.Sdk;
import com.q1.mender.patch.MenderPatch;
import com.q1.sdk.adapter.ILoginAdapter;
import com.q1.sdk.api.Q1PlatformSDK;
import com.q1.sdk.apm.core.Q1ApmSDK;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.apm.CrashDatabaseAdapter;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.AdReportRepository;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.plugin.channel.DefaultPayAdapter;
import com.qq.gdt.action.GDTAction;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import localserver.LocalServer;

/** From the start: the game's events reach the ad platforms and the collectors; crashes are reported once. */
@RunWith(RobolectricTestRunner.class)
public class AdAndCrashFlowTest {
    /**
     * Collector paths on LocalServer: the tests find the third_* ad reports under USER and the
     * crash report under START.
     */
    private static final String USER = "/report/bc/user";
    private static final String START = "/report/bc/start";
    private ActivityController<AppActivity> game;

    @Before
    public void setUp() {
        // The server must run before the activity starts so that reports sent during setup reach
        // it, and the reset keeps state from earlier tests out of this one.
        LocalServer.start().reset();
        // These lists are static and shared by every test, so without clearing them a containsAll
        // check could pass on a call made by an earlier test.
        for (List<?> events : Arrays.asList(GDTAction.events, AppLog.events, TurboAgent.events,
                BaiduAction.events, GBCommonSDK.events, MenderPatch.fetches)) {
            events.clear();
        }
        Sdk.init();
        // Clears any callback config cached in AdReportRepository, so a config left by another
        // test cannot change how the ad platforms report here.
        CacheFactory.obtainRepository(AdReportRepository.class).setCallbackConfig(null);
        // setup() runs create, start and resume, so the SDK and every ad platform are already
        // initialised when a test body starts.
        game = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void tearDown() {
        // The paid flag is static, so it is reset here; otherwise a later pay would count as paid
        // without setting it.
        DefaultPayAdapter.setPaid(false);
        LocalServer.stop();
    }

    /**
     * Builds the [method, args...] form the vendor lists record, so an expected call compares by
     * equals; call("onPause") gives ["onPause"].
     */
    private static List<Object> call(Object... values) {
        return Arrays.asList(values);
    }

    /**
     * A TreeSet makes the comparison ignore both order and repeats.
     */
    private static Set<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    /** The ad platforms that reported the action to the collector. */
    private static Set<String> platforms(String action) {
        // Gathers ext.thirdSdkName from every USER report with that action; two reports from the
        // same platform collapse into one name.
        Set<String> names = new TreeSet<>();
        for (JSONObject report : Sdk.bodies(USER, action)) {
            names.add(report.optJSONObject("ext").optString("thirdSdkName"));
        }
        return names;
    }

    @Test
    public void theActivitysLifecycleAndThePrivacyConsentReachTheAdPlatforms() {
        // The resume done by setup already logged calls here, so both lists are emptied again to
        // compare the pause/resume pair exactly.
        TurboAgent.events.clear();
        AppLog.events.clear();
        // One pause/resume cycle becomes onPagePause/onPageResume on TurboAgent and
        // onPause/onResume on AppLog.
        game.pause().resume();
        Q1PlatformSDK.setPrivacyState(true);

        assertEquals(Arrays.asList(call("onPagePause"), call("onPageResume")), TurboAgent.events);
        assertEquals(Arrays.asList(call("onPause"), call("onResume")), AppLog.events);
        // contains rather than equals, because GDTAction's list also holds the calls made during
        // start.
        assertTrue(GDTAction.events.contains(call("setPrivateController", true)));
    }

    @Test
    public void loginPayRoleAndCustomEventsReachEachAdPlatformAndTheCollector() throws Exception {
        // Every call on this proxy is treated as the login call: args[0] is cast to Q1Callback and
        // gets result code 0 for user "u-1" at once.
        ILoginAdapter gameLogin = (ILoginAdapter) Proxy.newProxyInstance(ILoginAdapter.class.getClassLoader(),
                new Class[]{ILoginAdapter.class}, (proxy, method, args) -> {
                    ((Q1Callback) args[0]).onLoginCallback(new LoginResult(0, "ok", "u-1"));
                    return null;
                });
        Q1PlatformSDK.login(gameLogin);
        // With the flag set, the pay call below completes as a purchase and fans out to the ad
        // platforms.
        DefaultPayAdapter.setPaid(true);
        // The amount "6" is scaled per platform, as the assertions show: 600 for GDTAction,
        // BaiduAction and GBCommonSDK, 6.0 for TurboAgent, and 6 as the last argument for AppLog.
        Q1SdkHelper.pay(3, "r-1", "u-1", "o-1", "6", "gem", "sign", "CNY");
        Q1SdkHelper.trackCreateRole(3, "s3", "u-1", "r-1", "Hero", 1);
        Q1SdkHelper.trackLevelUp(3, "s3", "u-1", "r-1", "Hero", 12);
        Q1PlatformSDK.trackEvent("pass_stage", "{\"stage\":3}");

        assertTrue(GDTAction.events.containsAll(Arrays.asList(call("setUserUniqueId", "u-1"),
                call("onLogin", "sdkLogin", true), call("logAction", "PURCHASE", "{\"value\":600}"),
                call("onCreateRole", "Hero"), call("onUpdateLevel", 12))));
        assertTrue(AppLog.events.containsAll(Arrays.asList(call("onEventRegister", "sdkLogin", true),
                call("onEventPurchase", "", "", "", 1, "", "¥", true, 6),
                call("onEventV3", "pass_stage", "{\"stage\":3}"))));
        assertTrue(TurboAgent.events.containsAll(Arrays.asList(call("onPay", 6.0), call("onGameCreateRole", "Hero"),
                call("onGameUpgradeRole", 12))));
        assertTrue(GBCommonSDK.events.containsAll(Arrays.asList(call("onAccountLogin", "u-1", 0L),
                call("onPay", "u-1", "r-1", "o-1", 600L, "gem", "gem", ""), call("onRoleRegister", "u-1", "r-1"))));
        assertEquals("the patches of the signed-in user are fetched", "q1sdk", MenderPatch.fetches.get(0).get(0));

        assertTrue(BaiduAction.events.containsAll(Arrays.asList(call("logAction", "LOGIN", "{\"isSuccess\":true}"),
                call("logAction", "PURCHASE", "{\"purchase_money\":600}"))));

        // Each platform reports the events it takes part in.
        Sdk.await(() -> platforms("third_login").equals(set("baidu", "douyin", "gdt", "toutiao"))
                && platforms("third_purchase").equals(set("baidu", "douyin", "gdt", "kuaishou", "toutiao"))
                && platforms("third_create_role").equals(set("douyin", "gdt", "kuaishou"))
                && platforms("third_level_up").equals(set("douyin", "gdt", "kuaishou")));
        // The order id "o-1" passed to pay reaches ext.orderId of the first third_purchase report.
        assertEquals("o-1", Sdk.bodies(USER, "third_purchase").get(0).getJSONObject("ext").getString("orderId"));
    }

    @Test
    public void aCrashIsStoredReportedAndRemovedOnceTheCollectorHasIt() throws Exception {
        Q1PlatformSDK.setPrivacyState(true);
        // START refuses with 500, so the crash report fails and must stay in the crash database;
        // the count of 1 below proves it was kept.
        LocalServer.start().on(START, 500, "{}");
        Q1ApmSDK.reportCrash(new IllegalStateException("boom"));
        // Waits for the refused attempt itself, so the database is checked only after sending was
        // tried.
        Game.awaitReports(START, "crash");
        assertEquals(1, CrashDatabaseAdapter.getInstance().queryHistoryList().size());

        // Reset drops the 500 reply, and a fresh activity starts the SDK again; the stored crash
        // is sent again and removed once the collector accepts it, which the empty-history wait
        // shows.
        LocalServer.start().reset();
        Robolectric.buildActivity(AppActivity.class).setup();
        Sdk.await(() -> CrashDatabaseAdapter.getInstance().queryHistoryList().isEmpty());
        // The exception message "boom" travels in params.error of the crash report.
        assertTrue(Sdk.bodies(START, "crash").get(0).getJSONObject("params").getString("error").contains("boom"));
    }
}

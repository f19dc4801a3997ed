/*
 * Drives each ad manager directly, from init through a session of game events in the order play
 * sends them, and checks the calls recorded on its vendor class together with the reports at the
 * three collector paths. setUp empties the static vendor event lists and the cached callback
 * config so tests stay independent; meta edits the installed package's manifest metadata to switch
 * a setting off. ext waits for a report and requires exactly one, so a duplicate send fails the
 * test. Further tests cover the Douyin authorization round trip, reporting an init result again
 * only when it changed, a sampling rule that keeps the vendor from starting, and device ids.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobads.action.BaiduAction;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.applog.AppLog;
import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.doulink.DoulinkSDK;
import com.kwai.monitor.log.TurboAgent;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.common.adapter.MdidAdapter;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.DouYinLinkEntity;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.platform.ad.AdManager;
import com.q1.sdk.common.platform.ad.BaiduAdManagerImpl;
import com.q1.sdk.common.platform.ad.DouYinAdManager;
import com.q1.sdk.common.platform.ad.DouYinLinkHelper;
import com.q1.sdk.common.platform.ad.KuaishouAdManagerImpl;
import com.q1.sdk.common.platform.ad.TencentAdManagerImpl;
import com.q1.sdk.common.platform.ad.ToutiaoAdManagerImpl;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.AdReportRepository;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.entity.AdParams;
import com.qq.gdt.action.GDTAction;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import localserver.LocalServer;

/** Each ad manager's flow from init through the game's events to its vendor SDK and the collectors. */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private static final String START = "/report/bc/start";
    private static final String USER = "/report/bc/user";
    /**
     * Where the third_init_state reports are collected, beside START and USER.
     */
    private static final String THINKING = "/report/thinking/sdk";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Sdk.init();
        LocalServer.start().reset();
        // Clears any callback config left by an earlier test, such as the sampling rules set in
        // aZeroPercentSamplingRuleKeepsTheVendorFromStarting.
        CacheFactory.obtainRepository(AdReportRepository.class).setCallbackConfig(null);
        for (List<?> events : Arrays.asList(GDTAction.events, AppLog.events, TurboAgent.events,
                BaiduAction.events, GBCommonSDK.events)) {
            events.clear();
        }
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /**
     * Only payNum varies between tests; gameRoleLastLoginTime 77 shows up in the role-login call
     * to GBCommonSDK.
     */
    private static AdParams params(double payNum) {
        AdParams p = new AdParams();
        p.loginResult = true;
        p.registerResult = true;
        p.userId = "u-1";
        p.roleId = "r-1";
        p.roleName = "Hero";
        p.level = 12;
        p.gameRoleLastLoginTime = 77L;
        p.payNum = payNum;
        p.orderId = "o-1";
        p.productId = "gem";
        return p;
    }

    /** The game's events, in the order a session sends them. */
    private static void play(AdManager manager, AdParams p) {
        // Consent comes first, then resume, then the account and role events; each manager maps
        // these to vendor calls, and some calls map to nothing on a given vendor.
        manager.setPrivacyStatus(1);
        manager.onResume();
        manager.setUserUniqueId(p.userId);
        manager.login(p);
        manager.register(p);
        manager.purchase(p);
        manager.createRole(p);
        manager.roleLogin(p);
        manager.levelUp(p);
        HashMap<String, Object> data = new HashMap<>();
        data.put("stage", 3);
        manager.track("pass_stage", data);
    }

    /** The ext of the one report with that action on that collector, once it arrived. */
    private static JSONObject ext(String path, String action) throws Exception {
        // Waits until the report arrives and then requires exactly one, so a repeated send fails
        // here.
        Sdk.await(() -> count(path, action) > 0);
        List<JSONObject> bodies = Sdk.bodies(path, action);
        assertEquals(1, bodies.size());
        return bodies.get(0).getJSONObject("ext");
    }

    private static int count(String path, String action) {
        return Sdk.bodies(path, action).size();
    }

    private static List<Object> call(Object... values) {
        return Arrays.asList(values);
    }

    private void meta(String key, Object value) {
        // Edits the metaData of the installed package through the Robolectric shadow, so a later
        // init reads the changed value; null removes the key and any other value is stored as a
        // String.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
        if (value == null) {
            meta.remove(key);
        } else {
            meta.putString(key, value.toString());
        }
    }

    @Test
    public void tencentEventsReachGdtAndTheCollectors() throws Exception {
        TencentAdManagerImpl manager = new TencentAdManagerImpl();
        // The channel is set before initChannel, which stores it as the radid checked below.
        ChannelReaderUtil.setChannel("gdt-ch");
        manager.initChannel(app);
        manager.init(app);
        play(manager, params(6));
        // Expected order: init with the manifest set id, start, privacy, START_APP on resume, then
        // the user events. Register becomes logAction REGISTER and pay 6 becomes value 600, while
        // roleLogin and track add no GDTAction calls.
        assertEquals(Arrays.asList(call("init", "gdt-set-1", "gdt-secret"), call("start"),
                call("setPrivateController", true), call("logAction", "START_APP"), call("setUserUniqueId", "u-1"),
                call("onLogin", "sdkLogin", true), call("logAction", "REGISTER", "{\"isSuccess\":true}"),
                call("logAction", "PURCHASE", "{\"value\":600}"), call("onCreateRole", "Hero"),
                call("onUpdateLevel", 12)), GDTAction.events);
        assertEquals("gdt-ch", CacheFactory.obtainRepository(AdInfoRepository.class).getRadid());
        assertEquals("gdt", ext(START, "third_ad_channel_init_suc").getString("thirdSdkName"));
        JSONObject init = ext(START, "third_init_suc");
        assertEquals("gdt-set-1", init.getString("thirdAppId"));
        // Without a sampling rule the init is marked as selected; compare the false in the
        // zero-percent test.
        assertTrue(init.getBoolean("thirdAppInitRandom"));
        // The THINKING collector gets a third_init_state report whose adAction names the init
        // result.
        assertEquals("third_init_suc", ext(THINKING, "third_init_state").getString("adAction"));
        assertTrue(ext(USER, "third_login").getBoolean("thirdAppLoginSuccess"));
        // The amount reaches the collector as the string of the double, "6.0".
        assertEquals("6.0", ext(USER, "third_purchase").getString("thirdAppPayNum"));
        assertEquals("r-1", ext(USER, "third_create_role").getString("thirdAppRoleId"));
        assertEquals(12, ext(USER, "third_level_up").getInt("thirdAppLevel"));
        assertEquals("u-1", ext(USER, "third_user_unique_id").getString("userUniqueId"));
    }

    @Test
    public void tencentWithoutItsSetIdReportsAFailedInitAndStartsNothing() throws Exception {
        // Without Q1_TENCENT_SET_ID the init fails; the message names the key, and none of the
        // later events reach GDTAction.
        meta("Q1_TENCENT_SET_ID", null);
        TencentAdManagerImpl manager = new TencentAdManagerImpl();
        manager.init(app);
        play(manager, params(6));
        assertEquals("未在AndroidManifest配置 Q1_TENCENT_SET_ID", ext(START, "third_init_failed").getString("msg"));
        assertTrue(GDTAction.events.isEmpty());
        assertEquals(0, count(START, "third_init_suc"));
    }

    @Test
    public void toutiaoEventsReachAppLogAndTheCollectors() throws Exception {
        ToutiaoAdManagerImpl manager = new ToutiaoAdManagerImpl();
        HumeSDK.setChannel("tt-ch");
        manager.initChannel(app);
        manager.init(app);
        play(manager, params(6.5));
        // AppLog sees BDConvert.init, then init with the app id and "toutiao". Login and register
        // each give an onEventRegister plus an onEventV3; pay 6.5 passes 6 as the last
        // onEventPurchase argument, while the collector keeps "6.5". createRole gives
        // create_gamerole with gamerole_sum 1; levelUp gives no call.
        assertEquals(Arrays.asList(call("BDConvert.init"), call("init", "tt-app-1", "toutiao"), call("onResume"),
                call("setUserUniqueID", "u-1"), call("onEventRegister", "sdkLogin", true),
                call("onEventV3", "log_in", "{}"), call("onEventRegister", "sdkRegister", true),
                call("onEventV3", "register", "{}"), call("onEventPurchase", "", "", "", 1, "", "¥", true, 6),
                call("onEventV3", "create_gamerole", "{\"gamerole_id\":\"r-1\",\"gamerole_sum\":1}"),
                call("onEventV3", "pass_stage", "{\"stage\":3}")), AppLog.events);
        assertEquals("tt-ch", CacheFactory.obtainRepository(AdInfoRepository.class).getRadid());
        assertEquals("tt-app-1", ext(START, "third_init_suc").getString("thirdAppId"));
        assertTrue(ext(USER, "third_login").getBoolean("thirdAppLoginRandom"));
        assertEquals("6.5", ext(USER, "third_purchase").getString("thirdAppRandomPayNum"));
        // Exactly three track reports are expected; the one whose state is pass_stage carries the
        // game's data as JSON.
        Sdk.await(() -> count(USER, "third_sdk_ad_track_success") == 3);
        assertEquals("{\"stage\":3}", Sdk.bodies(USER, "third_sdk_ad_track_success").stream()
                .map(b -> b.optJSONObject("ext")).filter(e -> e.optString("state").equals("pass_stage"))
                .findFirst().get().getString("params"));
    }

    @Test
    public void kuaishouEventsReachTurboAgentAndTheCollectors() throws Exception {
        KuaishouAdManagerImpl manager = new KuaishouAdManagerImpl();
        manager.init(app);
        play(manager, params(6));
        // TurboAgent gets no login call; register becomes onRegister and pay 6 becomes onPay(6.0).
        assertEquals(Arrays.asList(call("init", "ks-app-1", "ks-game", "kuaishou", false), call("onPageResume"),
                call("onRegister"), call("onPay", 6.0), call("onGameCreateRole", "Hero"),
                call("onGameUpgradeRole", 12)), TurboAgent.events);
        assertEquals("ks-game", ext(START, "third_init_suc").getString("thirdAppName"));
        assertTrue(ext(USER, "third_register").getBoolean("thirdAppRegisterSuccess"));
        assertEquals("Hero", ext(USER, "third_create_role").getString("thirdAppRoleName"));
        assertEquals(12, ext(USER, "third_level_up").getInt("thirdAppLevel"));
        assertEquals("6.0", ext(USER, "third_purchase").getString("thirdAppPayNum"));
    }

    @Test
    public void baiduEventsReachBaiduActionAndTheCollectors() throws Exception {
        BaiduAdManagerImpl manager = new BaiduAdManagerImpl();
        manager.init(app);
        play(manager, params(6));
        // BaiduAction is configured by setActivateInterval, setPrintLog and enableClip before the
        // privacy status. Login, register and pay become logAction calls with pay 6 as
        // purchase_money 600; createRole and levelUp give no BaiduAction call.
        assertEquals(Arrays.asList(call("init", 1234L, "bd-secret"), call("setActivateInterval", 7),
                call("setPrintLog", true), call("enableClip", false), call("setPrivacyStatus", 1),
                call("logAction", "LOGIN", "{\"isSuccess\":true}"), call("logAction", "REGISTER", "{\"isSuccess\":true}"),
                call("logAction", "PURCHASE", "{\"purchase_money\":600}")), BaiduAction.events);
        // The numeric app id 1234 is reported as the string "1234".
        assertEquals("1234", ext(START, "third_init_suc").getString("thirdAppId"));
        assertTrue(ext(USER, "third_login").getBoolean("thirdAppLoginSuccess"));
        assertEquals("6.0", ext(USER, "third_purchase").getString("thirdAppPayNum"));
    }

    @Test
    public void douyinEventsReachTheDataLinkInFenAndTheCollectors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity in ContextRepository is needed for the setGameActivity call that follows
        // init.
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);
        DouYinAdManager manager = new DouYinAdManager();
        manager.init(app);
        manager.onCreate();
        AdParams p = params(19.99);
        play(manager, p);
        // onCreate comes before init; pay 19.99 reaches onPay as 1999L, i.e. the amount times 100;
        // roleLogin passes the last login time 77L.
        assertEquals(Arrays.asList(call("onCreate"), call("init", "douyin"), call("onGameActive"),
                call("setGameActivity"), call("onAccountLogin", "u-1", 0L), call("onAccountRegister", "u-1"),
                call("onPay", "u-1", "r-1", "o-1", 1999L, "gem", "", ""), call("onRoleRegister", "u-1", "r-1"),
                call("onRoleLogin", "u-1", "r-1", 77L)), GBCommonSDK.events);
        assertTrue(DouYinAdManager.isDouyinInit());
        assertEquals("douyin", ext(START, "third_init_suc").getString("thirdSdkName"));
        assertEquals("19.99", ext(USER, "third_purchase").getString("thirdAppPayNum"));
        assertEquals("r-1", ext(USER, "third_role_login").getString("thirdAppRoleId"));
        assertEquals(12, ext(USER, "third_level_up").getInt("thirdAppLevel"));
        // A second onCreate must not send onGameActive again, so the list is cleared and checked.
        GBCommonSDK.events.clear();
        manager.onCreate();
        assertFalse("activation goes out once", GBCommonSDK.events.contains(call("onGameActive")));
    }

    @Test
    public void aDouyinAuthorizationGoesToTheGameTheServerAndBackToDoulink() throws Exception {
        LocalServer server = LocalServer.start();
        // Configures the reply of the authorization endpoint that the helper calls once the user
        // agrees.
        server.backend("/sdk/douyin/auth", 0, "ok", "{}", false);
        List<String> heard = new ArrayList<>();
        IQ1Callback<DouYinLinkEntity> game = new IQ1Callback<DouYinLinkEntity>() {
            public void onSuccess(DouYinLinkEntity entity) {
                heard.add(entity.isAgree() + " " + entity.getExtraJson());
            }

            public void onError(int code, String msg) {
                heard.add("error " + code);
            }
        };
        DouYinLinkHelper.showOAuthAlert(app, "u-1", "dy-data", "dy-app", game);
        // answer(true) plays the user agreeing, and its result is true only if an alert was
        // waiting.
        assertTrue(DoulinkSDK.answer(true));
        // The game hears the agreement together with the extra data it passed in, "dy-data".
        assertEquals(Arrays.asList("true dy-data"), heard);
        // The server's reply message ends up in the thirdBindGameSuc report as develop_message.
        assertEquals("ok", ext(USER, "thirdBindGameSuc").getString("develop_message"));
        JSONObject body = new JSONObject(server.requests().stream()
                .filter(r -> r.path.equals("/sdk/douyin/auth")).findFirst().get().body);
        // The server request carries agree as 1, plus the game user id and the app id given to
        // showOAuthAlert.
        assertEquals("1 u-1 dy-app", body.getInt("agree") + " " + body.getString("gameUserId") + " " + body.getString("douyinAppId"));
        // The agreement is passed back to GBCommonSDK as handleOAuthResult(true).
        assertTrue(GBCommonSDK.events.contains(call("handleOAuthResult", true)));

        DouYinLinkHelper.showOAuthAlert(app, "u-1", "dy-data", "dy-app", game);
        // A refusal also reaches the game, as false; its handleOAuthResult(false) may arrive
        // later, so it is awaited.
        assertTrue(DoulinkSDK.answer(false));
        assertEquals(Arrays.asList("true dy-data", "false dy-data"), heard);
        Sdk.await(() -> GBCommonSDK.events.contains(call("handleOAuthResult", false)));
    }

    /** The init result reaches the BC collector again only when it changed (nobody signed in). */
    @Test
    public void anUnchangedInitResultIsNotReportedToTheBcCollectorAgain() throws Exception {
        // Sequence: success, failure after the app name is removed, success after it is restored,
        // then the same success again. THINKING gets all four results, while START gets
        // third_init_suc only twice, for the first result and for the change back from failure.
        new KuaishouAdManagerImpl().init(app);
        ext(START, "third_init_suc");
        meta("Q1_KUAISHOU_APPNAME", null);
        new KuaishouAdManagerImpl().init(app);
        ext(START, "third_init_failed");
        meta("Q1_KUAISHOU_APPNAME", "ks-game");
        new KuaishouAdManagerImpl().init(app);
        new KuaishouAdManagerImpl().init(app);
        Sdk.await(() -> count(THINKING, "third_init_state") == 4);
        Sdk.await(() -> count(START, "third_init_suc") == 2);
        // The pause gives a late duplicate time to arrive before the final count.
        Thread.sleep(200);
        assertEquals(2, count(START, "third_init_suc"));
    }

    /** A server rule that samples the first day at 0% keeps the vendor SDK from starting. */
    @Test
    public void aZeroPercentSamplingRuleKeepsTheVendorFromStarting() throws Exception {
        // The rule sets the first day to 0 percent; it is encrypted with REPORT_KEY into the
        // callback field of the init config, where the manager reads its rules.
        String rules = "{\"dataRetentionRules\":{\"limitType\":1,\"rules\":[{\"rule\":1,\"day\":1,\"percentage\":0}]}}";
        CacheFactory.obtainRepository(ConfigRepository.class).setInitConfigEntity(GsonUtils.toBean("{\"callback\":\""
                + AESHelper.encrypt(rules, CommConstants.REPORT_KEY) + "\"}", ConfigRepository.InitConfigEntity.class));
        TencentAdManagerImpl manager = new TencentAdManagerImpl();
        manager.init(app);
        play(manager, params(6));
        // The init is still reported as successful, but the device is not selected, so GDTAction
        // is never called.
        assertFalse(ext(START, "third_init_suc").getBoolean("thirdAppInitRandom"));
        assertTrue(GDTAction.events.isEmpty());
    }

    @Test
    public void deviceIdsReachTheDeviceRepository() {
        // The ids set here must be copied into DeviceRepository in the order oaid, vaid, aaid,
        // with getDeviceIds returning 0.
        MdidSdkHelper.setIds("oa-1", "va-1", "aa-1");
        DeviceRepository device = CacheFactory.obtainRepository(DeviceRepository.class);
        assertEquals(0, new MdidAdapter(device).getDeviceIds(app));
        assertEquals(Arrays.asList("oa-1", "va-1", "aa-1"), Arrays.asList(device.getOaid(), device.getVaid(), device.getAaid()));
    }
}

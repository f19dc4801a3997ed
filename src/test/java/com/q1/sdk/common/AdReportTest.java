/*
 * Robolectric tests of the ad reporting base. They use a platform manager with no vendor SDK, and
 * the server's data retention rules arrive as an AES-encrypted callback inside the init config.
 * The tests check which reports the rules let through and what a purchase report carries. setUp
 * clears the cached callback config and sets no rules, so rules from one test never reach the
 * next. tearDown restores the default time zone, which the daylight-saving test replaces.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.platform.ad.BaseAdPlatformManager;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AdReportRepository;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.PayPurchaseRepository;
import com.q1.sdk.common.usecase.AdReportUseCase;
import com.q1.sdk.entity.AdParams;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    /**
     * The default zone is captured when the test instance is built, so tearDown can put it back
     * after a test calls TimeZone.setDefault.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final TestAdManager manager = new TestAdManager();

    /** An ad platform with no vendor SDK: only the base reports and sampling. */
    static class TestAdManager extends BaseAdPlatformManager {
        public String adName() {
            return "test";
        }

        public String adSDKId() {
            return "id1";
        }

        /**
         * The purchase test asserts this value as thirdSdkName in the report.
         */
        public String adSDKName() {
            return "testSdk";
        }

        public AdTypeEnum adSDKType() {
            return AdTypeEnum.Q1_AD_TYPE_GDT;
        }

        public void initChannel(Application application) {
        }

        public void login(AdParams params) {
        }

        public void track(String eventName, HashMap<String, Object> data) {
        }

        public void purchase(AdParams params) {
        }
    }

    @Before
    public void setUp() {
        Sdk.init();
        LocalServer.start().reset();
        // Drops any callback config cached by an earlier test, so only the rules set through
        // rules() are in force.
        CacheFactory.obtainRepository(AdReportRepository.class).setCallbackConfig(null);
        // With null the callback is an empty string, so no retention rules apply; the first
        // assertion of dayRulesOfTheConfigDecideWhichReportsGo relies on this.
        rules(null);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        LocalServer.stop();
    }

    /** Sends the rules as the server does: AES encrypted in the init config's callback. */
    private static void rules(String retentionRules) {
        // The rules become the dataRetentionRules field and are encrypted with the report key. The
        // result is the callback of a freshly parsed InitConfigEntity, which replaces the whole
        // cached init config.
        String callback = retentionRules == null ? ""
                : AESHelper.encrypt("{\"dataRetentionRules\":" + retentionRules + "}", CommConstants.REPORT_KEY);
        CacheFactory.obtainRepository(ConfigRepository.class).setInitConfigEntity(GsonUtils.toBean(
                "{\"callback\":\"" + callback + "\"}", ConfigRepository.InitConfigEntity.class));
    }

    @Test
    public void dayRulesOfTheConfigDecideWhichReportsGo() {
        assertTrue(manager.needInitAdPlatform());
        // Under limitType 1, these two rules (one at 100 percent, one at 0) turn off both platform
        // init and the login report.
        rules("{\"limitType\":1,\"rules\":[{\"rule\":3,\"day\":1,\"percentage\":100},{\"rule\":1,\"day\":1,\"percentage\":0}]}");
        assertFalse(manager.needInitAdPlatform());
        assertFalse(manager.needLoginReport());
        // A single limitType 2 rule at 100 percent turns both back on.
        rules("{\"limitType\":2,\"rules\":[{\"rule\":2,\"day\":1,\"percentage\":100}]}");
        assertTrue(manager.needInitAdPlatform());
        assertTrue(manager.needLoginReport());
        // A different limitType 2 rule at 0 percent still leaves the login report on.
        rules("{\"limitType\":2,\"rules\":[{\"rule\":5,\"day\":1,\"percentage\":0}]}");
        assertTrue(manager.needLoginReport());
    }

    @Test
    public void aDayRuleCountsCalendarDaysAcrossADaylightSavingChange() {
        // New York changes its UTC offset for daylight saving, so stepping back day by day must
        // reach a date whose offset differs from today's.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Calendar install = Calendar.getInstance();
        // day counts calendar days from install to today inclusive. If the offset changed three
        // days ago, the loop stops with install three days back and day at 4.
        int day = 1;
        while (zone(install) == zone(Calendar.getInstance())) {
            install.add(Calendar.DAY_OF_MONTH, -1);
            day++;
        }
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package info's first install time is set to the moment found above, so the
        // rule's day count starts there.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                install.getTimeInMillis();
        // A limitType 1 rule for exactly that day at 100 percent, checked against a span whose
        // elapsed time crosses the offset change.
        rules("{\"limitType\":1,\"rules\":[{\"rule\":1,\"day\":" + day + ",\"percentage\":100}]}");
        assertTrue(CacheFactory.obtainUseCase(AdReportUseCase.class).parseNeedReport(1, false));
    }

    /**
     * Returns the default zone's UTC offset in milliseconds at the calendar's instant; in New York
     * that is minus five or minus four hours.
     */
    private static int zone(Calendar calendar) {
        return TimeZone.getDefault().getOffset(calendar.getTimeInMillis());
    }

    @Test
    public void aPurchaseReportCarriesTheOrderAndTheReportedAmounts() throws Exception {
        // These SDK and game order ids must come back in the report as sdkOrderId and orderId.
        CacheFactory.obtainRepository(PayPurchaseRepository.class).setPurchase("sdk-7", "game-7");
        AdParams params = new AdParams();
        params.payNum = 6;
        // getPayNum yields the amounts to report, and each is sent through purchase. For 6 it
        // yields the single amount 6.0, as split_pay_nums shows.
        for (double amount : manager.getPayNum(params.payNum)) {
            manager.purchase(params, amount);
        }
        // The bc body is read only after the local server has received both requests.
        Sdk.await(() -> LocalServer.start().requests().size() == 2);
        JSONObject ext = Sdk.bodies("/report/bc/user", "third_purchase").get(0).getJSONObject("ext");
        assertEquals("6.0", ext.getString("thirdAppPayNum"));
        assertEquals("6.0", ext.getString("thirdAppRandomPayNum"));
        assertEquals("[6.0]", ext.getString("split_pay_nums"));
        assertEquals("sdk-7", ext.getString("sdkOrderId"));
        assertEquals("game-7", ext.getString("orderId"));
        assertEquals("testSdk", ext.getString("thirdSdkName"));
    }
}

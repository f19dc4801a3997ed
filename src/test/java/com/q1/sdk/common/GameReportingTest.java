/*
 * Checks game analytics reporting end to end. ReportDataHelper logs a role in, sets super
 * properties and levels up, GameReportApi tracks a custom event, and the test then reads the JSON
 * bodies the local server got at the game collector path. While the role is logged in, every
 * event's ext carries the role's #account_id and the super property. After logout and clearing the
 * super properties, a tracked event carries neither. Requests are counted across the whole server,
 * and Sdk.bodies picks them out by path and action.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.q1.sdk.autotest.ReportDataHelper;
import com.q1.sdk.common.report.export.GameReportApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class GameReportingTest {
    private static final String GAME = "/report/thinking/game";

    @Before
    public void setUp() {
        Sdk.init();
        LocalServer.start().reset();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void roleEventsAndUserPropertiesReachTheGameCollectorUnderTheRolesAccount() throws Exception {
        ReportDataHelper.login(5, 77, "hero", 3, 1, 9);
        ReportDataHelper.registerSuperProperties("{\"channel\":\"store\"}");
        ReportDataHelper.levelUp(4);
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("stage", 2);
        GameReportApi.trackThinkingEvent("stage_clear", properties, null);
        // All five requests must arrive before any body is read; the count covers every path, not
        // only GAME.
        Sdk.await(() -> LocalServer.start().requests().size() == 5);

        List<JSONObject> userSets = Sdk.bodies(GAME, "user_set");
        // The two user_set bodies may come in either order, so the one carrying latest_role_name
        // is taken as the login one.
        JSONObject login = userSets.get(0).getJSONObject("params").has("latest_role_name") ? userSets.get(0) : userSets.get(1);
        assertEquals("hero", login.getJSONObject("params").getString("latest_role_name"));
        assertEquals("q1test_100_77", login.getJSONObject("ext").getString("#account_id"));
        // XOR with 1 turns index 0 into 1 and index 1 into 0, which picks the other user_set body,
        // the one holding the level set by levelUp(4).
        assertEquals(4, userSets.get(userSets.indexOf(login) ^ 1).getJSONObject("params").getInt("latest_level"));
        JSONObject levelUp = Sdk.bodies(GAME, "levelup").get(0).getJSONObject("params");
        assertEquals(3, levelUp.getInt("old_level"));
        assertEquals(4, levelUp.getInt("current_level"));
        JSONObject levelUpExt = Sdk.bodies(GAME, "levelup").get(0).getJSONObject("ext");
        assertEquals("store", levelUpExt.getString("channel"));
        assertEquals("q1test_100_77", levelUpExt.getString("#account_id"));
        JSONObject stage = Sdk.bodies(GAME, "stage_clear").get(0);
        assertEquals(2, stage.getJSONObject("params").getInt("stage"));
        assertEquals("store", stage.getJSONObject("ext").getString("channel"));
        assertEquals("q1test_100_77", stage.getJSONObject("ext").getString("#account_id"));

        ReportDataHelper.logout();
        ReportDataHelper.clearSuperProperties();
        GameReportApi.trackThinkingEvent("stage_clear", properties, null);
        // Two more requests, the logout event and the second stage_clear, bring the total to
        // seven.
        Sdk.await(() -> LocalServer.start().requests().size() == 7);
        assertEquals("q1test_100_77", Sdk.bodies(GAME, "logout").get(0).getJSONObject("ext").getString("#account_id"));
        // Index 1 is the stage_clear sent after logout, since bodies keeps arrival order.
        JSONObject after = Sdk.bodies(GAME, "stage_clear").get(1).getJSONObject("ext");
        assertFalse(after.has("channel"));
        assertFalse(after.has("#account_id"));
    }
}

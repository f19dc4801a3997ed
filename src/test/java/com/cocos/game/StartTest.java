/*
 * Smoke test of launch: starting AppActivity makes it start the SDK, and the activity logs each
 * callback line under the tag "AppActivity". The test polls ShadowLog until an onGetConfigCallback
 * line appears, prints every line, then checks that the first was onInit with code 0.
 */
package com.cocos.game;

import static org.junit.Assert.assertTrue;

import com.q1.sdk.common.Sdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/**
 * The start: launches the game's activity, which starts the SDK from demo.properties, and prints
 * what its callback receives.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void theStartDeliversOnInit() throws Exception {
        LocalServer.start().reset();
        Robolectric.buildActivity(AppActivity.class).setup();

        List<String> received = new ArrayList<>();
        Sdk.await(() -> {
            // The log grows between polls, so the list is rebuilt each time instead of appended
            // to, which would repeat lines.
            received.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppActivity")) {
                received.add(item.msg);
            }
            return received.stream().anyMatch(line -> line.startsWith("onGetConfigCallback"));
        });
        for (String line : received) {
            System.out.println("AppActivity callback: " + line);
        }
        // This "onInit[0, " form is the activity's own log format, not the recorder format used in
        // Game.
        assertTrue(received.toString(), received.get(0).startsWith("onInit[0, "));
    }
}

/*
 * Tests the report pipeline: Q1Logger builders and ReportApi calls are sent to each ReportTarget's
 * collector path on LocalServer, and the outcome is passed per target to a DefaultReportCallback.
 * The recorder notes each outcome as "TARGET ok" or "TARGET failed message", so tests wait until
 * the expected number of outcomes has arrived and then inspect the requests. The cases cover
 * repeated targets, default targets, one target refusing, retries running out, and parsing the
 * extra JSON.
 */
package com.q1.common;

import static com.q1.sdk.common.Sdk.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.common.Sdk;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportApi;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.callback.DefaultReportCallback;
import com.q1.common.reporter.core.ReportCall;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.sdk.common.report.ReportUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ReportPipelineTest {
    private LocalServer server;
    /**
     * Synchronized because outcomes arrive on sending threads while the test polls.
     */
    private final List<String> outcomes = Collections.synchronizedList(new ArrayList<>());
    private final DefaultReportCallback recorder = new DefaultReportCallback() {
        @Override
        public void onSuccess(ReportCall call, ReportTarget target, ReportResponse response) {
            // The target's string form leads each entry, e.g. "BC_USER ok".
            outcomes.add(target + " ok");
        }

        @Override
        public void onFailed(ReportCall call, ReportTarget target, RuntimeException e) {
            outcomes.add(target + " failed " + e.getMessage());
        }
    };

    @Before
    public void setUp() {
        Sdk.init();
        server = LocalServer.start();
        server.reset();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /**
     * Exact path match, so each collector's requests are counted apart.
     */
    private List<LocalServer.Request> received(String path) {
        List<LocalServer.Request> list = new ArrayList<>();
        for (LocalServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                list.add(request);
            }
        }
        return list;
    }

    @Test
    public void trackPostsTheEventOnceToEachTargetsCollector() throws Exception {
        Map<String, Object> ext = new HashMap<>();
        ext.put("thirdSdkName", "gdt");
        // BC_USER is given twice, yet the test expects one request per distinct target; the map
        // and the single ext pair are merged, so both keys reach ext.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action("q1_third_login")
                .ext(ext)
                .ext("adAction", "init")
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                .callback(recorder)
                .track();
        // Counting requests only after both outcomes arrive proves no third send happened.
        await(() -> outcomes.size() == 2);
        assertEquals(2, server.requests().size());
        // BC_USER posts to /report/bc/user and THINKING_SDK to /report/thinking/sdk.
        for (String path : new String[]{"/report/bc/user", "/report/thinking/sdk"}) {
            LocalServer.Request request = received(path).get(0);
            assertEquals("POST", request.method);
            JSONObject body = new JSONObject(request.body);
            assertEquals("q1_third_login", body.getString("action"));
            assertEquals("FROM_SDK", body.getString("from"));
            assertEquals("gdt", body.getJSONObject("ext").getString("thirdSdkName"));
            assertEquals("init", body.getJSONObject("ext").getString("adAction"));
        }
    }

    @Test
    public void reportSendsAnSdkEventToThinkingSdkAndBcUser() throws Exception {
        // Q1Logger.report with no targets still goes to both THINKING_SDK and BC_USER; the 0
        // passed here arrives as ext.code.
        HashMap<String, Object> map = ReportUtils.getPropertiesMap("ok", 0);
        Q1Logger.report("thirdBindGameSuc", map, Q1Tag.Q1_OTHER);
        await(() -> server.requests().size() == 2);
        JSONObject body = new JSONObject(received("/report/bc/user").get(0).body);
        assertEquals("thirdBindGameSuc", body.getString("action"));
        assertEquals(0, body.getJSONObject("ext").getInt("code"));
        assertEquals(1, received("/report/thinking/sdk").size());
    }

    @Test
    public void aRefusingCollectorReachesOnFailedForItsTargetOnly() throws Exception {
        // Only BC_START refuses; the THINKING_SDK send succeeds on its own.
        server.on("/report/bc/start", 500, "down");
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action("levelup")
                .target(ReportTarget.THINKING_SDK).target(ReportTarget.BC_START).callback(recorder).track();
        await(() -> outcomes.size() == 2);
        assertTrue(outcomes.contains("THINKING_SDK ok"));
        // The failure message names the action, the target, the status and the reply body: "report
        // levelup to BC_START failed (500): down".
        assertTrue(outcomes.toString(), outcomes.contains("BC_START failed report levelup to BC_START failed (500): down"));
    }

    @Test
    public void retryReportSendsAFailedTargetAgainUntilItsRetriesRunOut() throws Exception {
        AtomicInteger starts = new AtomicInteger();
        // BC_START answers 503 once and 200 afterwards, so it succeeds on the second try;
        // THINKING_SDK always answers 500.
        server.on("/report/bc/start", request -> new LocalServer.Reply(starts.incrementAndGet() == 1 ? 503 : 200, "{}"));
        server.on("/report/thinking/sdk", 500, "down");
        ReportUtils.retryReport(ReportApi.action("q1_third_init")
                .ext(Collections.singletonMap("msg", "channel"))
                .target(ReportTarget.BC_START)
                .target(ReportTarget.THINKING_SDK)
                .callback(recorder)
                .newCall());
        await(() -> outcomes.size() == 2);
        assertTrue(outcomes.contains("BC_START ok"));
        assertEquals(2, received("/report/bc/start").size());
        // Three THINKING_SDK requests means the first send plus two retries; only the final
        // failure reaches onFailed, so outcomes holds one entry per target.
        assertEquals(3, received("/report/thinking/sdk").size());
        assertEquals(1, outcomes.stream().filter(o -> o.startsWith("THINKING_SDK failed")).count());
    }

    @Test
    public void decomposeExtraReadsAJsonObjectAndNothingElse() {
        // Numbers come back as Integer (3), strings as strings; a JSON array or null gives an
        // empty map.
        Map<String, Object> map = ReportUtils.decomposeExtra("{\"level\":3,\"name\":\"a\"}");
        assertEquals(3, map.get("level"));
        assertEquals("a", map.get("name"));
        assertTrue(ReportUtils.decomposeExtra("[1]").isEmpty());
        assertTrue(ReportUtils.decomposeExtra(null).isEmpty());
    }
}

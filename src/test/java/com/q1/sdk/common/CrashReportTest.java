package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.q1.mender.MenderManager;
import com.q1.mender.patch.MenderPatch;
import com.q1.sdk.apm.bean.ReportBean;
import com.q1.sdk.apm.core.Q1ApmSDK;
import com.q1.sdk.common.apm.CrashDatabaseAdapter;
import com.q1.sdk.common.apm.Q1ApmHelper;
import com.q1.sdk.common.entity.CrashDBBean;
import com.q1.sdk.common.mender.Q1Mender;
import com.q1.sdk.common.mender.Q1MenderManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Sdk.init();
        LocalServer.start().reset();
        Q1ApmHelper.init(app);
        Q1ApmHelper.onAgreePrivacyPolicy();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    private static int rows() {
        return CrashDatabaseAdapter.getInstance().queryHistoryList().size();
    }

    @Test
    public void aCrashIsStoredReportedToBothCollectorsAndThenLeavesTheTable() throws Exception {
        Q1ApmSDK.reportCrash(new IllegalStateException("boom"));
        assertEquals(1, rows());

        Sdk.await(() -> rows() == 0);
        Sdk.await(() -> LocalServer.start().requests().size() == 2);
        JSONObject body = Sdk.bodies("/report/bc/start", "crash").get(0);
        assertEquals("java.lang.IllegalStateException: boom", body.getJSONObject("params").getString("error"));
        assertTrue(body.getJSONObject("ext").getString("stack_trace").contains("boom"));
        assertFalse(body.getJSONObject("ext").has("reportOnlyBc"));
        assertEquals(1, Sdk.bodies("/report/thinking/sdk", "crash").size());
    }

    @Test
    public void aRowTheCollectorRefusedIsSentAgainToBcOnlyByRetry() throws Exception {
        LocalServer server = LocalServer.start();
        server.on("/report/bc/", 500, "down");
        Q1ApmSDK.reportCrash(new IllegalStateException("boom"));
        Sdk.await(() -> server.requests().size() == 2);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows());

        server.reset();
        Q1ApmHelper.retryCrashReport();
        Sdk.await(() -> rows() == 0);
        assertEquals(1, server.requests().size());
        JSONObject body = Sdk.bodies("/report/bc/start", "crash").get(0);
        assertTrue(body.getJSONObject("ext").getBoolean("reportOnlyBc"));
        assertEquals("java.lang.IllegalStateException: boom", body.getJSONObject("params").getString("error"));
    }

    @Test
    public void theDatabaseKeepsRowsUntilEachIsDeleted() {
        CrashDatabaseAdapter db = CrashDatabaseAdapter.getInstance();
        ReportBean first = new ReportBean();
        first.eventName = "crash";
        first.extInfo = "{\"a\":1}";
        ReportBean second = new ReportBean();
        second.eventName = "crash";
        second.params = new HashMap<>();
        second.params.put("error", "e2");
        long id1 = db.insert(first);
        long id2 = db.insert(second);

        db.delete(id1);
        List<CrashDBBean> list = db.queryHistoryList();
        assertEquals(1, list.size());
        assertEquals(id2, list.get(0).getId());
        assertEquals("e2", list.get(0).getReportBean().params.get("error"));
        db.delete(id2);
        assertEquals(0, db.queryHistoryList().size());
    }

    @Test
    public void theLogUploadResultGoesToTheCollectorsWithTheCallersExt() throws Exception {
        HashMap<String, Object> ext = new HashMap<>();
        ext.put("feedbackId", "f1");
        Q1ApmHelper.uploadLogFile(ext);
        Sdk.await(() -> LocalServer.start().requests().size() == 2);
        JSONObject body = Sdk.bodies("/report/bc/user", "feedbackResult").get(0).getJSONObject("ext");
        assertEquals("-1", body.getString("code"));
        assertEquals("f1", body.getString("feedbackId"));
        assertEquals(1, Sdk.bodies("/report/thinking/sdk", "feedbackResult").size());
    }

    @Test
    public void aPatchFetchCarriesTheConditionsAndACrashInPatchedCodeUninstalls() {
        MenderPatch.fetches.clear();
        MenderManager.uninstalled.clear();
        Q1MenderManager.initQ1Mender(app, "m1");
        Q1MenderManager.fetchAllPatch("app1", "pid1", "user1", "uuid1");
        assertEquals(1, MenderPatch.fetches.size());
        List<Object> fetch = MenderPatch.fetches.get(0);
        assertEquals("3.23.3.2509_m1", fetch.get(1));
        Map<?, ?> conditions = (Map<?, ?>) fetch.get(5);
        assertEquals("user1", conditions.get("userid"));
        assertEquals("pid1", conditions.get("pid"));

        app.getSharedPreferences(Q1Mender.SP_KEY, Context.MODE_PRIVATE).edit().putInt(Q1Mender.IN_BLACK_LIST_KEY, 1).commit();
        Q1MenderManager.fetchAllPatch("app1", "pid1", "user1", "uuid1");
        assertEquals(1, MenderPatch.fetches.size());

        Q1ApmSDK.reportCrash(new IllegalStateException("plain"));
        assertTrue(MenderManager.uninstalled.isEmpty());
        Throwable patched = new IllegalStateException("patched");
        patched.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.q1.mender.patch.MenderPatch", "run", "MenderPatch.java", 1)});
        Q1ApmSDK.reportCrash(patched);
        assertTrue(MenderManager.uninstalled.contains("m1"));
    }
}

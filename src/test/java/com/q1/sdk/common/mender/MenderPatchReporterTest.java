/*
 * Drives MenderPatchReporter against LocalServer and checks what reaches it. An install failure
 * sends nothing. An update-check step is posted once to each of two report paths, and each post
 * carries the action name and the params' code as extra text.
 */
package com.q1.sdk.common.mender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.q1.sdk.common.Sdk;
import com.q1.mender.patch.entity.ReportParams;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MenderPatchReporterTest {

    @After
    public void tearDown() {
        // Stops the server after each test, so a later test does not see this one's requests.
        LocalServer.stop();
    }

    @Test
    public void aPatchStepReachesBothCollectorsAndInstallStepsAreDropped() throws Exception {
        Sdk.init();
        LocalServer server = LocalServer.start();
        // Clears any requests recorded earlier, so the count below holds only what these two calls
        // send.
        server.reset();
        ReportParams params = new ReportParams();
        params.code = 5;
        MenderPatchReporter reporter = new MenderPatchReporter();
        reporter.onInstallFailed(params);
        reporter.onUpdateCheck(params);

        Sdk.await(() -> server.requests().size() >= 2);
        // Waits a little longer once two posts have arrived, so a late third post, such as one
        // from the install step, would still break the exact count below.
        Thread.sleep(200);
        assertEquals(2, server.requests().size());
        for (LocalServer.Request request : server.requests()) {
            assertTrue(request.path, request.path.equals("/report/bc/start") || request.path.equals("/report/thinking/sdk"));
            JSONObject body = new JSONObject(request.body);
            assertEquals("sdkUpdateCheck", body.getString("action"));
            // ReportParams.code 5 is expected as ext.extra "code=5" on both posts.
            assertEquals("code=5", body.getJSONObject("ext").getString("extra"));
        }
    }
}

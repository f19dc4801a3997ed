package com.q1.common;

import static com.q1.sdk.common.Sdk.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.q1.sdk.common.Sdk;
import com.q1.common.net.httpconnection.callback.DownloadCallback;
import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.util.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private static final String BASE = "http://127.0.0.1:18321";

    private LocalServer server;

    /** Records the result and the thread it arrived on. */
    static class Result implements ResponseCallback {
        /**
         * Fields stay null until a callback runs; onMain is set only on success.
         */
        String body;
        Integer code;
        boolean onMain;

        @Override
        public void onSuccess(String body) {
            this.body = body;
            // onSuccess carries no status, so 200 here stands for any success.
            code = 200;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(int code, String message) {
            // The failure message is stored in body, so a test can compare the server's text.
            this.body = message;
            this.code = code;
        }
    }

    @Before
    public void setUp() {
        // One server instance is kept so that each test can read requests().
        server = LocalServer.start();
        server.reset();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void postJsonSendsBodyAndHeadersAndAnswersOnTheMainLooper() throws Exception {
        server.on("/api/echo", 200, "{\"ok\":1}");
        Map<String, Object> params = new HashMap<>();
        params.put("a", 1);
        Result result = new Result();
        // The map {"a": 1} must go out as the JSON body {"a":1} with the given Authorization
        // header.
        HttpUtils.postJson(BASE + "/api/echo", params, Collections.singletonMap("Authorization", "Bearer t"), result);
        await(() -> result.code != null);
        assertEquals("{\"ok\":1}", result.body);
        assertTrue(result.onMain);
        LocalServer.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("{\"a\":1}", request.body);
        // Header names are looked up in lower case even though "Authorization" was sent.
        assertEquals("Bearer t", request.headers.get("authorization"));
        assertTrue(request.headers.get("content-type").startsWith("application/json"));
    }

    @Test
    public void serverErrorReachesOnFailureWithItsStatus() throws Exception {
        server.on("/api/busy", 503, "busy");
        Result result = new Result();
        HttpUtils.get(BASE + "/api/busy", null, result);
        await(() -> result.code != null);
        assertEquals(Integer.valueOf(503), result.code);
        assertEquals("busy", result.body);
    }

    @Test
    public void getAppendsSignedValuesAsGivenAndPatchIsMarked() throws Exception {
        // A single rule on "/api/" answers both "/api/q" and "/api/p" below.
        server.on("/api/", 200, "{}");
        Result get = new Result();
        Result patch = new Result();
        // "a%2Bb" is already encoded and must reach the server unchanged; encoding it again would
        // send "a%252Bb".
        HttpUtils.get(BASE + "/api/q", Collections.singletonMap("sign", "a%2Bb"), get);
        HttpUtils.patchJson(BASE + "/api/p", new HashMap<>(), new HashMap<>(), patch);
        await(() -> get.code != null && patch.code != null);
        // The two requests are told apart by path: the GET carries the query, the other must be a
        // PATCH.
        for (LocalServer.Request request : server.requests()) {
            if (request.path.equals("/api/q")) {
                assertEquals("sign=a%2Bb", request.query);
            } else {
                assertEquals("PATCH", request.method);
            }
        }
    }

    @Test
    public void downloadWritesTheFileIntoNewFoldersWithProgress() throws Exception {
        server.on("/files/img", 200, "0123456789");
        // Folders a and b do not exist yet, so download has to create them.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a/b/img");
        // Arrays let the anonymous callback write results; progress starts at -1 so that 100
        // proves a final progress update arrived.
        int[] progress = {-1};
        boolean[] done = {false};
        HttpUtils.download(BASE + "/files/img", file.getPath(), new DownloadCallback() {
            @Override
            public void onProgressUpdate(int value) {
                progress[0] = value;
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Only success is expected here, so a failure turns into an error.
                throw new AssertionError(throwable);
            }
        });
        await(() -> done[0]);
        assertEquals(100, progress[0]);
        assertEquals("0123456789", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void initializerInjectsTheApplicationAndFollowsTheActivityInFront() {
        // Sdk.init makes Q1ContextWrapper return the Application, and it then tracks whichever
        // activity is in front.
        Sdk.init();
        assertSame(RuntimeEnvironment.getApplication(), Q1ContextWrapper.getContext());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, Q1ContextWrapper.getTopActivity());
    }
}

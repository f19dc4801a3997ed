/*
 * Robolectric tests that drive the SDK's network paths against a LocalServer on the loopback port.
 * They cover reading an APK's length, downloading the APK into the cache directory while a
 * listener records each status change, and sending an ad-click GET whose path and query the server
 * captures. Every test starts from a freshly initialised SDK and a reset server, and tearDown
 * stops the server. Callbacks only append to heard, and the test thread polls through Sdk.await
 * until the expected entries arrive, so each assertion runs after the asynchronous work has
 * reported.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.download.DownloadManager;
import com.q1.sdk.common.download.OnUpdateStatusChangeListener;
import com.q1.sdk.common.entity.AdClickParams;
import com.q1.sdk.common.usecase.UpdateApkUseCase;
import com.q1.sdk.common.utils.Q1HttpUtils;
import com.q1.sdk.common.utils.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadAndAdClickTest {
    private static final String BASE = "http://127.0.0.1:18321";
    /**
     * SDK callbacks write this list and the polling test thread reads it, so a copy-on-write list
     * keeps reads consistent while appends happen.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private LocalServer server;

    @Before
    public void setUp() {
        Sdk.init();
        server = LocalServer.start();
        // Clears the routes and recorded requests an earlier test left behind, so request counts
        // and lookups here start at zero.
        server.reset();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /**
     * Each event becomes one short string, so a test can compare the whole sequence of status
     * changes with a single list equality.
     */
    private OnUpdateStatusChangeListener listener() {
        return new OnUpdateStatusChangeListener() {
            public void onDownloadStart() {
                heard.add("start");
            }

            public void onDownloading(int progress) {
                heard.add("progress " + progress);
            }

            public void onDownloadCompleted() {
                heard.add("completed");
            }

            public void onInstallStart() {
                heard.add("install");
            }

            public void onDownloadCancel() {
                heard.add("cancel");
            }
        };
    }

    @Test
    public void theApkSizeIsToldAndItsDownloadIsFollowedToTheEnd() throws Exception {
        // Any path under /apk/ answers 200 with a ten-byte body, which is why the length comes
        // back as 10 and the saved file holds those ten characters.
        server.on("/apk/", 200, "0123456789");
        UpdateApkUseCase useCase = CacheFactory.obtainUseCase(UpdateApkUseCase.class);
        useCase.getApkLength(BASE + "/apk/game.apk", new InnerCallback<Long>() {
            public void onSuccess(Long result, String msg) {
                heard.add("length " + result);
            }

            public void onFailure(int code, String msg) {
                heard.add("failure " + code);
            }
        });
        Sdk.await(() -> heard.size() == 1);
        // Removing the length entry empties heard, so the later equality sees only the download
        // events.
        assertEquals("length 10", heard.remove(0));

        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update/game.apk");
        useCase.setOnUpdateStatusChangeListener(DownloadManager.getInstance(), BASE + "/apk/game.apk", apk.getPath(), listener());
        DownloadManager.getInstance().start(BASE + "/apk/game.apk", apk.getPath());
        Sdk.await(() -> heard.contains("completed"));
        // With a ten-byte body, exactly one progress report, at 100, comes between start and
        // completed.
        assertEquals(Arrays.asList("start", "progress 100", "completed"), heard);
        assertEquals("0123456789", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void aFailedDownloadEndsAsCancelled() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.apk").getPath();
        // No route serves /none.apk, so the download fails; the listener hears start and then
        // cancel, with no progress and no completed.
        DownloadManager.getInstance().setOnUpdateStatusChangeListener(BASE + "/none.apk", path, listener());
        DownloadManager.getInstance().start(BASE + "/none.apk", path);
        Sdk.await(() -> heard.contains("cancel"));
        assertEquals(Arrays.asList("start", "cancel"), heard);
    }

    @Test
    public void anAdClickGoesToTheLocalCollectorWithItsParams() throws Exception {
        AdClickParams params = new AdClickParams.Builder().radid("r 1").adid("a&2").visit("3").build();
        Q1HttpUtils.sharedInstance().execute(StringUtil.getAdUrl("seed-9", params));
        Sdk.await(() -> server.requests().size() == 1);
        LocalServer.Request request = server.requests().get(0);
        assertEquals("GET /ad/click/seed-9", request.method + " " + request.path);
        // The space and the ampersand in the values are percent-encoded, so "r 1" becomes r%201
        // and "a&2" becomes a%262, and the parameters keep the builder's order.
        assertEquals("radid=r%201&adid=a%262&visit=3", request.query);
    }
}

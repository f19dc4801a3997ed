/*
 * Robolectric tests of the HTTP layer against a local server. They cover a signed POST, an
 * encrypted reply decoded into the callback's type, a server error code, the image review status,
 * and a non-JSON body. Requests run asynchronously, and every callback appends one entry to
 * results. awaitResults waits for the first entry plus a short grace period, so each assertion
 * sees the full list. In server.backend, the arguments give the path, code, message and data, and
 * the last one marks the reply as encrypted.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.q1.common.util.HttpUtils;
import com.q1.sdk.api.Q1PlatformSDK;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.usecase.UploadImageUseCase;
import com.q1.sdk.entity.ImageStatusResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    /**
     * Each test compares the whole list as a string, so a missing or duplicated callback fails the
     * assertion.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Success is recorded as "status reason" and errors as "code message", so both paths end up in
     * the same comparable list.
     */
    private final IQ1Callback<ImageStatusResult> review = new IQ1Callback<ImageStatusResult>() {
        public void onSuccess(ImageStatusResult result) {
            results.add(result.getStatus() + " " + result.getReason());
        }

        public void onError(int code, String msg) {
            results.add(code + " " + msg);
        }
    };
    private LocalServer server;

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

    /** Waits for the first result, then a little more for any second one. */
    private void awaitResults() throws InterruptedException {
        Sdk.await(() -> !results.isEmpty());
        // The 300 ms window after the first result lets a second callback arrive; without it the
        // assertion could run before a duplicate shows up.
        long end = System.currentTimeMillis() + 300;
        Sdk.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void signedPostReachesTheBackendWhichVerifiesItsSign() throws Exception {
        // This path replies with code 0, message "ok" and the unencrypted data "bound", which
        // onSuccess joins as "bound/ok".
        server.backend("/sdk/douyin/auth", 0, "ok", "\"bound\"", false);
        // The game user id contains a space and the extra JSON a non-ASCII character; the body
        // assertion checks the user id arrives unchanged.
        CommonApiRequest.getInstance().douYinJumpGameAuthCallback("dy1", 1, "u 1", "{\"lv\":\"五\"}", new InnerCallback<String>() {
            public void onSuccess(String result, String msg) {
                results.add(result + "/" + msg);
            }

            public void onFailure(int code, String msg) {
                results.add(code);
            }
        });
        awaitResults();
        assertEquals("[bound/ok]", results.toString());
        LocalServer.Request request = server.requests().get(0);
        // The sign travels in the query string while the parameters go in the JSON body.
        assertTrue(request.query.contains("sign="));
        assertTrue(request.body.contains("\"gameUserId\":\"u 1\""));
    }

    @Test
    public void encryptedReplyIsDecodedToTheCallbacksType() throws Exception {
        // The data is encrypted here, so success needs the callback to decrypt it before parsing
        // it into InitConfigEntity.
        server.backend(LocalServer.INIT_CONFIG, 0, "ok", "{\"company\":\"Q1\",\"simulatorLogin\":3}", true);
        CommonApiRequest api = CommonApiRequest.getInstance();
        Map<String, Object> params = api.getPublicParams();
        // Signing comes before wrapperUrl, which puts the signed params into the GET URL.
        api.putSignParams(params, null);
        String url = api.wrapperUrl(Router.Cmd.INIT_CONFIG, params);
        HttpUtils.get(url, null, api.getEncryptResponseCallback(url, false, "get", params, new InnerCallback<ConfigRepository.InitConfigEntity>() {
            public void onSuccess(ConfigRepository.InitConfigEntity result, String msg) {
                results.add(result.getCompany() + result.getSimulatorLogin());
            }

            public void onFailure(int code, String msg) {
                results.add(code);
            }
        }));
        awaitResults();
        assertEquals("[Q13]", results.toString());
        // Separately checks that encrypt and desEncrypt round-trip the same plaintext under the
        // pid key.
        String key = AESHelper.getPidKey();
        String plain = "{\"company\":\"Q1\",\"simulatorLogin\":3}";
        assertEquals(plain, AESHelper.desEncrypt(key, AESHelper.encrypt(plain, key)));
    }

    @Test
    public void serverErrorCodeReachesOnError() throws Exception {
        // A nonzero code with null data must reach onError with the server's message, not
        // onSuccess with null.
        server.backend("/sdk/image/status", 1002, "no such image", "null", false);
        CacheFactory.obtainUseCase(UploadImageUseCase.class).getImageReviewStatus("img1", review);
        awaitResults();
        assertEquals("[1002 no such image]", results.toString());
        // The image id is sent as a query parameter.
        assertTrue(server.requests().get(0).query.contains("imageId=img1"));
    }

    @Test
    public void theReviewStatusAndItsReasonReachTheGame() throws Exception {
        server.backend("/sdk/image/status", 0, "ok", "{\"status\":2,\"reason\":\"blurred\"}", false);
        // This is the same request through the public SDK entry point; a status of 2 and its
        // reason must both reach the callback.
        Q1PlatformSDK.getImageReviewStatus("img1", review);
        awaitResults();
        assertEquals("[2 blurred]", results.toString());
    }

    @Test
    public void nonJsonBodyFailsOnceOnEachCallback() throws Exception {
        // An HTTP 200 whose body is HTML rather than JSON.
        server.on(LocalServer.INIT_CONFIG, 200, "<html>busy</html>");
        InnerCallback<ConfigRepository.InitConfigEntity> callback = new InnerCallback<ConfigRepository.InitConfigEntity>() {
            public void onSuccess(ConfigRepository.InitConfigEntity result, String msg) {
                results.add(result);
            }

            public void onFailure(int code, String msg) {
                results.add(code);
            }
        };
        CommonApiRequest api = CommonApiRequest.getInstance();
        // The body is sent first through getInitConfig, then straight to the string response
        // callback. Each path must call onFailure exactly once with -20000.
        api.getInitConfig(callback);
        awaitResults();
        String url = Router.makeUrl(Router.Cmd.INIT_CONFIG);
        HttpUtils.get(url, null, api.getStringResponseCallback(url, false, "get", null, callback));
        // This waits for the second result and then the grace period, so a third entry would
        // appear in the list.
        Sdk.await(() -> results.size() > 1);
        awaitResults();
        assertEquals("[-20000, -20000]", results.toString());
    }
}

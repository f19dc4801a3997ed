/*
 * Drives account, pay, real-name, privacy, permission and image-upload calls through the
 * script-facing helper on a Robolectric game activity, with a local HTTP server in place of the
 * game's API. Every callback to the game is recorded as a line in heard, and Game.heard filters
 * those lines by callback name. Most tests idle the main looper before checking, because answers
 * are posted there. With nobody signed in, account calls answer -1 "not signed in".
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.common.Sdk;
import com.q1.sdk.common.WebPagesTest;
import com.q1.sdk.adapter.ILoginAdapter;
import com.q1.sdk.api.Q1PlatformSDK;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.webview.WebActivity;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.data.UserData;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

/** Account, pay, real-name, privacy and permission calls as the game's scripts make them. */
@RunWith(RobolectricTestRunner.class)
public class AccountPayPrivacyTest {
    /**
     * Callbacks add to this list while the test thread reads it, so it is synchronized.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private ActivityController<AppActivity> game;

    @Before
    public void setUp() {
        // reset clears routes and recorded requests left by an earlier test.
        LocalServer.start().reset();
        // setup takes the activity through create, start and resume before the calls are made.
        game = Robolectric.buildActivity(AppActivity.class).setup();
        Q1SdkHelper.setCallback(Game.recorder(heard));
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void accountCallsAnswerThatNobodyIsSignedIn() {
        Q1SdkHelper.login();
        Q1SdkHelper.switchAccount();
        Q1SdkHelper.register();
        Q1SdkHelper.visitorUpgrade();
        Q1SdkHelper.logout();
        Q1SdkHelper.showChangeAccountPassword();
        Q1PlatformSDK.showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_LOGOFF_PAGE);
        Q1SdkHelper.showAgeUi();
        Q1SdkHelper.closeAgeUi();
        // Runs the posted answers before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // login, switchAccount, register and visitorUpgrade each answer once on onLoginCallback.
        assertEquals(Collections.nCopies(4, "onLoginCallback -1"), Game.heard(heard, "onLoginCallback"));
        // logout, the password page, the logoff page and the two age calls make five onResult
        // answers.
        assertEquals(Collections.nCopies(5, "onResult -1, not signed in"), Game.heard(heard, "onResult"));
    }

    @Test
    public void theFloatBallShowsOverTheGameOpensTheUserCentreWhenTappedAndHides() {
        View screen = game.get().getWindow().getDecorView();
        Q1PlatformSDK.showFloatBall();
        shadowOf(Looper.getMainLooper()).idle();
        // click reports whether a view with that label was found and tapped.
        assertTrue(Game.click(screen, "用户中心"));
        assertEquals(Arrays.asList("onResult -1, not signed in"), Game.heard(heard, "onResult"));
        Q1PlatformSDK.hideFloatBall();
        shadowOf(Looper.getMainLooper()).idle();
        // After hiding, the label is gone from the screen.
        assertFalse(Game.click(screen, "用户中心"));
    }

    @Test
    public void theAgreementPageOpensAtTheConfigsUrl() throws Exception {
        // Waits for the activity's config callback, so the config set below is the one the page
        // reads.
        Sdk.await(() -> ShadowLog.getLogsForTag("AppActivity").stream().anyMatch(item -> item.msg.startsWith("onGetConfigCallback")));
        CacheFactory.obtainRepository(ConfigRepository.class).setInitConfigEntity(GsonUtils.toBean(
                "{\"userProtocal\":\"https://h5.example/agreement\"}", ConfigRepository.InitConfigEntity.class));
        Q1PlatformSDK.showRegulatoryView(Q1PlatformEnum.RegulatoryType.SHOW_AGREEMENT_PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(game.get()).getNextStartedActivity();
        // The agreement opens in WebActivity with the config's userProtocal as its url extra.
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/agreement", page.getStringExtra("url"));
    }

    @Test
    public void anExpiredSessionThePageAsksForGoesToTheSignInServiceWhichAnswersNotSignedIn() throws Exception {
        // A user with a session lets the page ask for a token.
        UserData.getInstance().setUserInfo(new UserInfo("u7", "s-7", 1L));
        WebActivity.launch(game.get(), "https://h5.example/page", false, 2);
        // Builds the page from the intent that launch started.
        Activity page = Robolectric.buildActivity(WebActivity.class, shadowOf(game.get()).getNextStartedActivity()).setup().get();
        WebPagesTest.pageSends(WebPagesTest.webView(page.getWindow().getDecorView()), "getSdkToken", null);
        // Clears the user after the page's request.
        UserData.getInstance().setUserInfo(null);

        // The log text must match exactly, including the full-width colon after errorCode.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.endsWith("errorCode：-1, msg:not signed in")));
    }

    @Test
    public void aPaymentIsAnsweredUnpaid() {
        Q1SdkHelper.pay(3, "r1", "u1", "o1", "6", "gem", "sign", "CNY");

        assertEquals(Arrays.asList("onPaymentCallback -1"), Game.heard(heard, "onPaymentCallback"));
    }

    @Test
    public void realNameAndIdAuthQueriesAnswerNotAuthenticated() {
        Q1SdkHelper.authentication();

        // With nobody signed in every real-name query answers 0 or false, and only authentication
        // calls back.
        assertEquals(0, Q1SdkHelper.getIdAuth());
        assertFalse(Q1SdkHelper.isIdAuth());
        assertEquals(0, Q1SdkHelper.getRealNameStatus());
        assertFalse(Q1SdkHelper.isVisitor());
        assertEquals(Arrays.asList("onResult -1, not signed in"), Game.heard(heard, "onResult"));
    }

    @Test
    public void thePrivacyDecisionIsKeptAndReachesLateCallbacks() {
        // Declining makes the policy show again.
        Q1PlatformSDK.setPrivacyState(false);
        assertTrue(Q1PlatformSDK.shouldShowPrivacyPolicy());
        MdidSdkHelper.setIds("oaid-1", "vaid-1", "aaid-1");
        // Agreeing stops the policy from showing, and only after it are the advertising ids read.
        Q1PlatformSDK.setPrivacyState(true);
        assertFalse(Q1PlatformSDK.shouldShowPrivacyPolicy());
        // The advertising ids are read once the user agreed.
        assertEquals("oaid-1", CacheFactory.obtainRepository(DeviceRepository.class).getOaid());
        assertFalse(Q1SdkHelper.shouldShowChannelPrivacyPolicy());

        List<String> late = new ArrayList<>();
        // A callback set after both decisions gets only the latest one replayed.
        Q1SdkHelper.setCallback(Game.recorder(late));
        // Only the last two decisions are compared, so any heard before this test's calls do not
        // matter.
        List<String> decisions = Game.heard(heard, "onAgreePriCallback");
        assertEquals(Arrays.asList("onAgreePriCallback false", "onAgreePriCallback true"),
                decisions.subList(decisions.size() - 2, decisions.size()));
        assertEquals(Arrays.asList("onAgreePriCallback true"), late);
    }

    @Test
    public void aPermissionRequestIsAnsweredThroughTheActivitysResult() {
        String camera = Manifest.permission.CAMERA;
        assertFalse(Q1SdkHelper.hasPermission(camera));
        List<String> answers = new ArrayList<>();
        Q1SdkHelper.requestCameraPermissionIfNeed(new PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        });
        // The shadow records the request so its code can be used in the result below.
        ShadowActivity.PermissionsRequest request = shadowOf(game.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(camera), Arrays.asList(request.requestedPermissions));

        // Grants the permission in the shadow first, so hasPermission holds after the result
        // arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // The result goes through the activity with the recorded request code, which is how the
        // callback is found and answered.
        game.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("granted"), answers);
        assertTrue(Q1SdkHelper.hasPermission(camera));
        assertFalse(Q1SdkHelper.hasRefusalPermission(camera));
    }

    /** Picks an image in the upload dialog the scripts ask for; the game's API at /game/image answers the reply. */
    private void uploadAPickedImage(String reply) throws InterruptedException {
        LocalServer.start().on("/game/image", 200, reply);
        Q1SdkHelper.uploadImage("Upload", "Your card", "http://127.0.0.1:18321/game/image", "u7", "s-7", 2);
        // Shows the upload dialog before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Game.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择图片"));
        Intent picker = shadowOf(game.get()).getNextStartedActivityForResult().intent;
        // The picker asks for any image type.
        assertEquals("image/*", picker.getType());
        Uri image = Uri.parse("content://media/picked/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(image, new ByteArrayInputStream("png".getBytes()));
        shadowOf(game.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        // The upload runs off the test thread; this waits until its answer has reached the
        // callback.
        Sdk.await(() -> !Game.heard(heard, "onUpLoadImageResult").isEmpty());
    }

    @Test
    public void theSignedInUsersPickedImageReachesTheGamesApiAndItsAnswerTheCallback() throws Exception {
        // A proxy login adapter whose login answers success for u7 with session s-7; every other
        // method returns null.
        Q1PlatformSDK.login((ILoginAdapter) Proxy.newProxyInstance(ILoginAdapter.class.getClassLoader(),
                new Class[]{ILoginAdapter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("login")) {
                        ((Q1Callback) args[0]).onLoginCallback(new LoginResult(0, "ok", "u7", "s-7", 4102444800L));
                    }
                    return null;
                }));
        uploadAPickedImage("{\"code\":0,\"message\":\"ok\",\"data\":{\"imageId\":\"i9\",\"url\":\"u\"}}");

        assertEquals(Arrays.asList("onUpLoadImageResult 0, ok, i9"), Game.heard(heard, "onUpLoadImageResult"));
        LocalServer.Request request = LocalServer.start().requests().stream()
                .filter(r -> r.path.equals("/game/image")).findFirst().get();
        JSONObject body = new JSONObject(request.body);
        // Checks user, session, type 2, an empty imageId (hence the two spaces) and the image
        // content the page sent.
        assertEquals("u7 s-7 2  cG5n", body.getString("userId") + " " + body.getString("sessionId") + " "
                + body.getInt("type") + " " + body.getString("imageId") + " " + body.getString("image"));
        // The session id is sent as a bearer token.
        assertEquals("Bearer s-7", request.headers.get("Authorization"));
        Q1SdkHelper.logout();
        // Logging out clears the API token to an empty string.
        assertEquals("", CommonApiRequest.getInstance().accessToken());
    }

    @Test
    public void anUploadTheGamesApiRefusesReachesTheCallbackWithItsCode() throws Exception {
        uploadAPickedImage("{\"code\":4001,\"message\":\"not a card\"}");

        // A refusal passes the server's code and message through, with null for the missing image
        // id.
        assertEquals(Arrays.asList("onUpLoadImageResult 4001, not a card, null"), Game.heard(heard, "onUpLoadImageResult"));
    }
}

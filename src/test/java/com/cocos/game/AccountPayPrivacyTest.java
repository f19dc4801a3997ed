package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.q1.sdk.api.Q1PlatformSDK;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.callback.PermissionCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

/** Account, pay, real-name, privacy and permission calls as the game's scripts make them. */
@RunWith(RobolectricTestRunner.class)
public class AccountPayPrivacyTest {
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private ActivityController<AppActivity> game;

    @Before
    public void setUp() {
        LocalServer.start().reset();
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

        assertEquals(Collections.nCopies(4, "onLoginCallback -1"), Game.heard(heard, "onLoginCallback"));
        assertEquals(Arrays.asList("onResult -1, not signed in"), Game.heard(heard, "onResult"));
    }

    @Test
    public void aPaymentIsAnsweredUnpaid() {
        Q1SdkHelper.pay(3, "r1", "u1", "o1", "6", "gem", "sign", "CNY");

        assertEquals(Arrays.asList("onPaymentCallback -1"), Game.heard(heard, "onPaymentCallback"));
    }

    @Test
    public void realNameAndIdAuthQueriesAnswerNotAuthenticated() {
        Q1SdkHelper.authentication();

        assertEquals(0, Q1SdkHelper.getIdAuth());
        assertFalse(Q1SdkHelper.isIdAuth());
        assertEquals(0, Q1SdkHelper.getRealNameStatus());
        assertFalse(Q1SdkHelper.isVisitor());
        assertEquals(Arrays.asList("onResult -1, not signed in"), Game.heard(heard, "onResult"));
    }

    @Test
    public void thePrivacyDecisionIsKeptAndReachesLateCallbacks() {
        Q1PlatformSDK.setPrivacyState(false);
        assertTrue(Q1PlatformSDK.shouldShowPrivacyPolicy());
        MdidSdkHelper.setIds("oaid-1", "vaid-1", "aaid-1");
        Q1PlatformSDK.setPrivacyState(true);
        assertFalse(Q1PlatformSDK.shouldShowPrivacyPolicy());
        // The advertising ids are read once the user agreed.
        assertEquals("oaid-1", CacheFactory.obtainRepository(DeviceRepository.class).getOaid());
        assertFalse(Q1SdkHelper.shouldShowChannelPrivacyPolicy());

        List<String> late = new ArrayList<>();
        Q1SdkHelper.setCallback(Game.recorder(late));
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
        ShadowActivity.PermissionsRequest request = shadowOf(game.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(camera), Arrays.asList(request.requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        game.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("granted"), answers);
        assertTrue(Q1SdkHelper.hasPermission(camera));
        assertFalse(Q1SdkHelper.hasRefusalPermission(camera));
    }
}

/*
 * Tests PermissionUseCase and the Q1PlatformSDK permission entry points on a Robolectric activity
 * registered with ContextRepository. A request goes to the activity, whose shadow records the
 * permissions and the request code. The test then feeds onRequestPermissionsResult by hand, as the
 * system would. Results are matched by request code, and denied permissions are reported through
 * the InnerPermissionCallback and remembered as refused. A permission that is already granted is
 * answered without any request.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.q1.sdk.api.Q1PlatformSDK;
import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.PermissionUseCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUseCaseTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private final List<String> answers = new ArrayList<>();
    private PermissionUseCase useCase;
    private Activity activity;

    @Before
    public void setUp() {
        Sdk.init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The use case works through the activity held by ContextRepository, so the activity is
        // set before the use case is obtained.
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);
        useCase = CacheFactory.obtainUseCase(PermissionUseCase.class);
    }

    /**
     * Records each answer as one string; a denial lists the denied permissions in order.
     */
    private final InnerPermissionCallback inner = new InnerPermissionCallback() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied(String[] deniedPermissions) {
            answers.add("denied " + Arrays.toString(deniedPermissions));
        }
    };

    @Test
    public void aRequestAsksTheActivityAndTheResultAnswersTheCallback() {
        useCase.requestPermissions(activity, "拍照需要相机", new String[]{CAMERA, Manifest.permission.RECORD_AUDIO}, inner);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Idling the main looper lets the posted toast show, and its text is the reason string
        // passed with the request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拍照需要相机", ShadowToast.getTextOfLatestToast());

        // A result carrying a different request code is ignored; the all-zero grant array would
        // read as PERMISSION_GRANTED, yet nothing is answered.
        useCase.onRequestPermissionsResult(request.requestCode + 1, request.requestedPermissions, new int[2]);
        assertTrue(answers.isEmpty());
        useCase.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Only CAMERA was denied, so only CAMERA is listed; RECORD_AUDIO was granted.
        assertEquals(Arrays.asList("denied [" + CAMERA + "]"), answers);
        // The refusal is kept after the answer, so hasRefusalPermission reports CAMERA but not
        // RECORD_AUDIO.
        assertTrue(useCase.hasRefusalPermission(CAMERA));
        assertFalse(useCase.hasRefusalPermission(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void aRequestAndroidCancelledIsAnsweredNotGranted() {
        Q1PlatformSDK.requestPermissions(activity, new String[]{CAMERA}, inner);
        // Empty result arrays are what Android hands back when a permission request is
        // interrupted; they are answered as a denial with an empty list, never as granted.
        Q1PlatformSDK.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[0], new int[0]);
        assertEquals(Arrays.asList("denied []"), answers);
    }

    @Test
    public void aGrantedPermissionIsAnsweredWithoutAsking() {
        // Granting CAMERA to the application up front means the check passes before any request is
        // made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        useCase.requestCameraPermissionIfNeed("", new PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        }, true);
        assertEquals(Arrays.asList("granted"), answers);
        // No request reached the activity, so the shadow has no last requested permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}

package com.q1.sdk.common.usecase;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: asked through the activity, answered through the callbacks once the
 * activity's result comes back through onRequestPermissionsResult. Refusals are kept across
 * starts.
 */
public class PermissionUseCase implements IUseCase {
    private static final String KEY_REFUSED = "permission_refused_";
    private final AtomicInteger nextRequestCode = new AtomicInteger(0x5100);
    private final Map<Integer, InnerPermissionCallback> pending = new ConcurrentHashMap<>();

    public void requestPermissions(Activity activity, String[] permissions, InnerPermissionCallback callback) {
        requestPermissions(activity, "", permissions, callback);
    }

    /**
     * Asks for the permissions not granted yet, showing the tips first when there are any; with
     * all granted, answers at once.
     */
    public void requestPermissions(Activity activity, String tipsContent, String[] permissions, InnerPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        if (!TextUtils.isEmpty(tipsContent)) {
            Q1ToastUtils.showTips(activity, tipsContent);
        }
        int requestCode = nextRequestCode.getAndIncrement();
        pending.put(requestCode, callback);
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /**
     * The activity's result of a request made here; other request codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        InnerPermissionCallback callback = pending.remove(requestCode);
        if (callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            Q1SpUtils.putString(KEY_REFUSED + permissions[i], String.valueOf(!granted));
            if (!granted) {
                denied.add(permissions[i]);
            }
        }
        // A request Android cancelled answers no permissions, so nothing was granted.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted();
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }

    public void requestSdcardPermissionIfNeed(String tipsContent, PermissionCallback callback, boolean showTips) {
        requestIfNeed(CommConstants.PERMISSIONS_ARR_SDCARD, tipsContent, callback, showTips);
    }

    public void requestRecordPermissionIfNeed(String tipsContent, PermissionCallback callback, boolean showTips) {
        requestIfNeed(CommConstants.PERMISSIONS_ARR_RECORD_AUDIO, tipsContent, callback, showTips);
    }

    public void requestReadPhoneStatePermissionIfNeed(String tipsContent, PermissionCallback callback, boolean showTips) {
        requestIfNeed(CommConstants.PERMISSIONS_ARR_READ_PHONE_STATE, tipsContent, callback, showTips);
    }

    public void requestCameraPermissionIfNeed(String tipsContent, PermissionCallback callback, boolean showTips) {
        requestIfNeed(CommConstants.PERMISSIONS_ARR_CAMERA, tipsContent, callback, showTips);
    }

    /**
     * Notifications need asking from Android 13 on; before, they are granted.
     */
    public void requestNotificationIfNeed(String tipsContent, PermissionCallback callback, boolean showTips) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback.onGranted();
            return;
        }
        requestIfNeed(new String[]{Manifest.permission.POST_NOTIFICATIONS}, tipsContent, callback, showTips);
    }

    public boolean hasPermission(String... permissions) {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the user refused one of them when last asked.
     */
    public boolean hasRefusalPermission(String... permissions) {
        for (String permission : permissions) {
            if (Boolean.parseBoolean(Q1SpUtils.getString(KEY_REFUSED + permission, "false"))) {
                return true;
            }
        }
        return false;
    }

    private void requestIfNeed(String[] permissions, String tipsContent, final PermissionCallback callback, boolean showTips) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null) {
            if (hasPermission(permissions)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            return;
        }
        requestPermissions(activity, showTips ? tipsContent : "", permissions, new InnerPermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                callback.onDenied();
            }
        });
    }
}

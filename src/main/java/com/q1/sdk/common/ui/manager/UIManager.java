package com.q1.sdk.common.ui.manager;

import android.app.Activity;
import android.app.Dialog;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.PrivacyPolicyDialog;
import com.q1.sdk.common.ui.SettingPermissionDialog;
import com.q1.sdk.common.ui.ThirdMapDialog;
import com.q1.sdk.common.ui.ThirdShareDialog;
import com.q1.sdk.common.ui.UpdateApkDialog;
import com.q1.sdk.common.ui.UploadImageDialog;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ThirdShareInfo;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Shows the SDK's dialogs, one of each window at a time, on the UI thread of the activity the
 * caller gives (else the game's).
 */
public class UIManager {
    private static final UIManager INSTANCE = new UIManager();

    private final Map<CommonUIWindow, Dialog> showing = new EnumMap<>(CommonUIWindow.class);

    public static UIManager getInstance() {
        return INSTANCE;
    }

    /**
     * Args as each CommonUIWindow constant tells; the share and map windows take the activity first.
     */
    public void show(final CommonUIWindow window, Object... args) {
        boolean withActivity = window == CommonUIWindow.ThirdShareDialog || window == CommonUIWindow.ThirdMapDialog;
        Activity given = withActivity && args.length > 0 ? (Activity) args[0] : null;
        final Activity activity = given != null ? given : CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null || activity.isFinishing()) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "show " + window + ": no activity");
            return;
        }
        final Object[] rest = withActivity ? Arrays.copyOfRange(args, Math.min(1, args.length), args.length) : args;
        activity.runOnUiThread(() -> {
            release(window);
            final Dialog dialog = create(window, activity, rest);
            dialog.setOnDismissListener(d -> {
                synchronized (showing) {
                    showing.remove(window, dialog);
                }
            });
            synchronized (showing) {
                showing.put(window, dialog);
            }
            dialog.show();
        });
    }

    /**
     * Dismisses the window if it is showing.
     */
    public void release(CommonUIWindow window) {
        Dialog dialog;
        synchronized (showing) {
            dialog = showing.remove(window);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static Dialog create(CommonUIWindow window, Activity activity, Object[] args) {
        switch (window) {
            case PrivacyPolicyDialog:
            case ChannelPrivacyPolicyDialog:
                return new PrivacyPolicyDialog(activity, (PrivacyPolicyCallback) arg(args, 0),
                        window == CommonUIWindow.ChannelPrivacyPolicyDialog);
            case ThirdShareDialog:
                return new ThirdShareDialog(activity, (ThirdShareInfo) arg(args, 0));
            case ThirdMapDialog:
                return new ThirdMapDialog(activity, (MapInfo) arg(args, 0));
            case SettingPermissionDialog:
                return new SettingPermissionDialog(activity, (Integer) arg(args, 0));
            case UploadImageDialog:
                return new UploadImageDialog(activity, (String) arg(args, 0), (String) arg(args, 1), (Integer) arg(args, 2));
            default:
                return new UpdateApkDialog(activity, (String) arg(args, 0), (String) arg(args, 1), (Boolean) arg(args, 2));
        }
    }

    private static Object arg(Object[] args, int index) {
        return index < args.length ? args[index] : null;
    }
}

/*
 * A two-button dialog that either dismisses or sends the player to this app's settings details
 * page for a result.
 */
package com.q1.sdk.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.LinearLayout;

/**
 * 权限设置: asks the player to grant a refused permission in the app's settings screen, which opens
 * for a result under the caller's request code.
 */
public class SettingPermissionDialog extends BaseDialog {

    public SettingPermissionDialog(final Activity activity, final Integer requestCode) {
        super(activity, "权限申请");
        text(content, "所需权限已被拒绝，请前往设置页面开启权限", 14);
        LinearLayout buttons = row();
        button(buttons, "取消", v -> dismiss());
        button(buttons, "去设置", v -> {
            dismiss();
            // Names this app by its package through a package: URI, so the settings screen opens
            // on its own details page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            // A null code becomes -1. startActivityForResult with a negative code delivers no
            // result to onActivityResult.
            activity.startActivityForResult(intent, requestCode == null ? -1 : requestCode);
        });
    }
}

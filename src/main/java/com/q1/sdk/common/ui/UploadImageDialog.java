package com.q1.sdk.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

/**
 * 图片上传: tells the player which image to upload; choosing one opens the system's image picker
 * for a result under the caller's request code.
 */
public class UploadImageDialog extends BaseDialog {

    public UploadImageDialog(final Activity activity, String title, String desc, final Integer requestCode) {
        super(activity, title);
        text(content, desc, 14);
        LinearLayout buttons = row();
        button(buttons, "取消", v -> dismiss());
        button(buttons, "选择图片", v -> {
            dismiss();
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
        });
    }
}

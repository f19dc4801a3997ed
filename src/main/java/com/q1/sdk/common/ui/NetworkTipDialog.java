/*
 * A one-button notice dialog: a title, a message, and an OK button that only dismisses it.
 */
package com.q1.sdk.common.ui;

import android.app.Activity;

/**
 * 网络异常提示: tells the player the network is down.
 */
public class NetworkTipDialog extends BaseDialog {

    public NetworkTipDialog(Activity activity) {
        super(activity, "网络异常");
        text(content, "网络连接异常，请检查网络设置后重试", 14);
        button(row(), "确定", v -> dismiss());
    }
}

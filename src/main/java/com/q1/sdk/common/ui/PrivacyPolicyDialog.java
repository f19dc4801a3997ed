/*
 * Built on BaseDialog; only the title differs between the channel and SDK variants. Two link
 * buttons open the agreement pages through WebHelper. The two answer buttons report first to
 * PrivacyContext and then to the caller.
 */
package com.q1.sdk.common.ui;

import android.app.Activity;
import android.widget.LinearLayout;

import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.core.module.privacy.PrivacyContext;

/**
 * 隐私协议弹窗 (the SDK's, or the channel's): the player agrees or refuses; the answer goes to the
 * privacy state and to the caller's callback.
 */
public class PrivacyPolicyDialog extends BaseDialog {

    public PrivacyPolicyDialog(Activity activity, final PrivacyPolicyCallback callback, boolean channel) {
        super(activity, channel ? "渠道隐私政策" : "用户协议与隐私政策");
        // Not cancelable, so neither back nor an outside tap can close it without an answer.
        setCancelable(false);
        text(content, "请您阅读并同意《用户协议》和《隐私政策》，我们将依据其处理您的个人信息。", 14);
        LinearLayout links = row();
        button(links, "《用户协议》", v -> WebHelper.showPrivacyPolicyView(2));
        button(links, "《隐私政策》", v -> WebHelper.showPrivacyPolicyView(1));
        LinearLayout answers = row();
        button(answers, "拒绝", v -> {
            // The dialog is dismissed first, then PrivacyContext is told, then the callback, so
            // the caller hears the answer after the SDK state already has it.
            dismiss();
            PrivacyContext.getInstance().onRefused();
            if (callback != null) {
                callback.onRefused();
            }
        });
        button(answers, "同意", v -> {
            dismiss();
            PrivacyContext.getInstance().onAgreed();
            if (callback != null) {
                callback.onAgreed();
            }
        });
    }
}

/*
 * Pairs dialog classes with short page identifiers, and obtain looks up the constant for a dialog
 * class so a caller can read its page id.
 */
package com.q1.sdk.common.constants.enums;

import android.app.Dialog;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public enum SmallDialogEnum {
    NetworkTipDialog(com.q1.sdk.common.ui.NetworkTipDialog.class,"NT"), //网络异常提示

    ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private Class<? extends Dialog> dialogClass;
    private String pageId;

    SmallDialogEnum(Class<? extends Dialog> dialogClass, String pageId) {
        this.dialogClass = dialogClass;
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * Matches by exact Class equality, so a subclass of NetworkTipDialog is not recognised and
     * yields null like any other class. Callers must handle that null before calling getPageId.
     */
    public static SmallDialogEnum obtain(Class<? extends Dialog> clazz) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, 595,
                new Class[]{Class.class}, SmallDialogEnum.class);
        if (patchResult.isSupported) {
            return (SmallDialogEnum) patchResult.result;
        }
        if (clazz.equals(com.q1.sdk.common.ui.NetworkTipDialog.class)) {
            return NetworkTipDialog;
        }
        return null;
    }
}

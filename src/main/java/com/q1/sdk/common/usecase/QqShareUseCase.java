package com.q1.sdk.common.usecase;

import android.app.Activity;
import android.os.Bundle;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.entity.ThirdShareInfo;
import com.tencent.tauth.Tencent;

/**
 * Shares to QQ friends and to Qzone through the QQ open SDK.
 */
public class QqShareUseCase implements IUseCase {

    public boolean isAppInstalled() {
        return tencent().isQQInstalled();
    }

    public void doShareFriends(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        tencent().shareToQQ(activity, content(info), listener(callback));
    }

    public void doShareZone(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        tencent().shareToQzone(activity, content(info), listener(callback));
    }

    private static Tencent tencent() {
        return Tencent.createInstance(CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext());
    }

    static Bundle content(ThirdShareInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("shareInfo", GsonUtils.toJson(info));
        return bundle;
    }

    private static Tencent.IUiListener listener(final InnerCallback<String> callback) {
        return new Tencent.IUiListener() {
            @Override
            public void onComplete(Object response) {
                callback.onSuccess(String.valueOf(response), "分享成功");
            }

            @Override
            public void onError(int code, String message) {
                callback.onFailure(code, message);
            }
        };
    }
}

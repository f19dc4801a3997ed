/*
 * Shares content to WeChat and opens WeChat mini games through the open SDK. The two share methods
 * differ only in the scene constant they pass to share(), which builds the payload with
 * QqShareUseCase.content and maps the SDK's result code onto the callback. Each call gets its API
 * object from WXAPI.create with the cached application context, so the class holds no state
 * between calls.
 */
package com.q1.sdk.common.usecase;

import android.app.Activity;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.MiniInfo;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ThirdShareInfo;
import com.tencent.mm.opensdk.openapi.WXAPI;

/**
 * WeChat through its open SDK: shares to a chat or to Moments, and opens mini games.
 */
public class WeChatOpenCommunityUseCase implements IUseCase {

    public boolean isAppInstalled() {
        return api().isWXAppInstalled();
    }

    public void doShareFriends(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, WXAPI.SCENE_SESSION, info, callback);
    }

    public void doShareZone(Activity activity, ThirdShareInfo info, InnerCallback<String> callback) {
        share(activity, WXAPI.SCENE_TIMELINE, info, callback);
    }

    public void openWxMiniGame(MiniInfo miniInfo) {
        // The launch result is only logged, so the caller gets no sign that the mini game failed
        // to open.
        boolean opened = api().launchMiniProgram(miniInfo.getProgramId(), miniInfo.getMiniProgramType(), miniInfo.getQueryParam());
        Q1LogUtils.d(Q1Tag.Q1_SHARE, "openWxMiniGame " + miniInfo.getProgramId() + " opened: " + opened);
    }

    private void share(Activity activity, final int scene, ThirdShareInfo info, final InnerCallback<String> callback) {
        api().share(activity, scene, QqShareUseCase.content(info), (errCode, errStr) -> {
            if (errCode == 0) {
                // Error code 0 counts as success. The success value is the scene constant as text,
                // so a caller can tell a chat share from a Moments share.
                callback.onSuccess(String.valueOf(scene), "分享成功");
            } else {
                callback.onFailure(errCode, errStr);
            }
        });
    }

    private static WXAPI api() {
        return WXAPI.create(CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext());
    }
}

/*
 * Starts the Tencent X5 browser core and sends each link to either the X5 web activity or the
 * SDK's own games web activity. initX5SDK stores in a static flag whether the core view loaded as
 * X5. Each openUrl call reads that flag together with the web loading type from the game config.
 * Until the asynchronous callback reports success, or when the library is absent, links open in
 * the games web activity.
 */
package com.q1.sdk.common.helper;

import android.app.Activity;
import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.GamesWebActivity;
import com.q1.sdk.common.webview.X5WebActivity;
import com.tencent.smtt.sdk.QbSdk;

/**
 * X5Helper 用于处理腾讯 X5 Sdk 中的初始化以及打开网页链接的入口
 *
 */
public class X5SdkHelper {
    /**
     * Written from the X5 init callback; it stays false if init fails, is never called or has not
     * finished yet.
     */
    private static boolean mInitX5 = false;

    public static void initX5SDK() {
        try {
            // Probing the class first makes a missing library fail here with
            // ClassNotFoundException, which is caught below.
            Class.forName("com.tencent.smtt.sdk.QbSdk");
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Q1LogUtils.i(Q1Tag.Q1_OTHER, "QbSdk X5SDK内核初始化完成");
                }

                // x5内核初始化接口
                // isX5：true 表示x5内核加载成功
                @Override
                public void onViewInitFinished(boolean isX5) {
                    mInitX5 = isX5;
                    Q1LogUtils.i(Q1Tag.Q1_OTHER, "QbSdk X5SDK预初始化结束 isX5:"+isX5);
                }
            });
        } catch (Exception e) {
            // 未集成x5sdk库
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "QbSdk X5SDK集成异常, " + e.getMessage());
        } catch (Error e) {
            // Error is caught as well, because linkage problems such as NoClassDefFoundError are
            // not Exceptions.
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "QbSdk X5SDK集成错误, " + e.getMessage());
        }
    }

    /**
     * SDK 内部 H5 页打开外部链接
     * @param link 外部链接
     */
    public static void openUrl(String link, boolean isFull, int orientation) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        int loadingType = CacheFactory.obtainRepository(GameConfigRepository.class).getSdkConfig().getWebLoadingType();
        Log.e("Q1SDK_SDK","openUrl webLoadingType:" + loadingType + ",mInitX5:" + mInitX5);
        // X5 is used only when the config asks for loading type 1 and the core has reported
        // success; otherwise the games activity opens, e.g. for type 1 before init has finished.
        if (loadingType == 1 && mInitX5) {
            X5WebActivity.launch(activity, link, isFull, orientation);
        }else {
            GamesWebActivity.launch(activity, link, isFull, orientation);
        }
    }

    /**
     * 游戏内部 H5 页打开外部链接
     * @param game_link 外部链接
     */
    public static void openUrl(String game_link, boolean url_is_hidden, boolean isFull, int orientation, int webLoadingType, boolean use_game_type) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        int loadingType = CacheFactory.obtainRepository(GameConfigRepository.class).getSdkConfig().getWebLoadingType();
        // A true use_game_type forces the games activity even when X5 is ready, and only that path
        // receives url_is_hidden and webLoadingType.
        if (loadingType == 1 && mInitX5 && !use_game_type) {
            X5WebActivity.launch(activity, game_link, isFull, orientation);
        }else {
            GamesWebActivity.launch(activity, game_link,url_is_hidden,isFull, orientation, webLoadingType);
        }
    }

}

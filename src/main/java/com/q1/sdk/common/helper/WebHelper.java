/*
 * Entry points that open web content from the current activity held by the context repository. A
 * URL opens either in an SDK H5 page, as an activity or a fragment, or in a plain web activity
 * through openLink. The privacy views look up a URL in the config use case on the main thread pool
 * and pass it to openLink. openSchemeUrl checks a scheme and a parameter map, then sends the
 * "q1wx" scheme to a WeChat mini-program launch, reporting bad input to the exception listener
 * instead of throwing.
 */
package com.q1.sdk.common.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.MiniInfo;
import com.q1.sdk.common.exception.GameErrorEnum;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.WeChatOpenCommunityUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.H5FragmentHelper;
import com.q1.sdk.common.webview.H5WebViewActivity;
import com.q1.sdk.common.webview.WebActivity;
import com.q1.sdk.utils.ParseUtils;

import java.util.HashMap;

/**
 * WebHelper 用于处理 Sdk 中新开 WebView 的 Activity 界面入口
 * 
 */
public class WebHelper {

    /**
     * 内部开启 H5 Webview
     * @param url   加载的url链接地址
     * @param webViewCallback   用于处理Close、Fail等回调
     */
    public static void openH5Url(String url, WebViewCallback webViewCallback) {
        // Always opens as an activity, with downToGame false, orientation 2 and an empty string as
        // the fifth argument.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        H5WebViewActivity.launch(activity, url, false, 2, "", webViewCallback);
    }

    /**
     * 内部开启 H5 Fragment
     * 参数分别代表：
     * String url 加载的url链接地址
     * Boolean downToGame
     * Int orientation 横竖屏模式
     * WebViewCallback 用于处理Close、Fail等回调
     */
    public static void openH5Url(String url, boolean downToGame, int orientation, WebViewCallback webViewCallback) {
        // Opens as a fragment over the current activity, with an empty string as the fourth
        // argument.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        H5FragmentHelper.getInstance().openH5Fragment(activity, url, downToGame, "", webViewCallback);
    }

    /**
     * 内部开启 H5 Webview
     * 参数分别代表：
     * String url 加载的url链接地址
     * Boolean downToGame
     * Int orientation 横竖屏模式
     * Int webOpenType  webView打开形式  0:fragment 其他:Activity
     * WebViewCallback 用于处理Close、Fail等回调
     */
    public static void openH5Url(String url, boolean downToGame, int orientation, int webOpenType, WebViewCallback webViewCallback) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        // A webOpenType of 0 selects the fragment; any other value launches the activity with the
        // given orientation.
        if (webOpenType == 0) {
            H5FragmentHelper.getInstance().openH5Fragment(activity, url, downToGame, "", webViewCallback);
        } else {
            H5WebViewActivity.launch(activity, url, downToGame, orientation, "", webViewCallback);
        }
    }

    /**
     * 内部 Webview 打开外部链接
     * @param link 需要打开的外部链接
     */
    public static void openLink(String link, boolean isFull) {
        // Delegates with orientation 2, the same value the two-argument openH5Url passes.
        openLink(link, isFull, 2);
    }

    /**
     * 内部 Webview 打开外部链接
     * @param link 需要打开的外部链接
     * @param orientation 屏幕方向
     */
    public static void openLink(String link, boolean isFull, int orientation) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();

        WebActivity.launch(activity, link, isFull, orientation);
    }

    /**
     * openSchemeUrl
     * @param scheme scheme
     * @param paramMap scheme参数
     */
    public static void openSchemeUrl(String scheme, HashMap<String, String> paramMap){
        // Both checks report PARAM_ERROR to the game-side listener and return, so nothing opens
        // for an empty scheme or a null map.
        if (TextUtils.isEmpty(scheme)) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl scheme参数为空");
            return;
        }
        if (paramMap == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl param参数为空");
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "openSchemeUrl scheme:" + scheme + "; paramMap:" + paramMap.toString());
        // Matching is exact and case-sensitive, and only "q1wx" is handled; e.g. "Q1WX" falls to
        // the error branch.
        switch (scheme){
            case "q1wx":
                openWxMiniGame(paramMap);
                break;
            default:
                Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, scheme + "不在预定类型中");
        }
    }

    /**
     * 开启小游戏
     * @param paramMap 参数
     */
    private static void openWxMiniGame(HashMap<String, String> paramMap){
        // Only programId must be non-empty; the other two keys are applied only when they are
        // present.
        final String programId = paramMap.get("programId");
        final String programType = paramMap.get("programType");
        String programParam = paramMap.get("programParam");
        if (TextUtils.isEmpty(programId)) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl 小游戏id不能为空");
            return;
        }
        MiniInfo miniInfo = new MiniInfo(programId);
        if (!TextUtils.isEmpty(programType)) {
            // The type string is converted with ParseUtils.stringToInt, with 0 as its second
            // argument.
            miniInfo.setMiniProgramType(ParseUtils.stringToInt(programType, 0));
        }
        if (!TextUtils.isEmpty(programParam)) {
            // The only format check is that the string contains at least one "=", so "level=3"
            // passes, while "level" is reported and stops the launch.
            if (!programParam.contains("=")) {
                Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl programParam参数格式不符，应为：key=value格式");
                return;
            }
            miniInfo.setQueryParam(programParam);
        }
        CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).openWxMiniGame(miniInfo);
    }

    /**
     * 对外展示隐私政策。
     */
    public static void showPrivacyPolicyView() {
        // The work is posted to the MAIN pool, so the URL lookup and the launch run there rather
        // than on the caller's thread.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
            @Override
            public void run() {
                String url = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy();
                openLink(url, true);
            }
        });
    }

    /**
     * 对外展示隐私政策view。
     *
     * @param type 对应的入口类型：1 隐私政策，2 用户协议，3 儿童隐私，4 个人信息清单，5 个人信息共享清单
     */
    public static void showPrivacyPolicyView(final int type) {
        // Runs on the MAIN pool; type is final so that the Runnable can capture it.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
            @Override
            public void run() {
                String url = "";
                switch (type){
                    case 1:
                        url = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy();
                        break;
                    case 2:
                        url = CacheFactory.obtainUseCase(ConfigUseCase.class).getUserProtocal();
                        break;
                    case 3:
                        url = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyChildren();
                        break;
                    case 4:
                        url = CacheFactory.obtainUseCase(ConfigUseCase.class).getPersonInfoList();
                        break;
                    case 5:
                        url = CacheFactory.obtainUseCase(ConfigUseCase.class).getPersonInfoListShare();
                        break;
                    // Any type outside 1 to 5 returns without opening anything and without
                    // reporting an error.
                    default:
                        return;
                }
                // Every listed type opens full-screen with the default orientation of the
                // two-argument openLink.
                WebHelper.openLink(url, true);
            }
        });
    }
}

/*
 * Sits between the game and the plugins. Lifecycle, privacy and role calls are copied to every ad
 * manager that init put in the list. Account calls go through loginAdapter() and pay through
 * pay(), each remembering the last adapter the game passed. Adapters answer to a Q1Callback proxy
 * from answerTo, which reports sign-in and pay results to the ad managers and UserData before
 * handing each call to the game's callback. Third-party features go to ThirdPlatform by name, and
 * bus requests reach these same methods through observers set up in the constructor.
 */
package com.q1.sdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.adapter.ILoginAdapter;
import com.q1.sdk.adapter.IPayAdapter;
import com.q1.sdk.callback.ChannelInnerDefaultCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.Q1SDKProperties;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.mender.Q1MenderManager;
import com.q1.sdk.common.platform.ad.AdManager;
import com.q1.sdk.common.platform.ad.BaiduAdManagerImpl;
import com.q1.sdk.common.platform.ad.DouYinAdManager;
import com.q1.sdk.common.platform.ad.KuaishouAdManagerImpl;
import com.q1.sdk.common.platform.ad.TencentAdManagerImpl;
import com.q1.sdk.common.platform.ad.ToutiaoAdManagerImpl;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.PayPurchaseRepository;
import com.q1.sdk.common.usecase.PermissionUseCase;
import com.q1.sdk.common.usecase.UploadImageUseCase;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.LogoutType;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.ThirdEntity;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.callback.IQ1ThirdCallback;
import com.q1.sdk.plugin.channel.DefaultLoginAdapter;
import com.q1.sdk.plugin.channel.DefaultPayAdapter;
import com.q1.sdk.plugin.channel.ThirdPlatform;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.plugin.manager.PropertiesManager;
import com.q1.sdk.plugin.utils.SDKLogUtils;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.moment.model.PublishMetaData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plugin hub. It starts the ad platforms and hands them the lifecycle, the privacy decision
 * and the account, pay and role events; account calls go to a login adapter and pay to a pay
 * adapter (the game's own, else the default one); the third-party features go to the third-party
 * platform.
 */
public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    /**
     * Copy-on-write, so the loops keep a consistent view while init refills the list. It is empty
     * until init, so lifecycle and event calls made earlier reach no ad manager.
     */
    private final List<AdManager> adManagers = new CopyOnWriteArrayList<>();
    private final ILoginAdapter defaultLoginAdapter = new DefaultLoginAdapter();
    private final IPayAdapter defaultPayAdapter = new DefaultPayAdapter();
    private final ThirdPlatform thirdPlatform = new ThirdPlatform();
    private final PropertiesManager properties = new PropertiesManager(new Q1SDKProperties());
    /**
     * Null until the game passes an adapter, and reset by init; loginAdapter() falls back to
     * defaultLoginAdapter meanwhile.
     */
    private ILoginAdapter loginAdapter;
    /**
     * Follows the same rule as loginAdapter, applied inside pay.
     */
    private IPayAdapter payAdapter;
    private ChannelInnerDefaultCallback innerCallback;
    /**
     * Read on every moment feature call, so setting it affects only calls made afterwards.
     */
    private IQ1ThirdCallback momentCallback;
    private IQ1ThirdCallback achievementCallback;
    /**
     * The ball currently added to the activity, or null; hideFloatBall removes it through this
     * reference.
     */
    private View floatBall;

    /**
     * Takes the account requests the SDK posts on the bus.
     */
    private PluginManager() {
        // Each observer is registered once, because the constructor runs once, for INSTANCE.
        LiveDataBus.get().with(BusForeverConstant.User.showFloatBall).observeForever(value -> showFloatBall());
        LiveDataBus.get().with(BusForeverConstant.User.hideFloatBall).observeForever(value -> hideFloatBall());
        LiveDataBus.get().with(BusForeverConstant.User.showUpdatePassDialog).observeForever(
                value -> loginAdapter(null).showChangeAccountPassword(answerTo(false, null)));
        LiveDataBus.get().with(BusForeverConstant.User.showRegulatoryView, Q1PlatformEnum.RegulatoryType.class)
                .observeForever(this::showRegulatoryView);
        LiveDataBus.get().with(CommonBusConstant.H5WebShare.refreshSession, InnerCallback.class)
                .observeForever(callback -> loginAdapter(null).refreshSession(callback));
    }

    public static PluginManager sharedInstance() {
        return INSTANCE;
    }

    /**
     * Starts the five ad platforms; each decides from its ids and the sampling config whether its
     * vendor SDK runs. Any adapter the game passed before is forgotten.
     */
    public void init(Application application) {
        SDKLogUtils.i("PluginManager.init() called.");
        // Reset, so after a repeated init the default adapters serve until the game passes new
        // ones.
        loginAdapter = null;
        payAdapter = null;
        // Clearing before addAll means a repeated init replaces the managers instead of doubling
        // them.
        adManagers.clear();
        adManagers.addAll(Arrays.asList(new TencentAdManagerImpl(), new ToutiaoAdManagerImpl(),
                new KuaishouAdManagerImpl(), new BaiduAdManagerImpl(), new DouYinAdManager()));
        for (AdManager adManager : adManagers) {
            // For each manager, initChannel runs before init; the managers run in list order.
            adManager.initChannel(application);
            adManager.init(application);
        }
    }

    public void init(Activity activity) {
        init(activity.getApplication());
    }

    // ########################### lifecycle ###########################

    public void attachBaseContext(Activity activity, Context base) {
        // Only logs; nothing is forwarded to the managers.
        SDKLogUtils.i("PluginManager.attachBaseContext() called.");
    }

    public void onCreate(Bundle savedInstanceState) {
        // The saved state is dropped, and the managers get the no-argument onCreate.
        onCreate();
    }

    public void onCreate() {
        for (AdManager adManager : adManagers) {
            adManager.onCreate();
        }
    }

    public void onStart() {
        for (AdManager adManager : adManagers) {
            adManager.onStart();
        }
    }

    public void onResume() {
        for (AdManager adManager : adManagers) {
            adManager.onResume();
        }
    }

    public void onPause() {
        for (AdManager adManager : adManagers) {
            adManager.onPause();
        }
    }

    public void onStop() {
        for (AdManager adManager : adManagers) {
            adManager.onStop();
        }
    }

    public void onDestroy() {
        for (AdManager adManager : adManagers) {
            adManager.onDestroy();
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission use case sees the result before any ad manager does.
        CacheFactory.obtainUseCase(PermissionUseCase.class).onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (AdManager adManager : adManagers) {
            adManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 1: the user agreed to the privacy policy; any other value: not.
     */
    public void setPrivacyStatus(int status) {
        // Only the managers in the list at call time hear the status, so this has an effect only
        // after init.
        for (AdManager adManager : adManagers) {
            adManager.setPrivacyStatus(status);
        }
    }

    /*
     * The hooks below have no plugin that needs them.
     */

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onTerminate(Application application) {
    }

    public void onAppCreate(Application application) {
    }

    public void onAppAttachBaseContext(Application application, Context base) {
    }

    public void onAppConfigurationChanged(Application application, Configuration configuration) {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the image upload use case gets activity results; the ad managers do not.
        CacheFactory.obtainUseCase(UploadImageUseCase.class).onActivityResult(requestCode, resultCode, data);
    }

    // ########################### account ###########################

    public void login() {
        login(null);
    }

    public void login(ILoginAdapter adapter) {
        // A non-null adapter replaces the remembered one, and later calls that pass null, such as
        // register, keep using it.
        loginAdapter(adapter).login(answerTo(false, null));
    }

    public void register() {
        // Passing true makes a successful answer reach the ad managers as a registration instead
        // of a login.
        loginAdapter(null).register(answerTo(true, null));
    }

    public void logout() {
        // A null LogoutType is passed on to the adapter unchanged.
        logout(null, null);
    }

    public void logout(LogoutType logoutType) {
        logout(null, logoutType);
    }

    public void logout(ILoginAdapter adapter) {
        logout(adapter, null);
    }

    /**
     * No sign-out result comes back, so the user is forgotten when the logout is asked for.
     */
    public void logout(ILoginAdapter adapter, LogoutType logoutType) {
        // Cleared before the adapter runs, so the user is forgotten even if the adapter throws.
        UserData.getInstance().setUserInfo(null);
        loginAdapter(adapter).logout(logoutType, answerTo(false, null));
    }

    public void switchAccount() {
        switchAccount(null);
    }

    public void switchAccount(ILoginAdapter adapter) {
        loginAdapter(adapter).switchAccount(answerTo(false, null));
    }

    public void visitorUpgrade() {
        loginAdapter(null).visitorUpgrade(answerTo(false, null));
    }

    public void showUserCenter() {
        loginAdapter(null).showUserCenter(answerTo(false, null));
    }

    public void authentication() {
        loginAdapter(null).authentication(answerTo(false, null));
    }

    public void showAddictionTip() {
        loginAdapter(null).showAddictionTip(answerTo(false, null));
    }

    public void exit() {
        loginAdapter(null).exit(answerTo(false, null));
    }

    /**
     * These queries ask the current adapter directly and return its answer; no callback is
     * involved.
     */
    public int getIdAuth() {
        return loginAdapter(null).getIdAuth();
    }

    public int getRealNameStatus() {
        return loginAdapter(null).getRealNameStatus();
    }

    public boolean isVisitor() {
        return loginAdapter(null).isVisitor();
    }

    /**
     * The user agreement opens as showPrivacyPolicyView(2) opens it; the other views are the account service's.
     */
    private void showRegulatoryView(Q1PlatformEnum.RegulatoryType regulatoryType) {
        if (regulatoryType == Q1PlatformEnum.RegulatoryType.SHOW_AGREEMENT_PAGE) {
            WebHelper.showPrivacyPolicyView(2);
        } else {
            loginAdapter(null).showRegulatoryView(regulatoryType, answerTo(false, null));
        }
    }

    /**
     * A round button over the game's activity; a tap opens the user centre.
     */
    private void showFloatBall() {
        // Removes any earlier ball first, so repeated show requests leave exactly one ball.
        hideFloatBall();
        // Needs the activity set through Q1Sdk.setActivity; the ball is drawn into that activity's
        // content.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        TextView ball = new TextView(activity);
        ball.setText("用户中心");
        ball.setTextColor(Color.WHITE);
        ball.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0xFF2F6FDB);
        ball.setBackground(shape);
        ball.setOnClickListener(v -> showUserCenter());
        // 56 dp converted to pixels and rounded, e.g. density 3.0 gives 168 px and density 1.5
        // gives 84 px.
        int size = Math.round(56 * activity.getResources().getDisplayMetrics().density);
        // Added at the start edge, centred vertically, on top of the game's own views.
        activity.addContentView(ball, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        floatBall = ball;
    }

    private void hideFloatBall() {
        if (floatBall != null) {
            ((ViewGroup) floatBall.getParent()).removeView(floatBall);
            // Forgotten after removal, so the next hide does nothing and the next show starts
            // fresh.
            floatBall = null;
        }
    }

    // ########################### pay ###########################

    public void pay(PayParams payParams) {
        pay(null, payParams);
    }

    public void pay(IPayAdapter adapter, PayParams payParams) {
        // Follows the same remember-and-fall-back rule as loginAdapter(). The order is also handed
        // to answerTo, so onPayResult can tie the result to this order.
        if (adapter != null) {
            payAdapter = adapter;
        }
        (payAdapter != null ? payAdapter : defaultPayAdapter).pay(payParams, answerTo(false, payParams));
    }

    // ########################### role events for the ad platforms ###########################

    public void createRole(EventParams eventParams) {
        // Role events pass on only the user, role, name and level; the server and order fields do
        // not reach the managers.
        AdParams params = roleParams(eventParams);
        for (AdManager adManager : adManagers) {
            adManager.createRole(params);
        }
    }

    public void roleLogin(EventParams eventParams) {
        AdParams params = roleParams(eventParams);
        for (AdManager adManager : adManagers) {
            adManager.roleLogin(params);
        }
    }

    public void levelUp(EventParams eventParams) {
        AdParams params = roleParams(eventParams);
        for (AdManager adManager : adManagers) {
            adManager.levelUp(params);
        }
    }

    /**
     * A custom event; its extra ("k=v;k2=v2") becomes the event's data.
     */
    public void track(String eventName, String extra) {
        // Parsed once, and the same map instance is handed to every manager.
        HashMap<String, Object> data = ReportUtils.decomposeExtra(extra);
        for (AdManager adManager : adManagers) {
            adManager.track(eventName, data);
        }
    }

    // ########################### third-party platform ###########################

    /**
     * Starts the kit with the game's client on the platform.
     */
    public void thirdInit(Activity activity, ThirdEntity entity) {
        // The client is set before startInitialize runs.
        TapTapKit.INSTANCE.initializeClient(entity.getClientId(), entity.getClientToken(), entity.getRegionType());
        TapTapKit.INSTANCE.startInitialize(activity);
    }

    public boolean isSupport(String key) {
        // ThirdPlatform decides support for the given key.
        return thirdPlatform.isSupport(key);
    }

    public void setMomentCallback(IQ1ThirdCallback callback) {
        momentCallback = callback;
    }

    public void publish(PublishMetaData metaData) {
        // Each moment feature is called by name with the moment callback current at the time of
        // the call, null if none was set.
        third("publish", momentCallback);
    }

    public void momentOpen() {
        third("momentOpen", momentCallback);
    }

    public void closeWithTitle(String closeBtnTitle, String compatibleTitle) {
        third("closeWithTitle", momentCallback);
    }

    public void fetchNotification() {
        third("fetchNotification", momentCallback);
    }

    public void close() {
        third("close", momentCallback);
    }

    public void setAchievementCallback(IQ1ThirdCallback callback) {
        achievementCallback = callback;
    }

    public void unlock(String achievementId) {
        // Achievement features use the achievement callback, which is set separately from the
        // moment one.
        third("unlock", achievementCallback);
    }

    public void increment(String achievementId, int steps) {
        third("increment", achievementCallback);
    }

    public void showAchievements() {
        third("showAchievements", achievementCallback);
    }

    public void openReview() {
        // Features without a callback of their own pass null; ThirdPlatform still gets the game's
        // callback.
        third("openReview", null);
    }

    public void setPreferredLanguage(TapTapLanguage language) {
        third("setPreferredLanguage", null);
    }

    public void setToastEnable(boolean toastEnable) {
        third("setToastEnable", null);
    }

    public void openShare(Activity activity, ThirdShareInfo thirdShareInfo) {
        third("openShare", null);
    }

    public void openScene(String sceneId) {
        third("openScene", null);
    }

    public void showRedPacket() {
        third("showRedPacket", null);
    }

    public void updateGame(Activity activity, IQ1ThirdCallback callback) {
        // The caller's callback is used for this one call and is not stored.
        third("updateGame", callback);
    }

    public PropertiesManager getProperties() {
        // The same instance every time, created once along with the singleton.
        return properties;
    }

    public void setInnerCallback(ChannelInnerDefaultCallback callback) {
        // Only stored; getDefaultCallback returns the value set last, or null.
        innerCallback = callback;
    }

    public ChannelInnerDefaultCallback getDefaultCallback() {
        return innerCallback;
    }

    // ########################### internals ###########################

    /**
     * The adapter the game passes now, else the one it passed before, else the default one.
     */
    private ILoginAdapter loginAdapter(ILoginAdapter adapter) {
        // For example, login(a) followed by register() uses a; after another init, register() uses
        // the default again.
        if (adapter != null) {
            loginAdapter = adapter;
        }
        return loginAdapter != null ? loginAdapter : defaultLoginAdapter;
    }

    private void third(String feature, IQ1ThirdCallback featureCallback) {
        // Both callbacks go to ThirdPlatform, and the game callback is looked up again on every
        // call.
        thirdPlatform.call(feature, featureCallback, gameCallback());
    }

    private Q1Callback gameCallback() {
        // Read from GameConfigRepository on each call, so a replaced callback is seen by the next
        // request.
        return CacheFactory.obtainRepository(GameConfigRepository.class).getQ1Callback();
    }

    /**
     * The callback an adapter answers to: sign-in and pay results go to the ad platforms first;
     * every answer then goes to all of the game's callbacks.
     */
    private Q1Callback answerTo(final boolean register, final PayParams payParams) {
        // Captured when the request starts, so answers still go to this callback even if the
        // repository's changes later.
        final Q1Callback game = gameCallback();
        // The proxy lets every Q1Callback method pass through to the game unchanged; only the two
        // result methods are inspected on the way.
        return (Q1Callback) Proxy.newProxyInstance(Q1Callback.class.getClassLoader(), new Class[]{Q1Callback.class},
                (proxy, method, args) -> {
                    // Matched by name, so args[0] of any onLoginCallback is taken to be a
                    // LoginResult.
                    if (method.getName().equals("onLoginCallback")) {
                        onAccountResult((LoginResult) args[0], register);
                    } else if (method.getName().equals("onPaymentCallback")) {
                        // For pay requests, payParams is the order being paid; account requests
                        // pass null here.
                        onPayResult((PaymentResult) args[0], payParams);
                    }
                    try {
                        // The game's callback runs after the SDK's own handling, so UserData is
                        // already updated when the game hears of a sign-in.
                        return method.invoke(game, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapped, so the adapter sees the game's own exception rather than the
                        // reflection wrapper.
                        throw e.getCause();
                    }
                });
    }

    private void onAccountResult(LoginResult result, boolean register) {
        AdParams params = new AdParams();
        params.userId = result.getUserId();
        params.loginResult = result.isSuccess();
        // Both flags carry the same outcome; the call below decides whether a manager hears
        // register or login.
        params.registerResult = result.isSuccess();
        for (AdManager adManager : adManagers) {
            if (register) {
                adManager.register(params);
            } else {
                adManager.login(params);
            }
            if (result.isSuccess()) {
                // Only a success sets the managers' user id; a failure still reaches them as a
                // failed login or registration.
                adManager.setUserUniqueId(result.getUserId());
            }
        }
        if (result.isSuccess()) {
            // Session and expiry come from the LoginResult; a result built with the three-argument
            // constructor gives null and 0 here.
            UserData.getInstance().setUserInfo(new UserInfo(result.getUserId(), result.getSession(), result.getExp()));
            // Patches are fetched per user, so only once someone is signed in.
            Q1MenderManager.fetchAllPatch(Q1MetaUtils.appId(), CacheFactory.obtainRepository(GameConfigRepository.class).getPid(),
                    result.getUserId(), CacheFactory.obtainRepository(DeviceRepository.class).getUuid());
        }
    }

    /**
     * A payment made reaches the ad platforms, with the order it paid.
     */
    private void onPayResult(PaymentResult result, PayParams payParams) {
        if (!result.isSuccess()) {
            return;
        }
        // The SDK's order id is stored against the game's orderNo before any manager is told of
        // the purchase.
        CacheFactory.obtainRepository(PayPurchaseRepository.class).setPurchase(result.getSdkOrderId(), payParams.orderNo);
        AdParams params = new AdParams();
        params.userId = payParams.userId;
        params.roleId = payParams.roleId;
        // 0 is the fallback handed to ParseUtils for a money string it cannot turn into a number.
        params.payNum = ParseUtils.stringToDouble(payParams.money, 0);
        params.orderId = payParams.orderNo;
        params.productId = payParams.orderItem;
        // orderItem fills both the product id and the product name.
        params.productName = payParams.orderItem;
        for (AdManager adManager : adManagers) {
            adManager.purchase(params);
        }
    }

    private static AdParams roleParams(EventParams eventParams) {
        AdParams params = new AdParams();
        params.userId = eventParams.getUserId();
        params.roleId = eventParams.getRoleId();
        params.roleName = eventParams.getRoleName();
        params.level = eventParams.getRoleLevel();
        return params;
    }
}

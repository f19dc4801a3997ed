/*
 * A static facade over Q1PlatformSDK: every method hands its arguments to the SDK, sometimes after
 * packing them into a PayParams or EventParams object first. The class holds no state of its own
 * beyond constants, so all session, account and configuration state lives inside the SDK. Startup
 * goes through init or initWithPropertiesFile, which build an SdkConfig. After that, the Activity
 * lifecycle methods forward host events and the track methods report game events. The four
 * pay-tracking methods share wrapperPayExtra, which flattens the order details into one
 * semicolon-separated extra string, so they report in the same format.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.q1.common.util.FileIOUtils;
import com.q1.common.util.ObjectUtils;
import com.q1.sdk.api.Q1PlatformSDK;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.entity.SdkTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Only static methods and constants are declared, so the class is never instantiated in the shown
 * code and carries nothing between calls.
 */
public class Q1SdkHelper {

    private static final String TAG = "Q1SdkHelper";

    /**
     * The same name is used twice: as the asset to read and as the copied file in the external
     * cache directory.
     */
    private static final String FILE_NAME_PROPERTIES = "demo.properties";
    /**
     * Numeric codes matched against the integer read from the sdkType property in
     * initWithPropertiesFile.
     */
    private static final int SDK_TYPE_GLACIER = 1;
    private static final int SDK_TYPE_CHANNEL = 2;
    private static final int SDK_TYPE_VEST = 3;

    public static void attachBaseContext(Activity act, Context newBase) {
        Q1PlatformSDK.attachBaseContext(act, newBase);
    }

    /**
     * Each getter below calls this again rather than caching, so it returns whatever configuration
     * object the SDK currently holds.
     */
    public static Q1Configuration getConfiguration() {
        return Q1PlatformSDK.getConfiguration();
    }

    public static String getImei() {
        return getConfiguration().getImei();
    }

    public static String getImeiMd5() {
        return getConfiguration().getImeiMd5();
    }

    public static String getUuid() {
        return getConfiguration().getUuid();
    }

    public static String getAppId() {
        return getConfiguration().getAppId();
    }

    /**
     * Concatenating with an empty string turns the pid into its text form, so a pid of 42 comes
     * back as "42".
     */
    public static String getPid() {
        return getConfiguration().getPid() + "";
    }

    public static String getRadid() {
        return getConfiguration().getRadid();
    }

    public static String getRsid() {
        return getConfiguration().getRsid();
    }

    public static String getHostUrl() {
        return getConfiguration().getHostUrl();
    }

    public static int getAppEnvironment() {
        return getConfiguration().getEnvironment();
    }

    public static boolean channelQueryAntiAddiction() {
        return Q1PlatformSDK.channelQueryAntiAddiction();
    }

    public static boolean channelRealNameRegister() {
        return Q1PlatformSDK.channelRealNameRegister();
    }

    public static void channelShowProtocol(Activity activity) {
        Q1PlatformSDK.channelShowProtocol(activity);
    }

    public static void authentication() {
        Q1PlatformSDK.authentication();
    }

    public static void closeAgeUi() {
        Q1PlatformSDK.closeAgeUi();
    }

    public static int getIdAuth() {
        return Q1PlatformSDK.getIdAuth();
    }

    /**
     * Only an exact 0 from getIdAuth gives false; any other value, negative ones included, counts
     * as authenticated.
     */
    public static boolean isIdAuth() {
        return Q1PlatformSDK.getIdAuth() != 0;
    }

    public static int getRealNameStatus() {
        return Q1PlatformSDK.getRealNameStatus();
    }

    public static void idAuth(boolean isAuth) {
        Q1PlatformSDK.authentication();
    }

    public static void switchAccount() {
        Q1PlatformSDK.switchAccount();
    }

    public static void showChangeAccountPassword() {
        Q1PlatformSDK.showChangeAccountPassword();
    }

    /**
     * Fixes the SDK type to Glacier in code; unlike initWithPropertiesFile, it attaches no
     * callback and sets no environment on the builder.
     */
    public static void init(Application application) {
        Q1PlatformSDK.init(application, new SdkConfig.Builder().sdkType(SdkTypeEnum.Glacier).build());
    }

    public static void openLink(String url, boolean newWindowOne) {
        Q1PlatformSDK.openLink(url, newWindowOne);
    }

    public static void openPermissionSetting(int requestCode) {
        Q1PlatformSDK.openPermissionSetting(requestCode);
    }

    public static void visitorUpgrade() {
        Q1PlatformSDK.visitorUpgrade();
    }

    public static boolean shouldShowChannelPrivacyPolicy() {
        return Q1PlatformSDK.shouldShowChannelPrivacyPolicy();
    }

    public static void showChannelPrivacyPolicy(PrivacyPolicyCallback callback) {
        Q1PlatformSDK.showChannelPrivacyPolicy(callback);
    }

    public static void uploadImage(String userId, String accountName, String orderNo,
                                   String imgLocalUrl, String scene, int level) {
        Q1PlatformSDK.uploadImage(userId, accountName, orderNo, imgLocalUrl, scene,
                level);
    }

    /**
     * Picks the SDK type and environment from demo.properties, then initializes the SDK with the
     * given callback; the SDK is initialized whether or not the file could be read.
     */
    public static void initWithPropertiesFile(Activity activity, Q1Callback callback) {
        int environment;

        // The builder is created before the try block so that the callback it carries survives
        // into the fallback path.
        SdkConfig.Builder builder = new SdkConfig.Builder().callback(callback);

        InputStream inputStream = null;
        FileInputStream fileInputStream = null;
        try {
            // The copy in the external cache directory, not the asset, is what gets parsed on
            // every launch.
            File propertiesFile = new File(activity.getExternalCacheDir(), FILE_NAME_PROPERTIES);
            // 检查是否存在 demo.properties 文件
            if (!propertiesFile.exists()) {
                // 从 Assets 中读取，拷贝至外部缓存目录
                Log.d(TAG, "第一次启动，复制 " + FILE_NAME_PROPERTIES);
                // The asset is copied only when no cached copy exists, so later edits to the
                // cached file persist across launches, and a changed asset has no effect until the
                // cached copy is deleted.
                inputStream = activity.getAssets().open(FILE_NAME_PROPERTIES);
                FileIOUtils.writeIS(propertiesFile, inputStream);
            }

            fileInputStream = new FileInputStream(propertiesFile);
            Properties properties = new Properties();
            properties.load(fileInputStream);
            // A missing key gives getProperty null, and parseInt then throws
            // NumberFormatException, which lands in the catch below; for example sdkType=2 and
            // environment=1 select Channel with environment 1.
            int sdkType = Integer.parseInt(properties.getProperty("sdkType"));
            environment = Integer.parseInt(properties.getProperty("environment"));

            // Any sdkType other than 1 or 2 leaves the builder's type untouched by this method,
            // while the environment is still applied.
            if (SDK_TYPE_GLACIER == sdkType) {
                builder.sdkType(SdkTypeEnum.Glacier);
            } else if (SDK_TYPE_CHANNEL == sdkType) {
                builder.sdkType(SdkTypeEnum.Channel);
            }
            builder.environment(environment);
            Log.d(TAG, "配置文件初始化, SDK_TYPE: " + sdkType + ", " +
                    "environment: " + environment);
        } catch (Exception e) {
            // 如果读取配置文件失败，默认使用冰川 SDK
            builder.sdkType(SdkTypeEnum.Glacier).environment(0).build();
            // Any failure while opening, copying, loading or parsing ends here with the builder
            // set to Glacier and environment 0; the object returned by build() in the catch is
            // discarded, and only the changed builder carries on to the final init call.
            Log.d(TAG, "默认方式初始化");
        } finally {
            // Either stream may still be null, depending on whether the asset copy ran or where
            // the exception occurred, so both are closed through closeQuietly.
            ObjectUtils.closeQuietly(fileInputStream);
            ObjectUtils.closeQuietly(inputStream);
        }

        // Runs on both the success path and the fallback path, so the SDK is initialized exactly
        // once per call of this method.
        Q1PlatformSDK.init(activity, builder.build());
    }

    /**
     * This method and the lifecycle methods that follow each forward one host event unchanged, so
     * the SDK only sees the events the host activity passes on from its own callbacks.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Q1PlatformSDK.onActivityResult(requestCode, resultCode, data);
    }

    public static void onBackPressed() {
        Q1PlatformSDK.onBackPressed();
    }

    public static void onConfigurationChanged(Configuration configuration) {
        Q1PlatformSDK.onConfigurationChanged(configuration);
    }

    public static void onCreate(Bundle savedInstanceState) {
        Q1PlatformSDK.onCreate(savedInstanceState);
    }

    public static void onStart() {
        Q1PlatformSDK.onStart();
    }

    public static void onRestart() {
        Q1PlatformSDK.onRestart();
    }

    public static void onResume() {
        Q1PlatformSDK.onResume();
    }

    public static void onPause() {
        Q1PlatformSDK.onPause();
    }

    public static void onStop() {
        Q1PlatformSDK.onStop();
    }

    public static void onDestroy() {
        Q1PlatformSDK.onDestroy();
    }

    /**
     * Gives the SDK the activity reference it works against.
     */
    public static void setActivity(Activity act) {
        Q1PlatformSDK.setActivity(act);
    }

    public static void onNewIntent(Intent intent) {
        Q1PlatformSDK.onNewIntent(intent);
    }

    public static void onAttachedToWindow() {
        Q1PlatformSDK.onAttachedToWindow();
    }

    public static void onDetachedFromWindow() {
        Q1PlatformSDK.onDetachedFromWindow();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        Q1PlatformSDK.onWindowFocusChanged(hasFocus);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Q1PlatformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The varargs arrive as one array and are passed on as-is; calling with no arguments passes an
     * empty array.
     */
    public static boolean hasPermission(String... permissions) {
        return Q1PlatformSDK.hasPermission(permissions);
    }

    public static boolean hasRefusalPermission(String... permissions) {
        return Q1PlatformSDK.hasRefusalPermission(permissions);
    }

    /**
     * Each requestXxxIfNeed method passes the callback straight through, so the result arrives via
     * the callback rather than as a return value.
     */
    public static void requestSdcardPermissionIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestSdcardPermissionIfNeed(callback);
    }

    public static void requestCameraPermissionIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestCameraPermissionIfNeed(callback);
    }

    public static void requestNotificationIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestNotificationIfNeed(callback);
    }

    public static void requestReadPhoneStatePermissionIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed(callback);
    }

    public static void requestRecordPermissionIfNeed(PermissionCallback callback) {
        Q1PlatformSDK.requestRecordPermissionIfNeed(callback);
    }

    public static boolean isSimulator() {
        return Q1PlatformSDK.isSimulator();
    }

    public static void login() {
        Q1PlatformSDK.login();
    }

    public static void logout() {
        // The "sdkUpdateRole_" prefix is shared by the log lines in this class, so filtering
        // logcat on it collects the login, pay and role events together.
        Log.d(TAG, "sdkUpdateRole_logout");
        Q1PlatformSDK.logout();
    }

    public static boolean isChannelSDK() {
        return Q1PlatformSDK.isChannelSDK();
    }

    public static boolean isVisitor() {
        return Q1PlatformSDK.isVisitor();
    }

    /**
     * Same as the overload below except that developerPayload is never assigned, so it keeps
     * whatever default PayParams gives it, and nothing is logged.
     */
    public static void pay(int serverId, String roleId, String userId, String orderNo, String money, String orderItem, String orderSign, String currencyType) {
        PayParams params = new PayParams();
        params.serverId = serverId;
        params.orderItem = orderItem;
        params.money = money;
        params.roleId = roleId;
        params.userId = userId;
        params.orderNo = orderNo;
        params.orderSign = orderSign;
        params.currencyType = currencyType;
        Q1PlatformSDK.pay(params);
    }

    /**
     * Logs every field before the SDK call, including orderSign and developerPayload, so the
     * logcat output mirrors exactly what was sent.
     */
    public static void pay(int serverId, String roleId, String userId, String orderNo, String money, String orderItem, String orderSign, String developerPayload, String currencyType) {
        PayParams params = new PayParams();
        params.serverId = serverId;
        params.orderItem = orderItem;
        params.money = money;
        params.roleId = roleId;
        params.userId = userId;
        params.orderNo = orderNo;
        params.developerPayload = developerPayload;
        params.orderSign = orderSign;
        params.currencyType = currencyType;
        Log.d(TAG, "sdkUpdateRole_pay： serverId:"+serverId+" roleId:"+roleId+" userId:"+userId+" orderNo:"+orderNo+" money:"+money+" orderItem:"+orderItem+
                " orderSign:"+orderSign+" developerPayload:"+developerPayload+" currencyType:"+currencyType);
        Q1PlatformSDK.pay(params);
    }

    /**
     * Passes the caller's PayParams object unchanged, for callers that fill in fields the two
     * overloads above do not set.
     */
    public static void pay(PayParams payParams) {
        Q1PlatformSDK.pay(payParams);
    }

    public static void setEnvironment(int environment) {
        Q1PlatformSDK.setEnvironment(environment);
    }

    public static void setSdkType(SdkTypeEnum sdkTypeEnum) {
        Q1PlatformSDK.setSdkType(sdkTypeEnum);
    }

    public static void register() {
        Q1PlatformSDK.register();
    }

    public static void setRadidAndRsid(String radid, String rsid) {
        Q1PlatformSDK.setRadidAndRsid(radid, rsid);
    }

    public static void setCallback(Q1Callback callback) {
        Q1PlatformSDK.setQ1Callback(callback);
    }

    public static String sdkVersion() {
        return Q1PlatformSDK.sdkVersion();
    }

    public static void trackExitGame(int serverId, String platformUserId,
                                     String userRoleId, String userRoleName, int userRoleLevel) {
        // Sends no serverName, unlike most role events in this class.
        Q1PlatformSDK.trackExitGame(new EventParams.Builder().serverId(serverId).userId(platformUserId)
                .roleId(userRoleId).roleName(userRoleName).roleLevel(userRoleLevel).build());
    }

    public static void trackStartEvent(String action, String amount) {
        // The amount is sent as the raw extra value, with no "key=" prefix.
        Q1PlatformSDK.trackStartEvent(new EventParams.Builder().action(action).extra(amount).build());
    }

    public static void trackUserEvent(int serverId, String platformUserId,
                                      String userRoleId, String userRoleName, int userRoleLevel, String action, String amount) {
        // Carries both action and amount, with the amount again sent as the bare extra.
        Q1PlatformSDK.trackUserEvent(new EventParams.Builder().userId(platformUserId).roleId(userRoleId)
                .serverId(serverId).roleName(userRoleName).action(action).extra(amount).roleLevel(userRoleLevel).build());
    }

    /**
     * The openUDID parameter is reported as the userId.
     */
    public static void trackUserLogin(String openUDID) {
        EventParams params = new EventParams.Builder()
                .userId(openUDID)
                .build();
        Log.d(TAG, "sdkUpdateRole_trackUserLogin: " + openUDID);
        Q1PlatformSDK.trackUserLogin(params);
    }

    /**
     * The phoneVersion argument is sent as the error text, prefixed "msg=", so "timeout" becomes
     * "msg=timeout".
     */
    public static void trackUserLoginError(String openUDID, String phoneVersion) {
        EventParams params = new EventParams.Builder()
                .userId(openUDID)
                .extra("msg=" + phoneVersion)
                .build();
        Log.d(TAG, "sdkUpdateRole_trackUserLoginError： userId:" + openUDID + " error:" + phoneVersion);
        Q1PlatformSDK.trackUserLoginError(params);
    }

    /**
     * Reports both the numeric serverId and the serverName alongside the user.
     */
    public static void trackSelectServer(int serverId, String serverName, String platformUserId) {
        EventParams params = new EventParams.Builder()
                .userId(platformUserId)
                .serverId(serverId)
                .serverName(serverName)
                .build();
        Log.d(TAG, "sdkUpdateRole_trackSelectServer： serverId:" + serverId + " serverName:" + serverName
                + " userId:" + platformUserId);
        Q1PlatformSDK.trackSelectServer(params);
    }

    public static void trackRoleLogin(int serverId, String serverName, String openUDID,
                                      String roleId, String roleName, int roleLevel) {
        // Builds the full role identity: user, role id and name, server id and name, and level.
        EventParams params = new EventParams.Builder()
                .userId(openUDID)
                .roleId(roleId)
                .serverId(serverId)
                .serverName(serverName)
                .roleName(roleName)
                .roleLevel(roleLevel)
                .build();
        Log.d(TAG, "sdkUpdateRole_trackRoleLogin： serverId:" + serverId + " serverName:" + serverName
                + " userId:" + openUDID + " roleName:" + roleName + " roleLevel:" + roleLevel
                + " roleId:" + roleId);
        Q1PlatformSDK.trackRoleLogin(params);
    }

    public static void trackRoleLoginError(int serverId, String serverName, String openUDID,
                                           String roleId, String roleName, int roleLevel, String error) {
        // Same fields as trackRoleLogin, plus the error text in extra as "msg=" followed by the
        // error.
        EventParams params = new EventParams.Builder()
                .serverId(serverId)
                .serverName(serverName)
                .userId(openUDID)
                .roleId(roleId)
                .roleName(roleName)
                .roleLevel(roleLevel)
                .extra("msg=" + error)
                .build();
        Log.d(TAG, "sdkUpdateRole_trackRoleLoginError： serverId:" + serverId + " serverName:" + serverName
                + " userId:" + openUDID + " roleName:" + roleName + " roleLevel:" + roleLevel
                + " roleId:" + roleId + " error:" + error);
        Q1PlatformSDK.trackRoleLoginError(params);
    }

    /**
     * Like trackUserLogin but reported through trackSdkLogin, and without a log line.
     */
    public static void trackSdkLogin(String openUDID) {
        EventParams params = new EventParams.Builder()
                .userId(openUDID)
                .build();
        Q1PlatformSDK.trackSdkLogin(params);
    }

    /**
     * Only extra is set, as "msg=" followed by the exception text; the event carries no user or
     * role.
     */
    public static void trackSdkLoginError(String exception) {
        EventParams params = new EventParams.Builder()
                .extra("msg=" + exception)
                .build();
        Q1PlatformSDK.trackSdkLoginError(params);
    }

    /**
     * Passes the caller-built EventParams straight through, with no fields added.
     */
    public static void trackLoginBegin(EventParams eventParams) {
        Q1PlatformSDK.trackLoginBegin(eventParams);
    }

    public static void trackCreateRole(int serverId, String serverName, String platformUserId,
                                       String userRoleId, String userRoleName, int userRoleLevel) {
        EventParams params = new EventParams.Builder()
                .userId(platformUserId)
                .roleId(userRoleId)
                .serverId(serverId)
                .serverName(serverName)
                .roleName(userRoleName)
                .roleLevel(userRoleLevel)
                .build();
        // Unlike trackRoleLogout and trackLevelUp, this log line omits roleId, although roleId is
        // still sent in the event.
        Log.d(TAG, "sdkUpdateRole_trackCreateRole： serverId:" + serverId + " serverName:" + serverName
                + " userId:" + platformUserId + " roleName:" + userRoleName + " roleLevel:" + userRoleLevel);
        Q1PlatformSDK.trackCreateRole(params);
    }

    public static void trackRoleLogout(int serverId, String serverName, String platformUserId,
                                       String userRoleId, String userRoleName, int userRoleLevel) {
        EventParams params = new EventParams.Builder()
                .userId(platformUserId)
                .roleId(userRoleId)
                .serverId(serverId)
                .serverName(serverName)
                .roleName(userRoleName)
                .roleLevel(userRoleLevel)
                .build();
        Log.d(TAG, "sdkUpdateRole_trackRoleLogout： serverId:" + serverId + " serverName:" + serverName
                + " userId:" + platformUserId + " roleName:" + userRoleName + " roleLevel:" + userRoleLevel
                + " roleId:" + userRoleId);
        Q1PlatformSDK.trackRoleLogout(params);
    }

    public static void trackLevelUp(int serverId, String serverName, String platformUserId,
                                    String userRoleId, String userRoleName, int userRoleLevel) {
        EventParams params = new EventParams.Builder()
                .serverId(serverId)
                .serverName(serverName)
                .userId(platformUserId)
                .roleId(userRoleId)
                .roleName(userRoleName)
                .roleLevel(userRoleLevel)
                .build();
        Log.d(TAG, "sdkUpdateRole_trackLevelUp： serverId:" + serverId + " serverName:" + serverName
                + " userId:" + platformUserId + " roleName:" + userRoleName + " roleLevel:" + userRoleLevel
                + " roleId:" + userRoleId);
        Q1PlatformSDK.trackLevelUp(params);
    }

    public static void trackPayBegin(int serverId,
                                     String platformUserId, String amount,
                                     String roleId, String roleName, int roleLevel,
                                     String outOrderId, String orderItem, String orderSign, String currencyType) {
        // The order details go out twice: as separate builder fields (amount, orderNo,
        // payCurrencyType) and again inside the flattened extra string.
        String extra = wrapperPayExtra(outOrderId, orderItem, orderSign, currencyType, amount, serverId);
        Q1PlatformSDK.trackPayBegin(
                new EventParams.Builder()
                        .serverId(serverId)
                        .userId(platformUserId)
                        .amount(amount)
                        .roleId(roleId)
                        .roleName(roleName)
                        .roleLevel(roleLevel)
                        .orderNo(outOrderId)
                        .payCurrencyType(currencyType)
                        .extra(extra).build());
    }

    /**
     * Passes an empty error so that the "msg" segment is left out of the extra.
     */
    private static String wrapperPayExtra(String outOrderId, String orderItem, String orderSign,
                                          String payCurrency, String amount, int serverId) {
        return wrapperPayExtra(outOrderId, orderItem, orderSign, payCurrency, amount, serverId, "");
    }

    /**
     * Builds fixed-order key=value pairs separated by semicolons; for example order "A1", item
     * "gem", sign "s", currency "USD", amount "6" and server 3 give
     * "orderNo=A1;orderItem=gem;orderSign=s;currencyType=USD;serverId=3;money=6". A null argument
     * is written as the text "null".
     */
    private static String wrapperPayExtra(String outOrderId, String orderItem, String orderSign,
                                          String payCurrency, String amount, int serverId, String error) {
        StringBuilder sb = new StringBuilder();
        sb.append("orderNo=" + outOrderId + ";");
        sb.append("orderItem=" + orderItem + ";");
        sb.append("orderSign=" + orderSign + ";");
        sb.append("currencyType=" + payCurrency + ";");
        sb.append("serverId=" + serverId + ";");
        sb.append("money=" + amount);
        // TextUtils.isEmpty treats null and "" alike, so both leave out the msg segment; with
        // error "fail", ";msg=fail" is appended after the money pair.
        if (!TextUtils.isEmpty(error)) {
            sb.append(";msg=" + error);
        }
        return sb.toString();
    }

    public static void trackPayEnd(int serverId,
                                   String platformUserId, String amount,
                                   String roleId, String roleName, int roleLevel,
                                   String outOrderId, String orderItem, String orderSign, String currencyType) {
        // Uses the same extra layout as trackPayBegin, so the begin and end records for one order
        // carry matching strings.
        String extra = wrapperPayExtra(outOrderId, orderItem, orderSign, currencyType, amount, serverId);
        Q1PlatformSDK.trackPayEnd(
                new EventParams.Builder()
                        .serverId(serverId)
                        .userId(platformUserId)
                        .amount(amount)
                        .roleId(roleId)
                        .roleName(roleName)
                        .roleLevel(roleLevel)
                        .orderNo(outOrderId)
                        .payCurrencyType(currencyType)
                        .extra(extra).build());
    }

    public static void trackPayCancel(int serverId,
                                      String platformUserId, String amount,
                                      String roleId, String roleName, int roleLevel,
                                      String outOrderId, String orderItem, String orderSign, String currencyType) {
        // Same payload shape as trackPayBegin; only the SDK method called differs.
        String extra = wrapperPayExtra(outOrderId, orderItem, orderSign, currencyType, amount, serverId);
        Q1PlatformSDK.trackPayCancel(
                new EventParams.Builder()
                        .serverId(serverId)
                        .userId(platformUserId)
                        .amount(amount)
                        .roleId(roleId)
                        .roleName(roleName)
                        .roleLevel(roleLevel)
                        .orderNo(outOrderId)
                        .payCurrencyType(currencyType)
                        .extra(extra).build());
    }

    public static void trackPayError(int serverId,
                                     String platformUserId, String amount,
                                     String roleId, String roleName, int roleLevel,
                                     String outOrderId, String orderItem, String orderSign, String currencyType,
                                     String error) {
        // The one pay event that passes an error, so its extra ends with ";msg=" plus the error
        // whenever the error is non-empty.
        String extra = wrapperPayExtra(outOrderId, orderItem, orderSign, currencyType, amount, serverId, error);
        Q1PlatformSDK.trackPayError(
                new EventParams.Builder()
                        .serverId(serverId)
                        .userId(platformUserId)
                        .amount(amount)
                        .roleId(roleId)
                        .roleName(roleName)
                        .roleLevel(roleLevel)
                        .orderNo(outOrderId)
                        .payCurrencyType(currencyType)
                        .extra(extra).build());
    }

    public static void trackUpdateBegin() {
        // These update events carry no details, so an empty extra is sent.
        String noneExtra = "";
        Q1PlatformSDK.trackUpdateBegin(noneExtra);
    }

    public static void trackUpdateEnd() {
        String noneExtra = "";
        Q1PlatformSDK.trackUpdateEnd(noneExtra);
    }

    public static void trackUpdateError(String exception) {
        // Uses the same "msg=" prefix as the other error events, so "disk full" is sent as
        // "msg=disk full".
        String msgExtra = "msg=" + exception;
        Q1PlatformSDK.trackUpdateError(msgExtra);
    }

    public static void showAgeUi(){
        Q1PlatformSDK.showAgeUi();
    }

    /**
     * The loginType integer is passed unchanged to the SDK's privacy policy view.
     */
    public static void showPrivacyPolicyView(int loginType){
        Q1PlatformSDK.showPrivacyPolicyView(loginType);
    }

}

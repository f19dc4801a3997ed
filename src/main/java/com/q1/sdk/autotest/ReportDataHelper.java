/*
 * Static entry points that turn game-side events into analytics calls for the game reporting
 * target. Role creation, role login, level, VIP and name changes, logout and free-form events go
 * to Q1Logger as tracked actions; user-profile and super-property changes go through
 * ReportManager's attribute builder. Most methods share one pattern: a PatchProxy guard that can
 * skip the body, then the reporting calls, then a JSON summary handed to ApiTestingData under the
 * current method name. The overloads that take raw fields or EventParams first build a GameData
 * and save it in GameDataManager, then delegate to createRole(GameData) or roleLogin(GameData).
 * Those two run loginInternal before tracking anything, which fixes the shared thinkingId.
 */
package com.q1.sdk.autotest;

import android.text.TextUtils;

import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.report.data.GameData;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.report.InitConfig;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;
import com.q1.sdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so callers never need an instance; the mutable state here is thinkingId
 * and changeQuickRedirect, and everything else lives in GameDataManager and the reporting
 * singletons.
 */
public class ReportDataHelper {
    public static final String TAG = "ReportDataHelper";
    /**
     * Passed as an argument to the PatchProxy.proxy guard that opens most methods here; no shown
     * code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Account id last sent to the reporting login; starts as "" and only loginInternal changes it,
     * so getThinkingAccountId returns "" until a role login or role creation has run, and logout
     * leaves it as it is.
     */
    private static String thinkingId = "";

    /**
     * Clears the registered super properties on the game target and records an ApiTestingData
     * entry with an empty payload.
     */
    public static void clearSuperProperties() {
        // When the proxy result reports isSupported, the body is skipped entirely, including the
        // ApiTestingData entry; every guarded method below returns early the same way.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .addThinking(ReportTarget.THINKING_GAME)
                .clearSuperProperties();
        // There is no data to summarise here, so an empty string stands in for the JSON payload
        // the other methods send.
        ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), "");
    }

    /**
     * int-roleId shortcut that forwards with loginId "", so loginInternal later falls back to the
     * id it derives itself instead of a caller-supplied one.
     */
    public static void createRole(int serverId, String serverName, int roleId, String roleName, int roleLevel, int vipLevel, int totalRevenue, int gameUserId, String custom) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(serverId), serverName, Integer.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(totalRevenue), Integer.valueOf(gameUserId), custom}, null, changeQuickRedirect, true, 406, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createRole(serverId, serverName, roleId, roleName, roleLevel, vipLevel, totalRevenue, gameUserId, custom, "");
    }

    /**
     * Builds a full GameData, server name included, saves it as the current role and reports the
     * creation; custom is taken but not passed into the record.
     */
    public static void createRole(int serverId, String serverName, int roleId, String roleName, int roleLevel, int vipLevel, int totalRevenue, int gameUserId, String custom, String loginId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(serverId), serverName, Integer.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(totalRevenue), Integer.valueOf(gameUserId), custom, loginId}, null, changeQuickRedirect, true, 408, new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ids are turned into strings by concatenation, e.g. roleId 42 becomes "42" and gameUserId
        // 7 becomes "7", which is the form createRole(GameData) later parses back with ParseUtils.
        GameData gameData = GameData.GameDataBuilder.aGameData()
                .serverId(serverId)
                .serverName(serverName)
                .roleId(roleId + "")
                .roleName(roleName)
                .roleLevel(roleLevel)
                .vipLevel(vipLevel)
                .totalRevenue(totalRevenue)
                .gameUserId(gameUserId + "")
                .loginId(loginId)
                .build();
        // Saving must happen before createRole(gameData), because loginInternal reads the role id
        // from GameDataManager rather than from gameData when no loginId was given.
        GameDataManager.getInstance().save(gameData);
        createRole(gameData);
    }

    /**
     * long-roleId shortcut; keeping the id a long lets values past the int range, such as
     * 3000000000, reach the record unchanged. Forwards with loginId "".
     */
    public static void createRole(int serverId, String serverName, long roleId, String roleName, int roleLevel, int vipLevel, int totalRevenue, int gameUserId, String custom) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(serverId), serverName, Long.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(totalRevenue), Integer.valueOf(gameUserId), custom}, null, changeQuickRedirect, true, 407, new Class[]{Integer.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createRole(serverId, serverName, roleId, roleName, roleLevel, vipLevel, totalRevenue, gameUserId, custom, "");
    }

    /**
     * Same path as the int variant: build, save, then delegate, with the long roleId turned into
     * its decimal string.
     */
    public static void createRole(int serverId, String serverName, long roleId, String roleName, int roleLevel, int vipLevel, int totalRevenue, int gameUserId, String custom, String loginId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(serverId), serverName, Long.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(totalRevenue), Integer.valueOf(gameUserId), custom, loginId}, null, changeQuickRedirect, true, 409, new Class[]{Integer.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        GameData gameData = GameData.GameDataBuilder.aGameData()
                .serverId(serverId)
                .serverName(serverName)
                .roleId(roleId + "")
                .roleName(roleName)
                .roleLevel(roleLevel)
                .vipLevel(vipLevel)
                .totalRevenue(totalRevenue)
                .gameUserId(gameUserId + "")
                .loginId(loginId)
                .build();
        GameDataManager.getInstance().save(gameData);
        createRole(gameData);
    }

    /**
     * Reports a role creation for an already-built GameData. loginInternal runs first so the
     * account id is in place before the create_role event and the profile updates go out. Callers
     * that use this overload directly decide themselves whether the record is saved in
     * GameDataManager first.
     */
    public static void createRole(GameData gameData) {
        if (PatchProxy.proxy(new Object[]{gameData}, null, changeQuickRedirect, true, 411, new Class[]{GameData.class}, Void.TYPE).isSupported) {
            return;
        }
        loginInternal(gameData);
        // Tracks create_role with the current time as create_time; no other role fields go into
        // the event itself.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action("create_role")
                .params("create_time", TimeUtils.currentTime())
                .target(ReportTarget.THINKING_GAME)
                .track();
        // One builder chain queues an additive total_pay change and a set of first_* properties,
        // then sends the set-once batch before the add. Numeric fallbacks: an empty or unparsable
        // pid gives first_pid 0, a role id that does not parse as a long gives first_role_id 0,
        // and an empty gameUserId gives first_user_id 0L, e.g. gameUserId "" → 0L, "15" → 15L.
        // first_area_id is always the constant 100.
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserAdd("total_pay", gameData.getTotalRevenue())
                .setUserSetOnce("first_pid", !TextUtils.isEmpty(CacheFactory.obtainRepository(GameConfigRepository.class).getPid()) ? ParseUtils.stringToInt(CacheFactory.obtainRepository(GameConfigRepository.class).getPid(), 0) : 0)
                .setUserSetOnce("first_server_id", gameData.getServerId())
                .setUserSetOnce("first_server_name", gameData.getServerName())
                .setUserSetOnce("first_role_id", ParseUtils.stringToLong(gameData.getRoleId(), 0L))
                .setUserSetOnce("first_create_time", TimeUtils.currentTime())
                .setUserSetOnce("first_area_id", 100)
                .setUserSetOnce("first_user_id", !TextUtils.isEmpty(gameData.getGameUserId()) ? ParseUtils.stringToLong(gameData.getGameUserId(), 0L) : 0L)
                .setUserSetOnce("first_user", UserData.getInstance().getUserIdOrEmpty())
                .setUserSetOnce("first_game_id", Q1Utils.getAppId())
                .setUserSetOnce("first_radid", CacheFactory.obtainRepository(AdInfoRepository.class).getRadid())
                .setUserSetOnce("first_rsid", CacheFactory.obtainRepository(AdInfoRepository.class).getRsid())
                .addThinking(ReportTarget.THINKING_GAME)
                .userSetOnce()
                .userAdd();
        // The JSON summary is built only after every reporting call, so a JSONException here is
        // printed and swallowed without undoing anything already sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "create_role");
            jsonObject.put("serverId", gameData.getServerId());
            jsonObject.put("serverName", gameData.getServerName());
            jsonObject.put("roleId", gameData.getRoleId());
            jsonObject.put("roleName", gameData.getRoleName());
            jsonObject.put("level", gameData.getRoleLevel());
            jsonObject.put("vipLevel", gameData.getVipLevel());
            jsonObject.put("totalRevenue", gameData.getTotalRevenue());
            jsonObject.put("gameUserId", gameData.getGameUserId());
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * EventParams variant: GameData.event2GameData converts the params, the result is saved as the
     * current role, and the creation is reported as above.
     */
    public static void createRole(EventParams params) {
        if (PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 410, new Class[]{EventParams.class}, Void.TYPE).isSupported) {
            return;
        }
        GameData gameData = GameData.event2GameData(params);
        GameDataManager.getInstance().save(gameData);
        createRole(gameData);
    }

    /**
     * Returns the proxy's value when the guard takes the call, otherwise the preset properties
     * string read from the game target.
     */
    public static String getPresetProperties() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 430, new Class[0], String.class);
        return result.isSupported ? (String) result.result : ReportManager.getInstance().thinkingAttributesBuilder().addThinking(ReportTarget.THINKING_GAME).getThinkingPresetProperties();
    }

    /**
     * Not guarded by PatchProxy; returns whatever loginInternal stored last, or "" if it has not
     * run in this process.
     */
    public static String getThinkingAccountId() {
        return thinkingId;
    }

    /**
     * Same guard-or-fetch shape as getPresetProperties, returning the distinct id for the game
     * target.
     */
    public static String getThinkingDistinctId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 429, new Class[0], String.class);
        return result.isSupported ? (String) result.result : ReportManager.getInstance().thinkingAttributesBuilder().addThinking(ReportTarget.THINKING_GAME).getThinkingDistinctId();
    }

    /**
     * Both arguments are ignored; the call forwards an empty list only so that the error report
     * below is raised.
     */
    @Deprecated
    public static void init(String thinkingAppId, String thinkingUrl) {
        init(new ArrayList());
    }

    /**
     * Does no initialisation at all; it reports an exception through Q1SDKExceptionManager telling
     * callers to configure Q1_THINKING_APPID and Q1_THINKING_URL in AndroidManifest instead.
     */
    @Deprecated
    public static void init(List<InitConfig> list) {
        Q1SDKExceptionManager.getInstance().onException("请不要在使用这个接口进行初始化，请使用 AndroidManifest 配置Q1_THINKING_APPID和Q1_THINKING_URL", Q1Tag.Q1_OTHER);
    }

    /**
     * Reports a role level change as a levelup event plus a latest_level user property, then
     * stores the new level as the current one.
     */
    public static void levelUp(int level) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(level)}, null, changeQuickRedirect, true, 416, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Read before setRoleLevel runs below, so old_level is the previously stored level; e.g.
        // stored 9, call levelUp(10) → old_level 9, current_level 10, and the stored value becomes
        // 10.
        int currentRoleLevel = GameDataManager.getInstance().getRoleLevel();
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action("levelup")
                .params("old_level", currentRoleLevel)
                .params("current_level", level)
                .target(ReportTarget.THINKING_GAME)
                .track();
        // latest_level is overwritten with the new level whether or not it is higher than the old
        // one; no comparison is made.
        ReportManager.getInstance().thinkingAttributesBuilder().setUserSet("latest_level", level).addThinking(ReportTarget.THINKING_GAME).userSet();
        GameDataManager.getInstance().setRoleLevel(level);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("level", level);
            jsonObject.put("action", "levelup");
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * int-roleId login shortcut that forwards with loginId "", leaving the account id to be
     * derived in loginInternal.
     */
    public static void login(int gameUserId, int roleId, String roleName, int roleLevel, int vipLevel, int serverId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(gameUserId), Integer.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(serverId)}, null, changeQuickRedirect, true, 399, new Class[]{Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        login(gameUserId, roleId, roleName, roleLevel, vipLevel, serverId, "");
    }

    /**
     * Builds the GameData for a role login, saves it as the current role, then runs roleLogin;
     * unlike the createRole builders, no server name is set.
     */
    public static void login(int gameUserId, int roleId, String roleName, int roleLevel, int vipLevel, int serverId, String loginId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(gameUserId), Integer.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(serverId), loginId}, null, changeQuickRedirect, true, 401, new Class[]{Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        GameData gameData = GameData.GameDataBuilder.aGameData()
                .serverId(serverId)
                .roleId(roleId + "")
                .roleName(roleName)
                .roleLevel(roleLevel)
                .vipLevel(vipLevel)
                .gameUserId(gameUserId + "")
                .loginId(loginId)
                .build();
        GameDataManager.getInstance().save(gameData);
        roleLogin(gameData);
    }

    /**
     * long-roleId login shortcut, same forwarding as the int version with loginId "".
     */
    public static void login(int gameUserId, long roleId, String roleName, int roleLevel, int vipLevel, int serverId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(gameUserId), Long.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(serverId)}, null, changeQuickRedirect, true, 400, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        login(gameUserId, roleId, roleName, roleLevel, vipLevel, serverId, "");
    }

    /**
     * Same build-save-report path as the int variant, with the long roleId turned into its decimal
     * string.
     */
    public static void login(int gameUserId, long roleId, String roleName, int roleLevel, int vipLevel, int serverId, String loginId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(gameUserId), Long.valueOf(roleId), roleName, Integer.valueOf(roleLevel), Integer.valueOf(vipLevel), Integer.valueOf(serverId), loginId}, null, changeQuickRedirect, true, 402, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        GameData gameData = GameData.GameDataBuilder.aGameData()
                .serverId(serverId)
                .roleId(roleId + "")
                .roleName(roleName)
                .roleLevel(roleLevel)
                .vipLevel(vipLevel)
                .gameUserId(gameUserId + "")
                .loginId(loginId)
                .build();
        GameDataManager.getInstance().save(gameData);
        roleLogin(gameData);
    }

    /**
     * EventParams variant of role login: convert with event2GameData, save as the current role,
     * then report through roleLogin.
     */
    public static void login(EventParams params) {
        if (PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 403, new Class[]{EventParams.class}, Void.TYPE).isSupported) {
            return;
        }
        GameData gameData = GameData.event2GameData(params);
        GameDataManager.getInstance().save(gameData);
        roleLogin(gameData);
    }

    /**
     * Sets thinkingId and sends the login call to the game target. Both createRole(GameData) and
     * roleLogin call this before tracking their own events.
     */
    private static void loginInternal(GameData gameData) {
        if (PatchProxy.proxy(new Object[]{gameData}, null, changeQuickRedirect, true, 405, new Class[]{GameData.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null loginId picks the derived form appId + "_100_" + stored role id, e.g.
        // app id "1001" and stored role id "55" give "1001_100_55"; a non-empty loginId is used as
        // is.
        if (TextUtils.isEmpty(gameData.getLoginId())) {
            // Uses GameDataManager's stored role id, not gameData's, which is why the building
            // overloads save their record before getting here.
            thinkingId = Q1MetaUtils.appId() + "_100_" + GameDataManager.getInstance().getRoleId();
        } else {
            thinkingId = gameData.getLoginId();
        }
        Q1LogUtils.d(Q1Tag.Q1_REPORT, "loginInternal:" + thinkingId);
        // The same id is both kept in thinkingId and passed to setLoginData, so
        // getThinkingAccountId returns exactly what was sent.
        ReportManager.getInstance().thinkingAttributesBuilder().setLoginData(thinkingId).addThinking(ReportTarget.THINKING_GAME).login();
    }

    /**
     * Tracks the logout action, then logs the game target out. thinkingId and the GameDataManager
     * record are left as they are.
     */
    public static void logout() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(ReportConstants.Q1_LOGOUT)
                .target(ReportTarget.THINKING_GAME)
                .track();
        // Runs after the logout event is tracked, so the event is sent while the account is still
        // logged in.
        ReportManager.getInstance().thinkingAttributesBuilder()
                .addThinking(ReportTarget.THINKING_GAME)
                .logout();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", ReportConstants.Q1_LOGOUT);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void profileAppend(String propertyName, String propertyValue) {
    }

    /**
     * Adds propertyValue to the named numeric user property through userAdd, then records name and
     * value in ApiTestingData.
     */
    public static void profileIncrement(String propertyName, long propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, Long.valueOf(propertyValue)}, null, changeQuickRedirect, true, 418, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserAdd(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userAdd();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes user properties as one JSON string passed straight to setUserSetJson; the
     * ApiTestingData summary stores that string as a single value without parsing it.
     */
    public static void profileSet(String properties) {
        if (PatchProxy.proxy(new Object[]{properties}, null, changeQuickRedirect, true, 423, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSetJson(properties)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSet();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("properties", properties);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets one double-valued user property and records the name and value.
     */
    public static void profileSet(String propertyName, double propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, Double.valueOf(propertyValue)}, null, changeQuickRedirect, true, 421, new Class[]{String.class, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSet(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSet();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * long-valued form of the single-property set, same steps as the double version.
     */
    public static void profileSet(String propertyName, long propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, Long.valueOf(propertyValue)}, null, changeQuickRedirect, true, 420, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSet(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSet();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * String-valued form of the single-property set; the value goes into the builder and the
     * summary as given.
     */
    public static void profileSet(String propertyName, String propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, propertyValue}, null, changeQuickRedirect, true, 419, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSet(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSet();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * boolean-valued form of the single-property set.
     */
    public static void profileSet(String propertyName, boolean propertyValue) {
        // For the guard, the boolean is packed as a Byte, 1 for true and 0 for false, while the
        // declared parameter type stays boolean.
        if (PatchProxy.proxy(new Object[]{propertyName, new Byte(propertyValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 422, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSet(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSet();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set-once counterpart of profileSet(String): the JSON string goes to setUserSetOnceJson and
     * is sent with userSetOnce.
     */
    public static void profileSetOnce(String properties) {
        if (PatchProxy.proxy(new Object[]{properties}, null, changeQuickRedirect, true, 424, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSetOnceJson(properties)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSetOnce();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("properties", properties);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets one double-valued property through the set-once calls, then records name and value.
     */
    public static void profileSetOnce(String propertyName, double propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, Double.valueOf(propertyValue)}, null, changeQuickRedirect, true, 428, new Class[]{String.class, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSetOnce(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSetOnce();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * long-valued set-once form, same steps as the double version.
     */
    public static void profileSetOnce(String propertyName, long propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, Long.valueOf(propertyValue)}, null, changeQuickRedirect, true, 426, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSetOnce(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSetOnce();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * String-valued set-once form.
     */
    public static void profileSetOnce(String propertyName, String propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, propertyValue}, null, changeQuickRedirect, true, 425, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSetOnce(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSetOnce();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * boolean-valued set-once form; the guard gets the value as a Byte 1 or 0, as in profileSet.
     */
    public static void profileSetOnce(String propertyName, boolean propertyValue) {
        if (PatchProxy.proxy(new Object[]{propertyName, new Byte(propertyValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 427, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSetOnce(propertyName, propertyValue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userSetOnce();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("propertyName", propertyName);
            jsonObject.put("propertyValue", propertyValue);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers super properties from a JSON string on the game target, then records that raw
     * string in ApiTestingData.
     */
    public static void registerSuperProperties(String properties) {
        if (PatchProxy.proxy(new Object[]{properties}, null, changeQuickRedirect, true, 414, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setSetSuperPropertiesJson(properties)
                .addThinking(ReportTarget.THINKING_GAME)
                .setSuperProperties();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("properties", properties);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a role login: loginInternal sets the account, a login event is tracked, then
     * latest_* user properties are refreshed from gameData.
     */
    public static void roleLogin(GameData gameData) {
        if (PatchProxy.proxy(new Object[]{gameData}, null, changeQuickRedirect, true, 404, new Class[]{GameData.class}, Void.TYPE).isSupported) {
            return;
        }
        loginInternal(gameData);
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action("login")
                .target(ReportTarget.THINKING_GAME)
                .track();
        // latest_login_time takes the current time and latest_uuid the device id from
        // DeviceUseCase; the other values come straight from gameData, so any field the caller
        // left unset is sent as the record holds it.
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSet("latest_role_name", gameData.getRoleName())
                .setUserSet("latest_level", gameData.getRoleLevel())
                .setUserSet("latest_vip_level", gameData.getVipLevel())
                .setUserSet("latest_login_time", TimeUtils.currentTime())
                .setUserSet("latest_uuid", CacheFactory.obtainUseCase(DeviceUseCase.class).getUuid())
                .setUserSet("latest_server_id", gameData.getServerId())
                .addThinking(ReportTarget.THINKING_GAME)
                .userSet();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "login");
            jsonObject.put("serverId", gameData.getServerId());
            jsonObject.put("roleId", gameData.getRoleId());
            jsonObject.put("roleName", gameData.getRoleName());
            jsonObject.put("level", gameData.getRoleLevel());
            jsonObject.put("vipLevel", gameData.getVipLevel());
            jsonObject.put("gameUserId", gameData.getGameUserId());
            // When the login came through a shortcut overload, loginId here is "", even though
            // loginInternal reported the derived id instead.
            jsonObject.put("loginId", gameData.getLoginId());
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks a named event whose parameters arrive as a JSON object string and are copied one key
     * at a time into a map for Q1Logger.
     */
    public static void track(String eventName, String fromWebviewEventParams) {
        if (PatchProxy.proxy(new Object[]{eventName, fromWebviewEventParams}, null, changeQuickRedirect, true, 397, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        try {
            // Only the top-level keys are copied; nested objects or arrays stay as the org.json
            // values that get returns.
            JSONObject jsonObject = new JSONObject(fromWebviewEventParams);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            // A string that is not a JSON object throws at the constructor, before any key is
            // copied, so the event is still tracked below with an empty parameter map.
            e.printStackTrace();
        }
        // Tracking happens whether or not parsing succeeded; only eventName is required to get
        // here.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(eventName)
                .params(params)
                .target(ReportTarget.THINKING_GAME)
                .track();
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the event name goes into the ApiTestingData summary; the parsed parameters are
            // not included.
            jsonObject.put("action", eventName);
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a role rename as an update_name event plus a latest_role_name property, then stores
     * the new name as the current one.
     */
    public static void updateName(String roleName) {
        if (PatchProxy.proxy(new Object[]{roleName}, null, changeQuickRedirect, true, 413, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old name is read from GameDataManager before setRoleName below, so the event carries
        // both names; after the call the stored name is the new one.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action("update_name")
                .params("old_role_name", GameDataManager.getInstance().getRoleName())
                .params("new_role_name", roleName)
                .target(ReportTarget.THINKING_GAME)
                .track();
        ReportManager.getInstance().thinkingAttributesBuilder().setUserSet("latest_role_name", roleName).addThinking(ReportTarget.THINKING_GAME).userSet();
        GameDataManager.getInstance().setRoleName(roleName);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roleName", roleName);
            jsonObject.put("action", "update_name");
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only adds totalRevenue to total_pay through userAdd; unlike most methods here it sends no
     * event and no ApiTestingData entry. Each call adds again, so passing a running total twice
     * counts it twice.
     */
    public static void updateTotalRevenue(long totalRevenue) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(totalRevenue)}, null, changeQuickRedirect, true, 412, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserAdd("total_pay", totalRevenue)
                .addThinking(ReportTarget.THINKING_GAME)
                .userAdd();
    }

    /**
     * VIP counterpart of levelUp: read the stored VIP level, track vip_levelup with old and new
     * values, set latest_vip_level, then store the new level.
     */
    public static void vipLevelUp(int vipLevel) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(vipLevel)}, null, changeQuickRedirect, true, 417, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Read before setVipLevel below, so old_vip_level is the stored value, e.g. stored 2 and
        // vipLevelUp(3) give old 2, current 3.
        int currentVipLevel = GameDataManager.getInstance().getVipLevel();
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action("vip_levelup")
                .params("old_vip_level", currentVipLevel)
                .params("current_vip_level", vipLevel)
                .target(ReportTarget.THINKING_GAME)
                .track();
        ReportManager.getInstance().thinkingAttributesBuilder().setUserSet("latest_vip_level", vipLevel).addThinking(ReportTarget.THINKING_GAME).userSet();
        GameDataManager.getInstance().setVipLevel(vipLevel);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vipLevel", vipLevel);
            jsonObject.put("action", "vip_levelup");
            ApiTestingData.setSDKLoginDataCall(ApiTestingData.getCurrentMethodName(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

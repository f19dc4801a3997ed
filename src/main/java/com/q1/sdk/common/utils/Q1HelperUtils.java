/*
 * Builds the sections of the self-check page, mostly as JSONObjects, through the json() and put()
 * helpers. Values come from Build, Q1MetaUtils and the shared repositories and use cases fetched
 * from CacheFactory. Nulls are written as JSON null so every key still shows. Unity events collect
 * in a static list through setUnitySDKEvent, and getUnitySDKEventInfo returns a serialized
 * snapshot of it.
 */
package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.UnitySDKEventEntity;
import com.q1.sdk.common.platform.ad.ToutiaoAdManagerImpl;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.common.usecase.PermissionUseCase;
import com.q1.sdk.utils.Q1MetaUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SDK's self-check page shows: the SDK, its environment, permissions, third-party SDKs,
 * the device, the configured keys and the events the Unity side sent.
 */
public class Q1HelperUtils {
    /**
     * Grows with every event for the life of the process; every access synchronizes on the list
     * itself, since ArrayList is not thread-safe.
     */
    private static final List<UnitySDKEventEntity> UNITY_EVENTS = new ArrayList<>();
    /**
     * Each pair is a report key and a fully qualified class name; if the class loads, that SDK is
     * counted as bundled.
     */
    private static final String[][] THIRD_SDKS = {
            {"gdt", "com.qq.gdt.action.GDTAction"},
            {"toutiao", "com.bytedance.applog.AppLog"},
            {"kuaishou", "com.kwai.monitor.log.TurboAgent"},
            {"baidu", "com.baidu.mobads.action.BaiduAction"},
            {"douyin", "com.bytedance.ttgame.tob.common.host.api.GBCommonSDK"},
            {"apm", "com.q1.sdk.apm.core.Q1ApmSDK"},
            {"x5", "com.tencent.smtt.sdk.QbSdk"}};

    public static void setUnitySDKEvent(UnitySDKEventEntity event) {
        synchronized (UNITY_EVENTS) {
            UNITY_EVENTS.add(event);
        }
    }

    public static String getSdkApiInfo() {
        // Unlike the other getters, this returns the JSON text rather than the JSONObject.
        return json("sdkVersion", AppUtils.getVersion(), "packageName", AppUtils.getPackName(),
                "appId", Q1MetaUtils.appId(), "pid", CacheFactory.obtainRepository(GameConfigRepository.class).getPid())
                .toString();
    }

    public static Object getSdkEnvironmInfo() {
        return json("debugEnvironment", CacheFactory.obtainRepository(GameConfigRepository.class).isDebugEnvironment(),
                "domain", CacheFactory.obtainRepository(ConfigRepository.class).getDomain());
    }

    /**
     * Each permission the manifest asks for, and whether it is granted.
     */
    public static Object getSdkPermissionInfo() {
        JSONObject result = new JSONObject();
        Context context = Q1ContextWrapper.getContext();
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest; it stays null when the
            // manifest asks for none, which leaves the result empty.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // The granted state comes from the shared PermissionUseCase instance, fetched
                    // again on each pass of the loop.
                    result.put(permission, CacheFactory.obtainUseCase(PermissionUseCase.class).hasPermission(permission));
                }
            }
        } catch (PackageManager.NameNotFoundException | JSONException ignored) {
        }
        return result;
    }

    /**
     * Which third-party SDKs are in the app, and the versions they told.
     */
    public static Object getSdkThirdInfo() {
        JSONObject result = new JSONObject();
        for (String[] sdk : THIRD_SDKS) {
            boolean present;
            try {
                // Class.forName(String) also runs the class's static initializer.
                Class.forName(sdk[1]);
                present = true;
            } catch (ClassNotFoundException | LinkageError e) {
                // LinkageError covers a class that exists but fails to link or initialize, for
                // example because a dependency is missing; it is counted as absent.
                present = false;
            }
            put(result, sdk[0], present);
        }
        // Stays null until something stores the Toutiao version in the memory cache; until then it
        // is written as JSON null.
        put(result, "toutiaoVersion", Q1CacheUtils.getMemoryData(ToutiaoAdManagerImpl.M_KEY_TOUTIAO_VERSION));
        return result;
    }

    public static Object getSdkLocalInfo() {
        return json("model", Build.MODEL, "brand", Build.BRAND, "osVersion", Build.VERSION.RELEASE,
                "sdkInt", Build.VERSION.SDK_INT, "uuid", CacheFactory.obtainRepository(DeviceRepository.class).getUuid(),
                "androidId", CacheFactory.obtainUseCase(DeviceUseCase.class).getAndroidId(),
                "emulator", CacheFactory.obtainRepository(DeviceRepository.class).isEmulator());
    }

    /**
     * The configured keys; the app key only as whether it is set.
     */
    public static Object getSdkKeyInfo() {
        // Only a boolean is reported for the app key, so the key itself never appears on the page.
        return json("appId", Q1MetaUtils.appId(), "appKeySet", !Q1MetaUtils.appKey().isEmpty(), "pid", Q1MetaUtils.pid());
    }

    public static Object getUnitySDKEventInfo() {
        synchronized (UNITY_EVENTS) {
            try {
                // Gson writes the list as JSON text, which is parsed back into a JSONArray;
                // holding the lock keeps the list from changing during serialization.
                return new JSONArray(GsonUtils.toJson(UNITY_EVENTS));
            } catch (JSONException e) {
                // A parse failure yields an empty array instead of an error.
                return new JSONArray();
            }
        }
    }

    /**
     * Takes alternating key and value arguments; for example, json("a", 1, "b", null) gives
     * {"a":1,"b":null}. Keys must be Strings and the count even, or the cast or the index throws.
     */
    private static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(json, (String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            // JSONObject.put with a null value would drop the key, so JSONObject.NULL keeps it
            // visible; a value put rejects, such as a NaN double, is silently left out.
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
        }
    }
}

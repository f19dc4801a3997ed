/*
 * Keeps, per ThinkingData target, the account id set at login and the super properties, and hands
 * them out through getEventExt. Callers use a ThinkingAttributesBuilder: they name the targets and
 * collect properties. They then call userSet, userSetOnce or userAdd to send events, or
 * setSuperProperties, login and their opposites to change the kept state. The builder's state
 * changes and getEventExt all lock the one ReportManager instance, so an event never reads a map
 * while it is being changed. The distinct id is always the device UUID from DeviceRepository.
 */
package com.q1.sdk.common.report;

import android.os.Build;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.AppUtils;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The ThinkingData side of the reports, per ThinkingData target: user properties (set, set once,
 * add) go as "user_set", "user_setOnce" and "user_add" events through the report pipeline; the
 * account id of login and the super properties are kept and go with each report to the target
 * (LogRequest adds getEventExt).
 */
public class ReportManager {
    /**
     * The action names of the events that carry user properties; the '#' names are keys in the
     * event extras.
     */
    public static final String USER_SET = "user_set";
    public static final String USER_SET_ONCE = "user_setOnce";
    public static final String USER_ADD = "user_add";
    public static final String ACCOUNT_ID = "#account_id";
    public static final String DISTINCT_ID = "#distinct_id";

    private static final ReportManager INSTANCE = new ReportManager();

    /**
     * EnumMaps keyed by target, guarded by this instance's lock, which both the synchronized
     * methods and the builder take.
     */
    private final Map<ReportTarget, String> accountIds = new EnumMap<>(ReportTarget.class);
    private final Map<ReportTarget, Map<String, Object>> superProperties = new EnumMap<>(ReportTarget.class);

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public ThinkingAttributesBuilder thinkingAttributesBuilder() {
        return new ThinkingAttributesBuilder();
    }

    /**
     * What an event to the target carries besides its own properties: the super properties, the
     * account id (once logged in) and the distinct id.
     */
    public synchronized HashMap<String, Object> getEventExt(ReportTarget target) {
        // A new map is built on each call, so the caller may change it without touching the kept
        // state.
        HashMap<String, Object> ext = new HashMap<>();
        Map<String, Object> supers = superProperties.get(target);
        if (supers != null) {
            ext.putAll(supers);
        }
        // Identity is added last, so a super property named #distinct_id or #account_id is
        // replaced by the identity value.
        ext.putAll(identity(target));
        return ext;
    }

    private synchronized Map<String, Object> identity(ReportTarget target) {
        Map<String, Object> identity = new HashMap<>();
        identity.put(DISTINCT_ID, getDistinctId());
        // Checked with containsKey rather than for null. A target that went through login without
        // setLoginData holds null, and its events then carry #account_id with a null value.
        if (accountIds.containsKey(target)) {
            identity.put(ACCOUNT_ID, accountIds.get(target));
        }
        return identity;
    }

    private static String getDistinctId() {
        // The device UUID, so every target and every event share one distinct id, whoever is
        // logged in.
        return CacheFactory.obtainRepository(DeviceRepository.class).getUuid();
    }

    /**
     * The properties the reports tell of the device and the app.
     */
    public static HashMap<String, Object> presetProperties() {
        // Built fresh on each call from the Build fields and the app version. #device_id is the
        // same UUID as the distinct id.
        HashMap<String, Object> preset = new HashMap<>();
        preset.put("#os", "Android");
        preset.put("#os_version", Build.VERSION.RELEASE);
        preset.put("#device_model", Build.MODEL);
        preset.put("#manufacturer", Build.MANUFACTURER);
        preset.put("#device_id", getDistinctId());
        preset.put("#lib_version", AppUtils.getVersion());
        return preset;
    }

    /**
     * Collects properties and the targets, then applies them to each target.
     */
    public class ThinkingAttributesBuilder {
        /**
         * A LinkedHashSet: a target added twice still gets one event per send, and targets are
         * served in the order they were added.
         */
        private final Set<ReportTarget> targets = new LinkedHashSet<>();
        /**
         * There is one map per kind of operation, and a later value for a key replaces the earlier
         * one. The maps are kept after sending, so calling userSet() twice sends the same
         * properties twice.
         */
        private final HashMap<String, Object> userSet = new HashMap<>();
        private final HashMap<String, Object> userSetOnce = new HashMap<>();
        private final HashMap<String, Object> userAdd = new HashMap<>();
        private final HashMap<String, Object> supers = new HashMap<>();
        /**
         * Null until setLoginData; login() stores whatever it holds.
         */
        private String loginId;

        public ThinkingAttributesBuilder addThinking(ReportTarget target) {
            targets.add(target);
            return this;
        }

        public ThinkingAttributesBuilder setUserSet(String key, Object value) {
            userSet.put(key, value);
            return this;
        }

        public ThinkingAttributesBuilder setUserSetOnce(String key, Object value) {
            userSetOnce.put(key, value);
            return this;
        }

        public ThinkingAttributesBuilder setUserAdd(String key, Number value) {
            userAdd.put(key, value);
            return this;
        }

        public ThinkingAttributesBuilder setUserSetJson(String json) {
            // The JSON or key=value text merges into the same map as setUserSet. Its keys replace
            // ones set before, and later calls replace its keys.
            userSet.putAll(ReportUtils.decomposeExtra(json));
            return this;
        }

        public ThinkingAttributesBuilder setUserSetOnceJson(String json) {
            userSetOnce.putAll(ReportUtils.decomposeExtra(json));
            return this;
        }

        public ThinkingAttributesBuilder setSetSuperPropertiesJson(String json) {
            supers.putAll(ReportUtils.decomposeExtra(json));
            return this;
        }

        public ThinkingAttributesBuilder setLoginData(String accountId) {
            loginId = accountId;
            return this;
        }

        public ThinkingAttributesBuilder userSet() {
            return send(USER_SET, userSet);
        }

        public ThinkingAttributesBuilder userSetOnce() {
            return send(USER_SET_ONCE, userSetOnce);
        }

        public ThinkingAttributesBuilder userAdd() {
            return send(USER_ADD, userAdd);
        }

        /**
         * Adds the collected super properties to each target's.
         */
        public void setSuperProperties() {
            // Merges rather than replaces: a target's earlier super properties stay unless a key
            // here names them again.
            synchronized (ReportManager.this) {
                for (ReportTarget target : targets) {
                    Map<String, Object> map = superProperties.get(target);
                    if (map == null) {
                        superProperties.put(target, map = new HashMap<>());
                    }
                    map.putAll(supers);
                }
            }
        }

        public void clearSuperProperties() {
            synchronized (ReportManager.this) {
                for (ReportTarget target : targets) {
                    // Drops the target's whole map, including properties that other builders
                    // added.
                    superProperties.remove(target);
                }
            }
        }

        /**
         * The account id set with setLoginData goes with each later report to the targets.
         */
        public void login() {
            synchronized (ReportManager.this) {
                for (ReportTarget target : targets) {
                    accountIds.put(target, loginId);
                }
            }
        }

        /**
         * After logout, a target's events carry only #distinct_id for identity.
         */
        public void logout() {
            synchronized (ReportManager.this) {
                for (ReportTarget target : targets) {
                    accountIds.remove(target);
                }
            }
        }

        public String getThinkingPresetProperties() {
            return GsonUtils.toJson(presetProperties());
        }

        public String getThinkingDistinctId() {
            return getDistinctId();
        }

        /**
         * One event per target with the properties; nothing when there are none.
         */
        private ThinkingAttributesBuilder send(String action, HashMap<String, Object> properties) {
            // An empty map sends nothing, so userAdd() with no setUserAdd does nothing. With two
            // targets and one property, two events go out.
            if (!properties.isEmpty()) {
                for (ReportTarget target : targets) {
                    Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action(action).params(properties)
                            .target(target).track();
                }
            }
            return this;
        }
    }
}

/*
 * Collects one report event and turns it into a request body for each target. ReportBuilder
 * gathers action, params, ext, targets and callback through chained calls. newCall snapshots them
 * into a ReportCall, and track builds that call, logs it and sends it. Each target's ext starts
 * from that target's own base values, so one event can carry a different ext for each destination.
 */
package com.q1.common.logsys.entity;

import android.util.Log;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.callback.DefaultReportCallback;
import com.q1.common.reporter.core.ReportCall;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.report.interceptor.bc.BCParameterInterceptor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Report requests of the log system. The JSON body of an event is
 * {"action", "from", "tag", "params", "ext"}.
 */
public class LogRequest {

    /**
     * Builds an event and the targets it goes to; targets add up over calls.
     */
    public static class ReportBuilder {
        private final ReportFrom from;
        private final Q1Tag tag;
        /**
         * Starts empty, so a body always has an action even if action() is never called.
         */
        private String action = "";
        private final HashMap<String, Object> params = new HashMap<>();
        private final HashMap<String, Object> ext = new HashMap<>();
        /**
         * A linked set: a target named twice is sent once, and targets go out in the order they
         * were first added.
         */
        private final Set<ReportTarget> targets = new LinkedHashSet<>();
        /**
         * callback() replaces this rather than adding to it; the default only logs outcomes.
         */
        private DefaultReportCallback callback = new DefaultReportCallback();

        public ReportBuilder(ReportFrom from, Q1Tag tag) {
            this.from = from;
            this.tag = tag;
        }

        public ReportBuilder action(String action) {
            this.action = action;
            return this;
        }

        public ReportBuilder params(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * A null map is ignored; keys already present are overwritten.
         */
        public ReportBuilder params(Map<String, ?> map) {
            if (map != null) {
                params.putAll(map);
            }
            return this;
        }

        public ReportBuilder ext(String key, Object value) {
            ext.put(key, value);
            return this;
        }

        public ReportBuilder ext(Map<String, ?> map) {
            if (map != null) {
                ext.putAll(map);
            }
            return this;
        }

        public ReportBuilder target(ReportTarget... reportTargets) {
            targets.addAll(Arrays.asList(reportTargets));
            return this;
        }

        public ReportBuilder target(Set<ReportTarget> reportTargets) {
            targets.addAll(reportTargets);
            return this;
        }

        public ReportBuilder callback(DefaultReportCallback reportCallback) {
            callback = reportCallback;
            return this;
        }

        /**
         * One body per target, its ext as the target stands now: a THINKING_* target's super
         * properties and ids, a BC_* target's parameters, then this event's own ext.
         */
        public ReportCall newCall() {
            Map<ReportTarget, Map<String, Object>> bodies = new LinkedHashMap<>();
            for (ReportTarget target : targets) {
                // The target's name prefix picks the base map: THINKING_ targets take
                // ReportManager's ext for that target, and all others take the map from
                // BCParameterInterceptor.intercept().
                Map<String, Object> targetExt = target.name().startsWith("THINKING_")
                        ? ReportManager.getInstance().getEventExt(target) : BCParameterInterceptor.intercept();
                // Applied after the base values, so an event key with the same name as a base key
                // wins.
                targetExt.putAll(ext);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("action", action);
                body.put("from", from);
                body.put("tag", tag);
                // Params are copied for each body, so later params() calls on this builder do not
                // change a call already made.
                body.put("params", new HashMap<>(params));
                body.put("ext", targetExt);
                bodies.put(target, body);
            }
            return new ReportCall(action, bodies, callback);
        }

        /**
         * Sends the event to each target.
         */
        public void track() {
            ReportCall call = newCall();
            Log.d(String.valueOf(tag), "track " + call);
            call.enqueue();
        }
    }
}

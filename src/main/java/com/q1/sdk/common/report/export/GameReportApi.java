/*
 * Routes the game's events into the Q1Logger pipeline. Each public method picks a fixed set of
 * ReportTarget collectors and funnels into the private track. track builds one logger entry tagged
 * FROM_GAME and Q1_REPORT, with the event as action, the properties as params and the super
 * properties as ext. trackPresetEvent and handleThinkingProperties read
 * ReportManager.presetProperties afresh on every call rather than keeping a copy.
 */
package com.q1.sdk.common.report.export;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.ReportBuilder;
import com.q1.sdk.common.report.ReportManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's report API (V2): an event with its own properties and its super properties.
 */
public class GameReportApi {

    /**
     * To the start collectors: THINKING_SDK and BC_START.
     */
    public static void trackStartEvent(String event, HashMap<String, Object> properties, HashMap<String, Object> superProperties) {
        track(event, properties, superProperties, ReportTarget.THINKING_SDK, ReportTarget.BC_START);
    }

    /**
     * To the user collectors: THINKING_SDK and BC_USER.
     */
    public static void trackUserEvent(String event, HashMap<String, Object> properties, HashMap<String, Object> superProperties) {
        track(event, properties, superProperties, ReportTarget.THINKING_SDK, ReportTarget.BC_USER);
    }

    /**
     * To the game's ThinkingData project (the pipeline adds the super properties, account and
     * distinct id kept for it).
     */
    public static void trackThinkingEvent(String event, HashMap<String, Object> properties, HashMap<String, Object> superProperties) {
        track(event, properties, superProperties, ReportTarget.THINKING_GAME);
    }

    /**
     * The event with the preset properties of the device and app, to the game's ThinkingData
     * project.
     */
    public static void trackPresetEvent(String event, ReportBuilder builder) {
        // The preset map goes out as the event's own properties, and null stands in for the super
        // properties.
        trackThinkingEvent(event, ReportManager.presetProperties(), null);
    }

    /**
     * The value of the preset property key as text; values when there is no such property.
     */
    public static String handleThinkingProperties(String key, String values) {
        Object value = ReportManager.presetProperties().get(key);
        // String.valueOf keeps presets that are not strings readable, e.g. an Integer 3 comes back
        // as "3". The fallback is returned as given, even when it is null.
        return value == null ? values : String.valueOf(value);
    }

    /**
     * All varargs targets ride on one builder chain, so an event meant for two collectors is still
     * tracked with a single call.
     */
    private static void track(String event, Map<String, Object> properties, Map<String, Object> ext, ReportTarget... targets) {
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action(event).params(properties).ext(ext)
                .target(targets).track();
    }
}

/*
 * Tracks the app's run state. The start count, the first-start day and the ad-activation flag live
 * in Q1SpUtils and survive restarts. Server time, scheme and intent data are held in memory for
 * this process only. The count advances in the constructor, so every extra instance would add one
 * more start.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.TimeUtils;

/**
 * The app's run: how often it started, the day it was first started (its activation), the
 * server's time, whether the ad platform heard of the activation, and the scheme and data it was
 * opened with.
 */
public class AppRepository extends AbsRepository {
    private static final String KEY_START_TIMES = "app_start_times";
    private static final String KEY_ACTIVE_TIME = "app_active_time";
    private static final String KEY_AD_ACTIVE = "app_ad_active";

    private final int startAppTimes;
    private long serverTime;
    private String scheme = "";
    private String intentData = "";

    /**
     * Made once a process: counts this start, and on the first one keeps today as the active time.
     */
    public AppRepository() {
        // A missing or unparsable stored count becomes 0. So the first run stores 1, and the next
        // run reads "1" and stores 2.
        startAppTimes = ParseUtils.stringToInt(Q1SpUtils.getString(KEY_START_TIMES, "0"), 0) + 1;
        Q1SpUtils.putString(KEY_START_TIMES, String.valueOf(startAppTimes));
        // Checked before writing so the activation day is set once and later starts never move it.
        if (Q1SpUtils.getString(KEY_ACTIVE_TIME, "").isEmpty()) {
            Q1SpUtils.putString(KEY_ACTIVE_TIME, TimeUtils.convertTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        }
    }

    /**
     * 1 on the first start.
     */
    public int getStartAppTimes() {
        return startAppTimes;
    }

    /**
     * "yyyy-MM-dd"; "" when unknown.
     */
    public String getActiveTime() {
        return Q1SpUtils.getString(KEY_ACTIVE_TIME, "");
    }

    /**
     * Epoch milliseconds; 0 while the server has not told it.
     */
    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public boolean getAdActive() {
        // Stored as the text "true" or "false"; any other stored text reads as false.
        return Boolean.parseBoolean(Q1SpUtils.getString(KEY_AD_ACTIVE, "false"));
    }

    public void setAdActive(boolean adActive) {
        Q1SpUtils.putString(KEY_AD_ACTIVE, String.valueOf(adActive));
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        // There is no null check, so a null passed here replaces the "" default and getScheme then
        // returns null.
        this.scheme = scheme;
    }

    public String getIntentData() {
        return intentData;
    }

    public void setIntentData(String intentData) {
        this.intentData = intentData;
    }
}

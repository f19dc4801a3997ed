/*
 * Carries developer-side settings as plain fields with getters and setters: log levels, crash and
 * blocked toggles, and report filters. It also holds a map of custom parameters that is filled
 * from outside. Fields typed Object keep whatever runtime type the source supplied, so readers
 * must check the type before use; int and boolean fields read as 0 and false when never set. The
 * raw customParams string and mCustomParamsMap are independent, since nothing in this class
 * derives one from the other. toString consults PatchProxy.proxy first and otherwise prints every
 * field, including the map.
 */
package com.q1.sdk.common.entity;

import java.util.Map;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

/**
 * 开发配置
 */

public class DeveloperConfigEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * id : 2eabc2d3419846c1b2dceff1ec226e64
     * name : 开发者配置
     * openLog : true
     * logcatLevel : 1
     * reportLevel : 1
     * logLevel : 1
     * logKey : 1
     * logValidity : 1
     * logUpLoading : 1
     * logUpLoadingUrl : 1
     * openCrash : true
     * openBlocked : true
     * blockedFps : 1
     * blockedIntervalValue : 1
     * reportBlackList : 1
     * paramsBlackList : 1
     * reportParams : 1
     * customParams : [{"Key":"demo","Value":"123"}]
     */

    private Object id;
    /**
     * Typed Object like id, so the stored value keeps the type it arrived with rather than being
     * forced to String.
     */
    private Object name;
    /**
     * Reads as false when never set.
     */
    private boolean openLog;
    /**
     * The three level fields are separate ints with no range check, each 0 until set.
     */
    private int logcatLevel;
    private int reportLevel;
    private int logLevel;
    /**
     * Object-typed; a caller needing text must convert it, e.g. with String.valueOf, which turns
     * null into "null".
     */
    private Object logKey;
    /**
     * Plain int with no unit or bound enforced here.
     */
    private int logValidity;
    private int logUpLoading;
    /**
     * Object rather than String, so any URL handling must first convert and check the value.
     */
    private Object logUpLoadingUrl;
    private boolean openCrash;
    private boolean openBlocked;
    /**
     * No lower bound is enforced, so 0 or a negative value is stored as given.
     */
    private int blockedFps;
    private int blockedIntervalValue;
    /**
     * The three Object-typed report filters that follow accept any shape the source supplies, e.g.
     * a string or a list, and this class never inspects them.
     */
    private Object reportBlackList;
    private Object paramsBlackList;
    private Object reportParams;
    /**
     * Absent from the sample above; toString prints it between reportParams and customParams.
     */
    private Object reportEvent;
    /**
     * Raw text, e.g. the JSON array [{"Key":"demo","Value":"123"}]; it is kept as a string and not
     * parsed here.
     */
    private String customParams;

    /**
     * 本地拼接后的参数
     */
    private Map<String, Object> mCustomParamsMap;

    public int getBlockedFps() {
        return blockedFps;
    }

    public int getBlockedIntervalValue() {
        return blockedIntervalValue;
    }

    public String getCustomParams() {
        return customParams;
    }

    /**
     * Returns Object, so the sample's hex-looking text and a numeric id would both come back
     * unchanged.
     */
    public Object getId() {
        return id;
    }

    public Object getLogKey() {
        return logKey;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public int getLogUpLoading() {
        return logUpLoading;
    }

    public Object getLogUpLoadingUrl() {
        return logUpLoadingUrl;
    }

    public int getLogValidity() {
        return logValidity;
    }

    public int getLogcatLevel() {
        return logcatLevel;
    }

    public Object getName() {
        return name;
    }

    public Object getParamsBlackList() {
        return paramsBlackList;
    }

    public Object getReportBlackList() {
        return reportBlackList;
    }

    public Object getReportEvent() {
        return reportEvent;
    }

    public int getReportLevel() {
        return reportLevel;
    }

    public Object getReportParams() {
        return reportParams;
    }


    /**
     * Plain boolean getters; each returns false until its setter runs.
     */
    public boolean isOpenBlocked() {
        return openBlocked;
    }

    public boolean isOpenCrash() {
        return openCrash;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public void setBlockedFps(int blockedFps) {
        this.blockedFps = blockedFps;
    }

    public void setBlockedIntervalValue(int blockedIntervalValue) {
        this.blockedIntervalValue = blockedIntervalValue;
    }

    public void setCustomParams(String customParams) {
        this.customParams = customParams;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setLogKey(Object logKey) {
        this.logKey = logKey;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogUpLoading(int logUpLoading) {
        this.logUpLoading = logUpLoading;
    }

    public void setLogUpLoadingUrl(Object logUpLoadingUrl) {
        this.logUpLoadingUrl = logUpLoadingUrl;
    }

    public void setLogValidity(int logValidity) {
        this.logValidity = logValidity;
    }

    public void setLogcatLevel(int logcatLevel) {
        this.logcatLevel = logcatLevel;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setOpenBlocked(boolean openBlocked) {
        this.openBlocked = openBlocked;
    }

    public void setOpenCrash(boolean openCrash) {
        this.openCrash = openCrash;
    }

    public void setOpenLog(boolean openLog) {
        this.openLog = openLog;
    }

    public void setParamsBlackList(Object paramsBlackList) {
        this.paramsBlackList = paramsBlackList;
    }

    public void setReportBlackList(Object reportBlackList) {
        this.reportBlackList = reportBlackList;
    }

    public void setReportEvent(Object reportEvent) {
        this.reportEvent = reportEvent;
    }

    public void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }

    public void setReportParams(Object reportParams) {
        this.reportParams = reportParams;
    }


    /**
     * Returns the stored map itself, null until setCustomParamsMap runs, so changes made through
     * it show up in the entity.
     */
    public Map<String, Object> getCustomParamsMap() {
        return mCustomParamsMap;
    }

    /**
     * Stores the caller's map by reference; nothing here derives it from customParams, so the two
     * can disagree.
     */
    public void setCustomParamsMap(Map<String, Object> customParamsMap) {
        mCustomParamsMap = customParamsMap;
    }

    /**
     * Only customParams is wrapped in quotes; Object fields print via their own toString, and null
     * ones print as "null".
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 685, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "DeveloperConfigEntity{" +
                "id=" + id +
                ", name=" + name +
                ", openLog=" + openLog +
                ", logcatLevel=" + logcatLevel +
                ", reportLevel=" + reportLevel +
                ", logLevel=" + logLevel +
                ", logKey=" + logKey +
                ", logValidity=" + logValidity +
                ", logUpLoading=" + logUpLoading +
                ", logUpLoadingUrl=" + logUpLoadingUrl +
                ", openCrash=" + openCrash +
                ", openBlocked=" + openBlocked +
                ", blockedFps=" + blockedFps +
                ", blockedIntervalValue=" + blockedIntervalValue +
                ", reportBlackList=" + reportBlackList +
                ", paramsBlackList=" + paramsBlackList +
                ", reportParams=" + reportParams +
                ", reportEvent=" + reportEvent +
                ", customParams='" + customParams + '\'' +
                ", mCustomParamsMap=" + mCustomParamsMap +
                '}';
    }

    /**
     * Models one Key/Value pair, such as Key "demo" with Value "123"; the fields and setter
     * parameters keep their capitalized names.
     */
    public static class CustomParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Key : demo
         * Value : 123
         */

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

}

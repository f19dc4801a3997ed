/*
 * Each constant holds its collector path, and getUrl joins the configured server value and that
 * path with no separator added. Constant names matter too: LogRequest gives THINKING_-prefixed
 * targets ReportManager's ext and all others the BC parameters.
 */
package com.q1.common.reporter;

import com.q1.common.util.MetaUtils;

/**
 * Where a report goes: the SDK backend's BC collectors and the two ThinkingData projects. Each
 * collector is a path under the server named by the manifest meta-data "q1_server_url".
 */
public enum ReportTarget {
    BC_START("/report/bc/start"),
    BC_USER("/report/bc/user"),
    THINKING_SDK("/report/thinking/sdk"),
    THINKING_GAME("/report/thinking/game");

    public static final String SERVER_URL_KEY = "q1_server_url";

    private final String path;

    ReportTarget(String path) {
        this.path = path;
    }

    public String getUrl() {
        return MetaUtils.getString(SERVER_URL_KEY) + path;
    }
}

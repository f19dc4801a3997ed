/*
 * Builds the base ext map for reports to the BC collectors from the GameDataManager singleton, and
 * names the ext key that marks a report as BC-only.
 */
package com.q1.sdk.common.report.interceptor.bc;

import com.q1.sdk.common.report.data.GameDataManager;

import java.util.HashMap;

/**
 * Parameters of the reports to the BC (SDK backend) collectors.
 */
public class BCParameterInterceptor {
    /**
     * Ext key: true marks a report meant for the BC collectors only, such as a crash sent again
     * from the local store.
     */
    public static final String reportOnlyBcExt = "reportOnlyBc";

    /**
     * The ext every report to a BC collector starts from: the game's current user, server and
     * role as GameDataManager holds them.
     */
    public static HashMap<String, Object> intercept() {
        GameDataManager data = GameDataManager.getInstance();
        // A new map on every call, so a caller can add its own keys without touching another
        // report's ext. The values are read at call time, so a role change shows up in the next
        // report.
        HashMap<String, Object> ext = new HashMap<>();
        ext.put("gameUserId", data.getGameUserId());
        ext.put("serverId", data.getServerId());
        ext.put("serverName", data.getServerName());
        ext.put("roleId", data.getRoleId());
        ext.put("roleName", data.getRoleName());
        ext.put("roleLevel", data.getRoleLevel());
        ext.put("vipLevel", data.getVipLevel());
        return ext;
    }
}

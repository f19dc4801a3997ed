/*
 * A plain holder for one role's server, level and user data. It is filled through GameDataBuilder,
 * or from an EventParams by event2GameData, and GameDataManager copies it into its saved state.
 */
package com.q1.sdk.common.report.data;

import com.q1.sdk.entity.EventParams;

/**
 * A game role on a server, as the game reports it.
 */
public class GameData {
    /**
     * Unset fields keep Java defaults: 0 for the numbers and null for the strings.
     */
    private int serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int vipLevel;
    private int totalRevenue;
    private String gameUserId;
    private String loginId;

    /**
     * The role, server and user of a tracked event; its user id is the game user id.
     */
    public static GameData event2GameData(EventParams params) {
        // Only the server, role and user id are taken. vipLevel and totalRevenue stay 0 and
        // loginId stays null, so saving the result into GameDataManager also sets its VIP level to
        // 0.
        return GameDataBuilder.aGameData()
                .serverId(params.getServerId())
                .serverName(params.getServerName())
                .roleId(params.getRoleId())
                .roleName(params.getRoleName())
                .roleLevel(params.getRoleLevel())
                .gameUserId(params.getUserId())
                .build();
    }

    public int getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getTotalRevenue() {
        return totalRevenue;
    }

    public String getGameUserId() {
        return gameUserId;
    }

    public String getLoginId() {
        return loginId;
    }

    public static final class GameDataBuilder {
        /**
         * The builder fills one instance in place, and build() returns that same instance. Setters
         * called after build() therefore change an object already handed out, and two builds give
         * one object.
         */
        private final GameData data = new GameData();

        public static GameDataBuilder aGameData() {
            return new GameDataBuilder();
        }

        public GameDataBuilder serverId(int serverId) {
            // Each setter overwrites its field and returns the builder for chaining.
            data.serverId = serverId;
            return this;
        }

        public GameDataBuilder serverName(String serverName) {
            data.serverName = serverName;
            return this;
        }

        public GameDataBuilder roleId(String roleId) {
            data.roleId = roleId;
            return this;
        }

        public GameDataBuilder roleName(String roleName) {
            data.roleName = roleName;
            return this;
        }

        public GameDataBuilder roleLevel(int roleLevel) {
            data.roleLevel = roleLevel;
            return this;
        }

        public GameDataBuilder vipLevel(int vipLevel) {
            data.vipLevel = vipLevel;
            return this;
        }

        public GameDataBuilder totalRevenue(int totalRevenue) {
            data.totalRevenue = totalRevenue;
            return this;
        }

        public GameDataBuilder gameUserId(String gameUserId) {
            data.gameUserId = gameUserId;
            return this;
        }

        public GameDataBuilder loginId(String loginId) {
            data.loginId = loginId;
            return this;
        }

        public GameData build() {
            return data;
        }
    }
}

/*
 * Holds the game's latest server, role and user in one instance for the process. It is updated
 * from reported events and read by later reports. Every access locks the instance, so each save is
 * applied as a whole before any getter runs.
 */
package com.q1.sdk.common.report.data;

/**
 * The game's current user, role and server, for the reports that follow.
 */
public class GameDataManager {
    private static final GameDataManager INSTANCE = new GameDataManager();

    private int serverId;
    /**
     * Strings start empty rather than null, though save and the setters can store null.
     */
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private int roleLevel;
    private int vipLevel;
    private String gameUserId = "";

    public static GameDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether an event of this action carries the role to keep: role login ("login"), creation
     * ("create") and level up ("upgrade"), in any case.
     */
    public boolean needSaveRoleInfo(String action) {
        // equalsIgnoreCase is false for null, so a null action needs no check. "LOGIN" keeps the
        // role, while "logout" does not.
        return "login".equalsIgnoreCase(action) || "create".equalsIgnoreCase(action) || "upgrade".equalsIgnoreCase(action);
    }

    public synchronized void save(GameData data) {
        // Copies every field except totalRevenue and loginId, which GameData carries and this
        // class does not keep. A null data throws before any field changes.
        serverId = data.getServerId();
        serverName = data.getServerName();
        roleId = data.getRoleId();
        roleName = data.getRoleName();
        roleLevel = data.getRoleLevel();
        vipLevel = data.getVipLevel();
        gameUserId = data.getGameUserId();
    }

    public synchronized void saveServerInfo(int serverId, String serverName) {
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public synchronized int getServerId() {
        return serverId;
    }

    public synchronized String getServerName() {
        return serverName;
    }

    public synchronized String getGameUserId() {
        return gameUserId;
    }

    public synchronized String getRoleId() {
        return roleId;
    }

    public synchronized String getRoleName() {
        return roleName;
    }

    public synchronized void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public synchronized int getRoleLevel() {
        return roleLevel;
    }

    public synchronized void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public synchronized int getVipLevel() {
        return vipLevel;
    }

    public synchronized void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}

/*
 * Built through its Builder and read by PluginManager's role events, which copy the user, role,
 * name and level into AdParams. Of all the fields, only the action can still be set after build.
 */
package com.q1.sdk.entity;

/**
 * 打点参数: the role, server and order data of one tracked game event.
 */
public class EventParams {
    private int serverId;
    private String serverName;
    private String userId;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String action;
    private String extra;
    private String amount;
    private String orderNo;
    private String payCurrencyType;

    public int getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUserId() {
        return userId;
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtra() {
        return extra;
    }

    public static class Builder {
        /**
         * The builder writes into one instance, and build returns that same object. A builder call
         * made after build still changes an object already handed out, and every build call
         * returns the same instance.
         */
        private final EventParams params = new EventParams();

        /**
         * Fields never set keep Java defaults: 0 for the server id and level, null for the
         * strings. roleParams copies them as they are.
         */
        public Builder serverId(int serverId) {
            params.serverId = serverId;
            return this;
        }

        public Builder serverName(String serverName) {
            params.serverName = serverName;
            return this;
        }

        public Builder userId(String userId) {
            params.userId = userId;
            return this;
        }

        public Builder roleId(String roleId) {
            params.roleId = roleId;
            return this;
        }

        public Builder roleName(String roleName) {
            params.roleName = roleName;
            return this;
        }

        public Builder roleLevel(int roleLevel) {
            params.roleLevel = roleLevel;
            return this;
        }

        public Builder action(String action) {
            params.action = action;
            return this;
        }

        public Builder extra(String extra) {
            params.extra = extra;
            return this;
        }

        public Builder amount(String amount) {
            params.amount = amount;
            return this;
        }

        public Builder orderNo(String orderNo) {
            params.orderNo = orderNo;
            return this;
        }

        public Builder payCurrencyType(String payCurrencyType) {
            params.payCurrencyType = payCurrencyType;
            return this;
        }

        public EventParams build() {
            return params;
        }
    }
}

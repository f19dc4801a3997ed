/*
 * Immutable snapshot of the signed-in user. PluginManager builds it from a successful LoginResult,
 * stores it in UserData, and clears it on logout.
 */
package com.q1.sdk.entity;

/**
 * 当前登录用户: the user id and the session JWT with its expiry.
 */
public class UserInfo {
    private String userId;
    private String session;
    /**
     * Expiry of the session, in epoch seconds.
     */
    private long exp;

    public UserInfo(String userId, String session, long exp) {
        this.userId = userId;
        this.session = session;
        this.exp = exp;
    }

    public String getUserId() {
        return userId;
    }

    public String getSession() {
        return session;
    }

    public long getExp() {
        return exp;
    }
}

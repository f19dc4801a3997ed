/*
 * Immutable. The three-argument constructor leaves session null and exp 0, and on a successful
 * sign-in PluginManager copies them into UserInfo as they are.
 */
package com.q1.sdk.entity;

/**
 * 登录结果: code 0 and the user id (with the session and its expiry in epoch seconds) when signed
 * in; otherwise the sign-in service's code and message.
 */
public class LoginResult {
    private final int code;
    private final String msg;
    private final String userId;
    private final String session;
    private final long exp;

    public LoginResult(int code, String msg, String userId) {
        this(code, msg, userId, null, 0);
    }

    public LoginResult(int code, String msg, String userId, String session, long exp) {
        this.code = code;
        this.msg = msg;
        this.userId = userId;
        this.session = session;
        this.exp = exp;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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

    /**
     * Any non-zero code, negative ones included, counts as a failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}

package com.q1.sdk.entity;

/**
 * 登录结果: code 0 and the user id when signed in; otherwise the sign-in service's code and message.
 */
public class LoginResult {
    private final int code;
    private final String msg;
    private final String userId;

    public LoginResult(int code, String msg, String userId) {
        this.code = code;
        this.msg = msg;
        this.userId = userId;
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

    public boolean isSuccess() {
        return code == 0;
    }
}

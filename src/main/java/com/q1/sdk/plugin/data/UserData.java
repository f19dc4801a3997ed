/*
 * Keeps the signed-in user in one process-wide instance. setUserInfo replaces the user, and
 * getUserIdOrEmpty turns a missing user or a missing id into an empty string, so callers such as
 * Q1Utils.checkIdIsNull need no null checks.
 */
package com.q1.sdk.plugin.data;

import com.q1.sdk.entity.UserInfo;

/**
 * The signed-in user, held for the web bridge and the reports.
 */
public class UserData {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final UserData INSTANCE = new UserData();

    private UserInfo userInfo;

    public static UserData getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Null when nobody is signed in.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * "" when nobody is signed in.
     */
    public String getUserIdOrEmpty() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return "";
        }
        return userInfo.getUserId();
    }
}

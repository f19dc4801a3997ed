/*
 * Whatever calls came before, getIdAuth and getRealNameStatus report 0 and isVisitor reports
 * false.
 */
package com.q1.sdk.plugin.channel;

import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.adapter.ILoginAdapter;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.LogoutType;

/**
 * Stands in for the SDK's sign-in service (accounts, real-name and anti-addiction checks), the
 * login used when the game passes none. Nobody can sign in here: sign-in calls answer "not signed
 * in" through onLoginCallback, the other account calls through onResult (a session refresh
 * through its onFailure).
 */
public class DefaultLoginAdapter implements ILoginAdapter {
    public static final int NOT_SIGNED_IN = -1;
    private static final String NOT_SIGNED_IN_MSG = "not signed in";

    @Override
    public void login(Q1Callback callback) {
        callback.onLoginCallback(new LoginResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG, ""));
    }

    @Override
    public void logout(LogoutType logoutType, Q1Callback callback) {
        callback.onResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public void switchAccount(Q1Callback callback) {
        login(callback);
    }

    @Override
    public void register(Q1Callback callback) {
        login(callback);
    }

    @Override
    public void visitorUpgrade(Q1Callback callback) {
        login(callback);
    }

    @Override
    public void showUserCenter(Q1Callback callback) {
        callback.onResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public void authentication(Q1Callback callback) {
        callback.onResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public void showAddictionTip(Q1Callback callback) {
        callback.onResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public void exit(Q1Callback callback) {
        callback.onResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public void showChangeAccountPassword(Q1Callback callback) {
        callback.onResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public void showRegulatoryView(Q1PlatformEnum.RegulatoryType regulatoryType, Q1Callback callback) {
        callback.onResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public void refreshSession(InnerCallback<Object> callback) {
        callback.onFailure(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
    }

    @Override
    public int getIdAuth() {
        return 0;
    }

    @Override
    public int getRealNameStatus() {
        return 0;
    }

    @Override
    public boolean isVisitor() {
        return false;
    }
}

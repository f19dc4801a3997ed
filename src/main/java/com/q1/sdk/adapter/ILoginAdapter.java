/*
 * Contract for a game-supplied login flow that replaces the default one. The account operations
 * each report back through the Q1Callback they receive. refreshSession answers through an
 * InnerCallback instead, and the three getters answer synchronously about the current user's
 * state.
 */
package com.q1.sdk.adapter;

import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.LogoutType;

/**
 * 登录适配器: the game's own login, used instead of the default one. Each call answers through
 * the callback it is handed (sign-in results through onLoginCallback).
 */
public interface ILoginAdapter {
    void login(Q1Callback callback);

    /**
     * logoutType tells which kind of logout was asked for; the result still goes through the
     * callback.
     */
    void logout(LogoutType logoutType, Q1Callback callback);

    void switchAccount(Q1Callback callback);

    void register(Q1Callback callback);

    void visitorUpgrade(Q1Callback callback);

    void showUserCenter(Q1Callback callback);

    void authentication(Q1Callback callback);

    void showAddictionTip(Q1Callback callback);

    void exit(Q1Callback callback);

    void showChangeAccountPassword(Q1Callback callback);

    /**
     * The account service's regulatory views: SHOW_LOGOFF_PAGE, SHOW_SDK_AGE_VIEW and HIDE_SDK_AGE_VIEW.
     */
    void showRegulatoryView(Q1PlatformEnum.RegulatoryType regulatoryType, Q1Callback callback);

    /**
     * Renews the signed-in user's expired session; onSuccess once the user holds the new one.
     */
    void refreshSession(InnerCallback<Object> callback);

    /**
     * 实名认证状态; 0: not authenticated.
     */
    int getIdAuth();

    int getRealNameStatus();

    boolean isVisitor();
}

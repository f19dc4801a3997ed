/*
 * Every callback method the game must implement to receive SDK results, from init, login and
 * payment to binding, auth, share, upload and config.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.entity.UploadEntity;

/**
 * 游戏回调: every result the SDK hands back to the game.
 */
public interface Q1Callback {
    /**
     * sdk初始化结果
     */
    void onInit(int code, String msg);

    void onLoginCallback(LoginResult loginResult);

    void onSwitchAccountCallback();

    void onPaymentCallback(PaymentResult paymentResult);

    /**
     * Gives a verification code together with a status code.
     */
    void onUpdateTokenCallback(String verificationCode, int code);

    void onBindingCallback(BindingResult bindingResult);

    void onAuthCallback(AuthResult authResult);

    void onShareCallback(ThirdShareResult shareResult);

    void onChangPasswordLoginCallback(LoginResult loginResult);

    void onChangeEnvironment();

    void onAgreePriCallback(boolean isSuccess);

    void onUpLoadImageResult(int code, String msg, UploadEntity.ResultEntity data);

    /**
     * Two overloads share this name, and an implementation must provide both.
     */
    void onGetConfigCallback();

    void onGetConfigCallback(boolean success);

    void onResult(int code, String msg);
}

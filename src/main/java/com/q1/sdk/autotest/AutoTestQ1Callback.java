/*
 * Registers a Q1Callback with the game-config repository so that SDK results are recorded through
 * ApiTestingData, but only if the q1_auto_test preference is "1" when setCallback runs. Login,
 * payment and image-upload results are serialized to JSON with GsonUtils and stored as
 * callback-type entries; every other event is received and ignored. Because setSDKData checks the
 * same flag again, entries also stop once the flag is cleared after registration.
 */
package com.q1.sdk.autotest;

import android.util.Log;

import com.q1.common.util.GsonUtils;
import com.q1.common.util.SpUtils;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.entity.UploadEntity;

import java.util.HashMap;

/**
 * 设置回调
 */
public class AutoTestQ1Callback {
    public static void setCallback() {

        // When the flag is off, nothing is registered, so turning it on later has no effect until
        // setCallback runs again.
        if (!"1".equals(SpUtils.getString("q1_auto_test"))) {
            Log.d("TAG", "ApiTestingData.saveOrUpdateJsonToCache,没有开启自动化测试");
            return;
        }

        CacheFactory.obtainRepository(GameConfigRepository.class).addQ1Callback(new Q1Callback() {
            /**
             * sdk初始化结果
             */
            @Override
            public void onInit(int code, String msg) {

            }

            /**
             * 登录回调
             */
            @Override
            public void onLoginCallback(LoginResult loginResult) {
                // The serialized LoginResult has to come out as a JSON object, since setSDKData
                // parses it with new JSONObject and drops the entry otherwise; it is filed as
                // "login" under sort 2000.
                ApiTestingData.setSDKLoginDataCallback("login", GsonUtils.toJson(loginResult));
            }

            /**
             * 切换账号回调
             */
            @Override
            public void onSwitchAccountCallback() {

            }

            /**
             * 支付回调结果
             */
            @Override
            public void onPaymentCallback(PaymentResult paymentResult) {
                // Same path as login, filed as "pay" under sort 3000.
                ApiTestingData.setSDKPayDataCallback("pay", GsonUtils.toJson(paymentResult));
            }

            /**
             * 更新 token 回调结果
             */
            @Override
            public void onUpdateTokenCallback(String verificationCode, int code) {

            }

            /**
             * 绑定回调
             */
            @Override
            public void onBindingCallback(BindingResult bindingResult) {

            }

            /**
             * 授权回调
             */
            @Override
            public void onAuthCallback(AuthResult authResult) {

            }

            /**
             * 分享回调
             */
            @Override
            public void onShareCallback(ThirdShareResult shareResult) {

            }

            /**
             * 修改密码登录回调
             */
            @Override
            public void onChangPasswordLoginCallback(LoginResult loginResult) {

            }

            /**
             * 切换环境回调
             */
            @Override
            public void onChangeEnvironment() {

            }

            /**
             * 同意隐私协议回调
             */
            @Override
            public void onAgreePriCallback(boolean isSuccess) {

            }

            /**
             * 上传图片结果回调
             */
            @Override
            public void onUpLoadImageResult(int code, String msg, UploadEntity.ResultEntity data) {
                // Filed under the login sort, with the upload's code, message and data.
                HashMap<String, Object> params = new HashMap<>();
                // A map gathers the three separate arguments so that Gson produces one JSON object
                // with code, msg and data keys, which setSDKData can parse.
                params.put("code", code);
                params.put("msg", msg);
                params.put("data", data);
                ApiTestingData.setSDKLoginDataCallback("uploadImage", GsonUtils.toJson(params));
            }

            // Neither config overload nor onResult records anything.
            @Override
            public void onGetConfigCallback() {

            }

            @Override
            public void onGetConfigCallback(boolean success) {

            }

            @Override
            public void onResult(int code, String msg) {

            }


        });
    }
}

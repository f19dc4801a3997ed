/*
 * Decrypts an HTTP response body and then hands the plaintext to the string callback's JSON
 * parsing. The Builder sends both build() and builder() to buildEncrypt, so either entry point
 * yields this subclass. getResponse(Object) casts the body to String. Any decryption failure
 * reports code -2 to the callback and returns null before parsing.
 */
package com.q1.sdk.common.http;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class Q1EncryptResponseCallback<T> extends Q1StringResponseCallback {
    public static class Builder<T> extends Q1StringResponseCallback.Builder<T> {
        @Override
        public Q1BaseResponseCallback build() {
            return buildEncrypt();
        }

        @Override
        public Q1StringResponseCallback builder() {
            return buildEncrypt();
        }

        public Q1EncryptResponseCallback<T> buildEncrypt() {
            return new Q1EncryptResponseCallback<>(this);
        }
    }

    public Q1EncryptResponseCallback(Builder<T> builder) {
        super(builder);
    }

    @Override
    public Response getResponse(Object result) {
        return getResponse((String) result);
    }

    @Override
    public Response<String> getResponse(String result) {
        String decryptContent = "";
        try {
            // The key from getPidKey and the raw body go to desEncrypt, whose output is taken as
            // the plaintext JSON.
            decryptContent = AESHelper.desEncrypt(AESHelper.getPidKey(), result);
            Q1LogUtils.d(Q1Tag.Q1_HTTP, "解密成功：" + decryptContent);
            // An empty output counts as a failed decryption; a thrown exception takes the catch
            // path with its own message instead.
            if (TextUtils.isEmpty(decryptContent)) {
                if (callback != null) {
                    callback.onFailure(-2, "数据解密失败");
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(-2, "数据解析异常");
            }
            return null;
        }
        //由于内容需要解密，则将解密之后的content传过去进行基类解析
        return super.getResponse(decryptContent);
    }
}

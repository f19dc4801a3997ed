/*
 * Parses a plain JSON response body into a Response<String> by copying its result, errorCode,
 * code, message and data fields. An empty body or malformed JSON is reported to the callback with
 * CODE_PARSE_ERROR and yields null, so callers must treat null as already reported.
 */
package com.q1.sdk.common.http;

import android.text.TextUtils;

import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class Q1StringResponseCallback<T> extends Q1BaseResponseCallback {
    public static class Builder<T> extends BaseBuilder<T> {
        @Override
        public Q1BaseResponseCallback build() {
            return builder();
        }

        public Q1StringResponseCallback<T> builder() {
            return new Q1StringResponseCallback<>(this);
        }
    }

    public Q1StringResponseCallback(Builder<T> builder) {
        super(builder);
    }

    @Override
    public Response getResponse(Object result) {
        return getResponse((String) result);
    }

    public Response<String> getResponse(String content) {
        if (TextUtils.isEmpty(content)) {
            // A null or empty body is also raised to the SDK exception listener as an unknown
            // server exception before the callback fails.
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.SERVER, "Q1StringResponseCallback onSuccess result is empty");
            callback.onFailure(CODE_PARSE_ERROR, "Q1StringResponse result为空");
            return null;
        }
        Response<String> responseStr = new Response<>();
        try {
            // Missing keys fall back through opt* to "" for strings and 0 for ints. For example,
            // {"code":1,"data":{"a":2}} gives code 1, errorCode 0, result "" and data as the text
            // {"a":2}.
            JSONObject jsonObject = new JSONObject(content);
            responseStr.setResult(jsonObject.optString("result"));
            responseStr.setErrorCode(jsonObject.optInt("errorCode"));
            responseStr.setCode(jsonObject.optInt("code"));
            responseStr.setMessage(jsonObject.optString("message"));
            responseStr.setData(jsonObject.optString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(CODE_PARSE_ERROR, "Q1StringResponse 数据转换失败");
            return null;
        }
        return responseStr;
    }
}

/*
 * Each request gets one of these, built from a BaseBuilder that records its URL, method, loading
 * flag, view id, params and InnerCallback. HttpUtils calls onSuccess with the raw body, or
 * onFailure with a code. A subclass's getResponse decides how the body becomes a Response, and may
 * use toResponse for the common JSON envelope. With a null callback, the outcome is only logged
 * and then dropped.
 */
package com.q1.sdk.common.http;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

/**
 * Turns what HttpUtils reports into one InnerCallback result: the body goes through getResponse
 * (null means the failure was already told); code 0 is success and the data is parsed into the
 * callback's type; any other code, and a network or HTTP error, goes to onFailure.
 */
public abstract class Q1BaseResponseCallback<T> implements DefaultResponseCallback<T> {
    private static final int CODE_SUCCESS = 0;
    /**
     * The code the callback gets when the body is not a Response, or when its data cannot be
     * turned into the callback's type.
     */
    protected static final int CODE_PARSE_ERROR = -20000;

    protected final String url;
    protected final boolean showLoading;
    protected final String method;
    protected final String viewId;
    protected final Map<String, Object> params;
    /**
     * Unlike the other fields it is neither final nor generic. onSuccess, onFailure and toResponse
     * check it for null; toResult runs only after onSuccess has done that check.
     */
    protected InnerCallback callback;

    public Q1BaseResponseCallback(BaseBuilder<T> builder) {
        url = builder.url;
        showLoading = builder.showLoading;
        method = builder.method;
        viewId = builder.viewId;
        params = builder.params;
        callback = builder.callback;
    }

    public abstract Response getResponse(Object result);

    @Override
    public void onSuccess(String body) {
        Q1LogUtils.d(Q1Tag.Q1_HTTP, method + " " + url + " -> " + body);
        // getResponse runs before the callback check, so a body is parsed even when nobody
        // listens.
        Response response = getResponse(body);
        if (response == null || callback == null) {
            return;
        }
        if (response.getCode() != CODE_SUCCESS) {
            // A non-zero errorCode wins over code. Code 1 with errorCode 1002 gives
            // onFailure(1002, message), while code 1 with errorCode 0 gives onFailure(1, message).
            callback.onFailure(response.getErrorCode() != 0 ? response.getErrorCode() : response.getCode(), response.getMessage());
            return;
        }
        Object result;
        // Any RuntimeException from parsing, including one from ResponseParser, becomes a
        // CODE_PARSE_ERROR failure instead of being thrown out of onSuccess.
        try {
            result = toResult(response.getData());
        } catch (RuntimeException e) {
            callback.onFailure(CODE_PARSE_ERROR, "data does not fit the callback: " + e.getMessage());
            return;
        }
        // The server's message goes to the callback along with the data, even on success.
        callback.onSuccess(result, response.getMessage());
    }

    @Override
    public void onFailure(int code, String message) {
        Q1LogUtils.w(Q1Tag.Q1_HTTP, method + " " + url + " failed: " + code + " " + message);
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    /**
     * The body as a Response with its data kept as JSON; null, after telling the callback, when
     * the body is not a JSON object.
     */
    protected Response<JsonElement> toResponse(String body) {
        Response<JsonElement> response = null;
        // The data stays a JsonElement here, so toResult can later parse it into whatever type the
        // callback declares.
        try {
            response = GsonUtils.toBean(body, TypeToken.getParameterized(Response.class, JsonElement.class).getType());
        } catch (RuntimeException e) {
            Q1LogUtils.w(Q1Tag.Q1_HTTP, "not a response: " + e.getMessage());
        }
        // A null response, whether GsonUtils returned none or threw, is told to the callback once,
        // here. The caller then only gets null.
        if (response == null && callback != null) {
            callback.onFailure(CODE_PARSE_ERROR, "Q1Response 数据转换失败");
        }
        return response;
    }

    /**
     * A callback of String gets the data's text; any other type is parsed by ResponseParser.
     */
    private Object toResult(Object data) {
        // The callback's generic type is looked up from its class. When none is found, the data
        // goes to ResponseParser as well.
        ParameterizedType type = ResponseParser.getInstance().getSuperTypeRecursive(callback.getClass());
        if (type == null || type.getActualTypeArguments()[0] != String.class) {
            return ResponseParser.getInstance().parse(data, callback.getClass());
        }
        // Data that is not a JsonElement is passed through unchanged.
        if (!(data instanceof JsonElement)) {
            return data;
        }
        JsonElement element = (JsonElement) data;
        // JSON null gives null. A primitive gives its text: the string "abc" gives abc, and the
        // number 5 gives "5". An object or array gives its JSON text.
        return element.isJsonNull() ? null : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * Subclasses supply build(). The outer class reads these private fields directly, which Java
     * allows for a nested class. Each setter returns the builder so calls chain, and a field left
     * unset stays null or false.
     */
    public abstract static class BaseBuilder<T> {
        private String url;
        private boolean showLoading;
        private String method;
        private InnerCallback<T> callback;
        private String viewId;
        private Map<String, Object> params;

        public BaseBuilder<T> url(String url) {
            this.url = url;
            return this;
        }

        public BaseBuilder<T> showLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public BaseBuilder<T> method(String method) {
            this.method = method;
            return this;
        }

        public BaseBuilder<T> callback(InnerCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public BaseBuilder<T> viewId(String viewId) {
            this.viewId = viewId;
            return this;
        }

        public BaseBuilder<T> params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public abstract Q1BaseResponseCallback build();
    }
}

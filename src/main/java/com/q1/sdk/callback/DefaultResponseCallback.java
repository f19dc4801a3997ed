package com.q1.sdk.callback;

/**
 * What the HTTP client reports a request's outcome to: the response body on success, or a code
 * and message on failure.
 */
public interface DefaultResponseCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String msg);
}

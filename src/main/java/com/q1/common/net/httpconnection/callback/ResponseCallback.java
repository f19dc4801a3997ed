/*
 * Exactly one of the two methods runs per request: onSuccess only for status 200 to 299, even when
 * the body is empty.
 */
package com.q1.common.net.httpconnection.callback;

/**
 * Result of an HttpUtils request, delivered on the main looper: the body of a 2xx answer, or the
 * HTTP status (-1 when no answer came) with the error body or the exception's text.
 */
public interface ResponseCallback {
    void onSuccess(String body);

    void onFailure(int code, String message);
}

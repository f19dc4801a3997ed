package com.q1.sdk.callback;

import com.q1.common.net.httpconnection.callback.ResponseCallback;

/**
 * What the HTTP client reports a request's outcome to: the response body on success, or a code
 * and message on failure. T is the type the body is parsed into.
 */
public interface DefaultResponseCallback<T> extends ResponseCallback {
}

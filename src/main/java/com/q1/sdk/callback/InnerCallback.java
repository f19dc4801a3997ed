/*
 * Internal success or failure callback: a parsed result with the server message, or an error code
 * with its message.
 */
package com.q1.sdk.callback;

/**
 * The SDK's internal result callback. It must stay an interface: ResponseParser reads T from the
 * generic interface of the implementing class.
 */
public interface InnerCallback<T> {
    void onSuccess(T result, String msg);

    void onFailure(int code, String msg);
}

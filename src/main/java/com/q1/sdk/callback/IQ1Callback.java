/*
 * Generic result callback carrying either a typed result or an error code with its message.
 */
package com.q1.sdk.callback;

/**
 * A result of type T handed back to the game, or an error code and message.
 */
public interface IQ1Callback<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}

/*
 * Generic single-method callback invoked with each new value of type T.
 */
package com.q1.common.androidx.lifecycle;

/**
 * Receives the values of an observable channel.
 */
public interface Observer<T> {
    void onChanged(T t);
}

/*
 * Contract for a game-supplied payment flow taking the order parameters and the callback to answer
 * through.
 */
package com.q1.sdk.adapter;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.PayParams;

/**
 * 支付适配器: the game's own pay, used instead of the default one. The result goes to the
 * callback's onPaymentCallback.
 */
public interface IPayAdapter {
    void pay(PayParams payParams, Q1Callback callback);
}

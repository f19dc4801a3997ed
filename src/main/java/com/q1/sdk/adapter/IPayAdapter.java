package com.q1.sdk.adapter;

/**
 * 支付适配器: the game's own pay, used instead of the default one.
 */
public interface IPayAdapter {
}

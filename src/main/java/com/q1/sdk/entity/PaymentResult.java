package com.q1.sdk.entity;

/**
 * 支付结果.
 */
public class PaymentResult {
}

/*
 * Immutable result handed to onPaymentCallback. PluginManager stores sdkOrderId against the game's
 * orderNo, and tells the ad platforms, only when isSuccess holds.
 */
package com.q1.sdk.entity;

/**
 * 支付结果: code 0 and the billing service's order id when paid; otherwise its code and message.
 */
public class PaymentResult {
    private final int code;
    private final String msg;
    private final String sdkOrderId;

    public PaymentResult(int code, String msg, String sdkOrderId) {
        this.code = code;
        this.msg = msg;
        this.sdkOrderId = sdkOrderId;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSdkOrderId() {
        return sdkOrderId;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}

package com.q1.sdk.plugin.channel;

import com.q1.sdk.adapter.IPayAdapter;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.PaymentResult;

import java.util.UUID;

/**
 * Stands in for the billing service, the pay used when the game passes none. No payment can be
 * made here: each one answers unpaid, unless a test has called setPaid(true).
 */
public class DefaultPayAdapter implements IPayAdapter {
    public static final int UNPAID = -1;
    private static volatile boolean paid;

    /**
     * For tests only: whether the payments that follow are answered paid.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    public void pay(PayParams payParams, Q1Callback callback) {
        if (paid) {
            callback.onPaymentCallback(new PaymentResult(0, "paid " + payParams.orderNo, UUID.randomUUID().toString()));
        } else {
            callback.onPaymentCallback(new PaymentResult(UNPAID, "unpaid " + payParams.orderNo, ""));
        }
    }
}

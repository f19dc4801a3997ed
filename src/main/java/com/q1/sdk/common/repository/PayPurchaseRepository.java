/*
 * Holds the current payment's two order ids in memory. Both are "" until setPurchase, and each
 * call replaces them as a pair.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.common.repository.base.AbsRepository;

/**
 * The order of the payment in progress: the SDK's order id and the game's.
 */
public class PayPurchaseRepository extends AbsRepository {
    private String sdkOrderId = "";
    private String orderId = "";

    public void setPurchase(String sdkOrderId, String orderId) {
        this.sdkOrderId = sdkOrderId;
        this.orderId = orderId;
    }

    public String getSdkOrderId() {
        return sdkOrderId;
    }

    public String getOrderId() {
        return orderId;
    }
}

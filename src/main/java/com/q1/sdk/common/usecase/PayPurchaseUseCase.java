package com.q1.sdk.common.usecase;

import com.q1.sdk.common.usecase.interf.IUseCase;

/**
 * The amounts a payment is reported to the ad platforms as.
 */
public class PayPurchaseUseCase implements IUseCase {
    /**
     * The amount as one part: no split rule is configured. An amount below 0 stays below 0, which
     * the ad platforms are not told.
     */
    public double[] getPayNum(double payNum) {
        return new double[]{payNum};
    }
}

// Stand-in for the Google Play Billing library's purchase history query (reached by reflection from
// app.billing.PurchaseHistoryQuery): the builder keeps the product type it is given.
package com.android.billingclient.api;

public final class QueryPurchaseHistoryParams {
    public final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            // Play Billing's build throws when no product type was set; this one keeps null.
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}

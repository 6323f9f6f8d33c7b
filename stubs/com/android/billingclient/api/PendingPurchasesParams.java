// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Google Play Billing Library 8, not served here).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            return this;
        }

        /**
         * Never throws; the real build() needs enableOneTimeProducts first.
         */
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}

// Stand-in for com.android.billingclient.api.BillingFlowParams (Google Play Billing Library, not served here).
// The app fills it field by field through the minified library's names:
// a = product-details-params list built flag, b = subscription update params, c = product details params list,
// d = legacy SKU details list; Builder.a/.b, ProductDetailsParams(.Builder).a/.b = product details/offer token.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzbt;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean a;
    public SubscriptionUpdateParams b;
    public zzbt<ProductDetailsParams> c;
    public ArrayList<Object> d;

    public BillingFlowParams() {
    }

    public static final class Builder {
        public ArrayList<ProductDetailsParams> a;
        public SubscriptionUpdateParams.Builder b;

        public Builder() {
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;

            public Builder() {
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        public SubscriptionUpdateParams() {
        }

        public static final class Builder {
            public boolean a;

            public Builder() {
            }
        }
    }
}

// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing Library, not served here).
// Only a test builds one (from the product JSON Google Play sends); the stand-in BillingClient has no products of its own.
// Minified member names as the app calls them: a() = getOneTimePurchaseOfferDetails(), b = the parsed JSON,
// OneTimePurchaseOfferDetails.a/.b = formatted price/offer token, SubscriptionOfferDetails.a = offer token,
// PricingPhase.a = formatted price.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Play Billing Library's ProductDetails, this stub has no getName, getTitle or
 * getDescription. It reads only the product id, the type and the offers from the JSON.
 */
public final class ProductDetails {
    public final JSONObject b;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductDetails(String jsonString) throws JSONException {
        this.b = new JSONObject(jsonString);
        JSONObject oneTime = b.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOfferDetails = null;
        } else {
            this.subscriptionOfferDetails = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOfferDetails.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
        }
    }

    public String getProductId() {
        return b.optString("productId");
    }

    public String getProductType() {
        return b.optString("type");
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String a;
        public final String b;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.a = json.optString("formattedPrice");
            this.b = json.has("offerIdToken") ? json.optString("offerIdToken") : null;
        }
    }

    public static final class SubscriptionOfferDetails {
        public final String a;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            this.a = json.optString("offerIdToken");
            this.pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    pricingPhaseList.add(new PricingPhase(phases.getJSONObject(i)));
                }
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /**
     * The library's PricingPhase also reports the billing period, currency code and recurrence.
     * This stub keeps only the formatted price and the micros amount.
     */
    public static final class PricingPhase {
        public final String a;
        private final long priceAmountMicros;

        PricingPhase(JSONObject json) {
            this.a = json.optString("formattedPrice");
            this.priceAmountMicros = json.optLong("priceAmountMicros");
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }
    }
}

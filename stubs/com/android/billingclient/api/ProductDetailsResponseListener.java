// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Google Play Billing Library 8, not served here).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult);
}

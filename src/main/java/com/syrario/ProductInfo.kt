/*
 * Wraps one ProductDetails to expose its product id and a price string.
 */
package com.syrario

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

data class ProductInfo(
    val productDetails: ProductDetails,
) {
    val price: String get() {
        // For subscriptions, it takes the first offer's first pricing phase with a positive micros
        // amount, so zero-price phases are skipped. A null result becomes the text "null" through
        // toString.
        return if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val firstPricePhase = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                ?.firstOrNull { it.priceAmountMicros > 0 }
            firstPricePhase?.a
        } else {
            productDetails.a()?.a
        }.toString()
    }

    val productId: String get() {
        return productDetails.productId
    }
}

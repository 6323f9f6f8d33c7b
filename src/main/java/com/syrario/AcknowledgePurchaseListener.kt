package com.syrario

import com.android.billingclient.api.Purchase

/**
 * Both callbacks have empty defaults, so implementers override only what they need.
 */
interface AcknowledgePurchaseListener {
    fun onSuccessOfNonConsumable(purchase: Purchase) {}
    fun onUserCancelledOfNonConsumable(purchase: Purchase) {}
}

/*
 * Sends one acknowledgement request built from the purchase's token, and hands the client a
 * PurchaseCallbackHandler holding the manager, purchase and listener so the asynchronous answer
 * reaches them.
 */
package com.syrario

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Acknowledges one purchase; the result goes to [listener] through PurchaseCallbackHandler.
 */
internal class AcknowledgePurchaseJob(
    private val purchase: Purchase,
    private val billingClient: BillingClient,
    private val manager: BillingManager,
    private val listener: AcknowledgePurchaseListener
) {
    /**
     * Nothing is sent at construction; each call sends a new request with the same token.
     */
    fun subscribeAcknowledgePurchaseJson() {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params, PurchaseCallbackHandler(manager, purchase, listener))
    }
}

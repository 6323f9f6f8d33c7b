package com.syrario

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase

/**
 * Consumes the given purchase so that the item can be bought again.
 */
internal class ConsumePurchaseTask(private val purchase: Purchase,
                                   private val manager: BillingManager){
    /**
     * Suspends until consumePurchase returns. The result it returns is not inspected here.
     */
    suspend fun run() {
        // BillingClient.consumePurchase() must be called in order to be able an item to
        // be bought again.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        manager.billingClient.consumePurchase(consumeParams)
    }
}

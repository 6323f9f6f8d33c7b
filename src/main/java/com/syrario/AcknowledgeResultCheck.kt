/*
 * Turns the result of a purchase acknowledgement into a call on the given listener. OK reports
 * success, USER_CANCELED reports cancellation, and any other response code produces no callback.
 */
package com.syrario

import androidx.annotation.AnyThread
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal class AcknowledgeResultCheck
    @AnyThread
    constructor(
        private val purchase: Purchase,
        private val manager: BillingManager,
        private val listener: AcknowledgePurchaseListener
    ) {

    suspend fun run(result:BillingResult) {
        // PurchasesUpdateTask calls this on the main dispatcher, so the listener callbacks arrive
        // on the main thread.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                listener.onSuccessOfNonConsumable(purchase)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                listener.onUserCancelledOfNonConsumable(purchase)
            }
            else -> {
            }
        }
    }
}

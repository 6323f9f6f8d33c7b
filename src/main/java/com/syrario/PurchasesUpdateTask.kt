/*
 * Handles a purchase update from the billing client by mapping its response code to listener
 * callbacks. For OK with purchases, listeners are dismissed first. Each completed purchase is then
 * processed on the IO dispatcher. If its first product id is among the manager's extra product
 * ids, the purchase is consumed. If it is not yet acknowledged, an acknowledgement is sent, and
 * its result goes to AcknowledgeResultCheck on the main thread. Consume and acknowledge run in
 * separate coroutines, with no ordering between them.
 */
package com.syrario

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Task that is executed when Google Play notifies as there is something changed in purchases
 */
internal class PurchasesUpdateTask(var manager: BillingManager,
                                   private val result: BillingResult,
                                   private val purchases: MutableList<Purchase>?){
    suspend fun run() {
        // This is read once, and the same listeners collection serves whichever branch runs.
        val listeners=manager.listeners
        // Only an OK response needs purchases; with a null or empty list it changes nothing.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || !purchases.isNullOrEmpty()) {
            // For example, USER_CANCELED with a null list still reaches onRetry, while OK with an
            // empty list does nothing.
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    for (entity in listeners) {
                        // This is called synchronously on the caller's thread, before any purchase
                        // is processed.
                        entity.onDismiss()
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        purchases?.forEach {

                            Log.d("log_ConsumeParams", "billingResponseOk: $it")
                            // Purchases in a pending or any other non-purchased state are skipped
                            // entirely, so they are neither consumed nor acknowledged.
                            if (it.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                return@forEach
                            }
                            // Only the first product id is checked, so any further ids in a
                            // multi-product purchase are ignored.
                            val sku = it.skus.firstOrNull()
                            if (sku != null) {
                                val productId =
                                    manager.extraProductIds.firstOrNull { sku == it }
                                if (productId != null) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val consumeParams = ConsumeParams.newBuilder()
                                            .setPurchaseToken(it.purchaseToken)
                                            .build()
                                        Log.d("log_ConsumeParams", "consumePurchase: $sku")
                                        manager.billingClient.consumePurchase(consumeParams)
                                    }

                                }
                            }
                            // This check is independent of the consume step, so an extra product
                            // that is unacknowledged gets both a consume call and an acknowledge
                            // call.
                            val isAck = it.isAcknowledged
                            if (!isAck) {
                                val billingClient = manager.billingClient
                                // This is passed to AcknowledgeResultCheck and declares no members
                                // of its own.
                                val acknowledgePurchaseListener = object : AcknowledgePurchaseListener {
                                }
                                CoroutineScope(Dispatchers.IO).launch {
                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(it.purchaseToken)
                                        .build()
                                    // The callback form is used here, and its result is moved to
                                    // the main dispatcher before the check runs.
                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { ackResult ->
                                        CoroutineScope(Dispatchers.Main).launch {
                                            AcknowledgeResultCheck(it, manager, acknowledgePurchaseListener)
                                                .run(ackResult)
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Each remaining listed code maps to one listener method, and any code not listed
                // is ignored.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    for (entity in listeners) {
                        entity.onRetry()
                    }
                }
                BillingClient.BillingResponseCode.ERROR -> {
                    for (entity in listeners) {
                        entity.onLoadFinished()
                    }
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    for (entity in listeners) {
                        entity.onLoadStarted()
                    }
                }
                else -> {
                }
            }
        }
    }

}

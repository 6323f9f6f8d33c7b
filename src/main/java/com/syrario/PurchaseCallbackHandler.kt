/*
 * Handles two Play Billing responses for a BillingManager, and the meaning of payload and listener
 * depends on which response is expected. For an acknowledgement, payload is the Purchase and
 * listener is an AcknowledgePurchaseListener. For a purchase query, payload is the BillingClient
 * and listener is a QueryPurchaseListener. Acknowledgement results are checked by
 * AcknowledgeResultCheck on the main thread. Query results gather product ids and send each kept
 * purchase either to an acknowledgement job on the IO dispatcher or straight to
 * manager.handlePurchase.
 */
package com.syrario

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseCallbackHandler(
    val manager: BillingManager,
    val payload: Any?,
    val listener: Any?
) :
    PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val purchase = payload as Purchase
        val acknowledgeListener = listener as AcknowledgePurchaseListener
        Log.d("log_billing123", "acknowledgePurchaseParams thread: ${Thread.currentThread()}")
        CoroutineScope(Dispatchers.Main).launch {
            val job = AcknowledgeResultCheck(purchase, manager, acknowledgeListener)
            job.run(billingResult)
        }
        // Runs right after the launch without waiting for that coroutine, whatever the
        // billingResult.
        manager.handlePurchase(purchase)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        val billingClient = payload as BillingClient
        val queryPurchaseListener = listener as QueryPurchaseListener
        val listPurchases = arrayListOf<String>()
        // On any non-OK response the list is ignored, and an empty id list is still delivered
        // below.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in list) {
                // Purchases whose purchaseState reads 4 are skipped; a missing key defaults to 1,
                // so the purchase is kept.
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    listPurchases.addAll(purchase.skus)
                    // A missing acknowledged key defaults to true, so that purchase goes to
                    // handlePurchase rather than acknowledgement.
                    val isAknowlegde = purchase.c.optBoolean("acknowledged", true)

                    if (!isAknowlegde) {
                        // Both listener methods default to no-ops, so the job's outcome is not
                        // reported anywhere from here.
                        val acknowledgeCallback = object : AcknowledgePurchaseListener {}
                        CoroutineScope(Dispatchers.IO).launch {
                            val purchaseJson = AcknowledgePurchaseJob(
                                purchase,
                                billingClient,
                                manager,
                                acknowledgeCallback
                            )
                            purchaseJson.subscribeAcknowledgePurchaseJson()
                        }
                    } else {
                        manager.handlePurchase(purchase)
                    }
                }
            }
        }
        // Called synchronously, before any launched acknowledgement job finishes; ids repeat when
        // several kept purchases share a product.
        queryPurchaseListener.onPurchasesLoaded(listPurchases)
    }

}

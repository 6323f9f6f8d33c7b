/*
 * Adapts Play Billing callbacks to an untyped listener whose runtime type must match the callback
 * that fires. Product-detail results need a QueryProductsListener, and purchase updates need a
 * BillingManager; otherwise the cast throws ClassCastException. Purchase updates are passed to a
 * PurchasesUpdateTask that runs on the main thread.
 */
package com.syrario

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingResponseRouter(
    val listener: Any?
) : PurchasesUpdatedListener, ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryResult: QueryProductDetailsResult
    ) {
        (listener as QueryProductsListener).onQueryResult(queryResult.productDetailsList)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val manager = listener as BillingManager
        // billingResult and list are passed through unchanged; the response code is not checked
        // here.
        CoroutineScope(Dispatchers.Main).launch {
            val job = PurchasesUpdateTask(manager, billingResult, list)
            job.run()
        }

    }

}

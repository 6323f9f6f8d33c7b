/*
 * Reacts to the billing client's connection events on behalf of a BillingManager. After a
 * successful setup it clears the manager's loaded data and loads product details in the background
 * as a chain. In-app ids are queried first, and subscription ids only once that answer arrives.
 * Both results go into one list, which is stored in the manager and then given to every listener
 * on the main thread. Purchases are requested at the same time, without waiting for the product
 * chain. A failed setup marks products and purchases as LOAD_FAILED and gives listeners an empty
 * product list.
 */
package com.syrario

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingSetupListener(private val manager:BillingManager) : BillingClientStateListener {


    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // This is cleared before the response code is checked, so the flag is false whichever
        // branch runs.
        manager.isConnecting=false
        val responseCode: Int = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            manager.clearLoadedData()

            CoroutineScope(Dispatchers.IO).launch {
                // In-app products are queried first, then subscriptions; listeners get both together
                fun queryProductDetailsAsync() {
                    manager.productsState = BillingManager.QueryProductsState.LOADING
                    val items: MutableList<ProductInfo> = mutableListOf()
                    val inappIds = mutableListOf<String>()
                    // For example, productIds [a, b] and extraProductIds [c] give one INAPP query
                    // for [a, b, c].
                    inappIds.addAll(manager.productIds)
                    inappIds.addAll(manager.extraProductIds)

                    manager.queryProductDetailsAsync(
                        manager.billingClient,
                        BillingClient.ProductType.INAPP,
                        inappIds,
                        object : QueryProductsListener {
                            override fun onQueryResult(data: List<ProductDetails>) {
                                data.iterator().forEach {
                                    items.add(ProductInfo(it))
                                }
                                manager.queryProductDetailsAsync(
                                    manager.billingClient,
                                    BillingClient.ProductType.SUBS,
                                    manager.subscriptionIds,
                                    object : QueryProductsListener {
                                        override fun onQueryResult(data: List<ProductDetails>) {
                                            data.iterator().forEach {
                                                items.add(ProductInfo(it))
                                            }
                                            // Only these two callbacks write to items, and they
                                            // run in sequence. The manager receives this same list
                                            // instance, not a copy.
                                            manager.productInfos =items
                                            manager.productsState =
                                                BillingManager.QueryProductsState.LOADED
                                            // The product state is already LOADED before the
                                            // listeners are told on the main thread.
                                            CoroutineScope(Dispatchers.Main).launch {
                                                for (entity in manager.listeners) {
                                                    entity.onProductDetailsLoaded(items)
                                                }
                                            }
                                        }
                                    })


                            }
                        })
                }
                queryProductDetailsAsync()

            }
            // This runs right after the coroutine is launched, so purchase loading overlaps the
            // product query instead of following it.
            manager.queryPurchases()

        } else { //BillingResponseCode is not OK
            manager.productsState = BillingManager.QueryProductsState.LOAD_FAILED
            manager.purchasesState = BillingManager.QueryPurchaseState.LOAD_FAILED
            CoroutineScope(Dispatchers.Main).launch {
                for (entity in manager.listeners) {
                    // Only the product callback is made here; listeners get no onPurchasesLoaded
                    // call on failure.
                    entity.onProductDetailsLoaded(emptyList())
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // This only clears the connecting flag. Nothing here reconnects or changes the load
        // states.
        manager.isConnecting=false
    }

}

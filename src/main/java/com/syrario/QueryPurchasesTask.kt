/*
 * Loads the user's owned purchases as strings in two chained queries: in-app first, then
 * subscriptions only after the in-app result arrives. Both results are appended to one list. The
 * manager's purchase state moves from LOADING to LOADED, and the list is stored and then passed to
 * every listener on the main thread.
 */
package com.syrario

import android.util.Log
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Queries in-app and subscription purchases, stores them in the [BillingManager]
 * and notifies its listeners.
 */
internal class QueryPurchasesTask(private val manager: BillingManager){

    suspend fun run() {
        // If either query's callback never fires, the state stays LOADING and the listeners are
        // never called.
        manager.purchasesState = BillingManager.QueryPurchaseState.LOADING
        val list=arrayListOf<String>()

            manager.queryPurchasesAsync(manager.billingClient, BillingClient.ProductType.INAPP,
                object:QueryPurchaseListener{
                    override fun onPurchasesLoaded(data: ArrayList<String>) {
                        list.addAll(data)
                        manager.queryPurchasesAsync(manager.billingClient, BillingClient.ProductType.SUBS,
                            object:QueryPurchaseListener{
                                override fun onPurchasesLoaded(data: ArrayList<String>) {
                                    list.addAll(data)
                                    // The manager and the listeners receive the same list
                                    // instance.
                                    manager.purchases = list
                                    manager.purchasesState= BillingManager.QueryPurchaseState.LOADED
                                    Log.d("log_billing123", "queryPurchases thread: ${Thread.currentThread()}")
                                    CoroutineScope(Dispatchers.Main).launch {
                                        for (entity in manager.listeners) {
                                            entity.onPurchasesLoaded(list)
                                        }
                                    }

                                }
                            })
                    }
                })

    }

}

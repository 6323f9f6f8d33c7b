/*
 * Wraps one BillingClient built with BillingResponseRouter as its purchase listener and with
 * pending one-time purchases enabled, and starts its connection through BillingSetupListener from
 * init. The query helpers turn ids and a product type into request params and pass callbacks that
 * carry either this manager or a caller's listener. Results are kept in productInfos and
 * purchases, while three volatile fields let other threads read connection and load progress.
 */
package com.syrario

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Owns the BillingClient and the loaded products and purchases. In-app products are
 * [productIds] plus the consumable [extraProductIds]; subscriptions are [subscriptionIds].
 * Connecting starts at construction; listeners hear the results on the main thread.
 */
class BillingManager(
    context: Context,
    val productIds: List<String>,
    val subscriptionIds: List<String>,
    val extraProductIds: List<String>
) {
    enum class QueryProductsState { LOADING, LOADED, LOAD_FAILED }

    enum class QueryPurchaseState { LOADING, LOADED, LOAD_FAILED }

    /**
     * Copy-on-write, so an iteration sees a snapshot and is not disturbed by a concurrent add or
     * remove.
     */
    val listeners = CopyOnWriteArrayList<BillingListener>()
    private var billingListener: BillingListener? = null

    @Volatile
    var isConnecting = false

    @Volatile
    var productsState = QueryProductsState.LOADING

    @Volatile
    var purchasesState = QueryPurchaseState.LOADING

    var productInfos: MutableList<ProductInfo> = mutableListOf()

    /**
     * Product ids of the owned purchases.
     */
    var purchases: MutableList<String> = mutableListOf()

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(BillingResponseRouter(this))
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * This block follows the billingClient declaration, so connect() sees a built client; Kotlin
     * runs initializers in text order, and above it startConnection would meet null.
     */
    init {
        connect()
    }

    fun addListener(listener: BillingListener) {
        // A listener already in the list, compared with equals, is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Replaces the listener set by an earlier call; listeners added with addListener stay.
     */
    fun setBillingListener(listener: BillingListener) {
        billingListener?.let { listeners.remove(it) }
        billingListener = listener
        addListener(listener)
    }

    fun connect() {
        // Later calls return at once while isConnecting is true, so this method starts at most one
        // connection until the flag is cleared.
        if (isConnecting) return
        isConnecting = true
        billingClient.startConnection(BillingSetupListener(this))
    }

    fun clearLoadedData() {
        // New lists are assigned instead of clearing the old ones, so a caller still holding a
        // previous list keeps its contents.
        productInfos = mutableListOf()
        purchases = mutableListOf()
    }

    fun queryProductDetailsAsync(
        client: BillingClient,
        productType: String,
        ids: List<String>,
        listener: QueryProductsListener
    ) {
        // Each id becomes one Product of the same productType; an empty ids list gives an empty
        // product list.
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The callback wraps the listener passed in, not this manager.
        client.queryProductDetailsAsync(params, BillingResponseRouter(listener))
    }

    fun queryPurchasesAsync(client: BillingClient, productType: String, listener: QueryPurchaseListener) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        client.queryPurchasesAsync(params, PurchaseCallbackHandler(this, client, listener))
    }

    fun queryPurchases() {
        // Each call launches a new coroutine on the IO dispatcher in a fresh scope, so the task
        // runs off the caller's thread and overlapping calls run their tasks at the same time.
        CoroutineScope(Dispatchers.IO).launch {
            QueryPurchasesTask(this@BillingManager).run()
        }
    }

    /**
     * Records the products of an acknowledged purchase as owned.
     */
    fun handlePurchase(purchase: Purchase) {
        // Only new product ids are added: handling the same purchase twice leaves one entry per
        // id, while a purchase of two products adds two.
        purchase.skus.forEach {
            if (!purchases.contains(it)) {
                purchases.add(it)
            }
        }
    }
}

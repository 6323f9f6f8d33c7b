package com.syrario

import com.android.billingclient.api.ProductDetails

/**
 * Every method has an empty default, so implementers override only what they need.
 */
interface BillingListener {
    fun onRetry() {}
    fun onDismiss() {}
    fun onLoadStarted() {}
    fun onLoadFinished() {}
    fun onProductDetailsLoaded(listProductDetails: MutableList<ProductDetails>) {}
    fun onPurchasesLoaded(listPurchases: ArrayList<String>) {}
}

/*
 * Billing load and UI events, each with an empty default body, so implementers override only the
 * events they handle.
 */
package com.syrario

interface BillingListener {
    fun onRetry() {}
    fun onDismiss() {}
    fun onLoadStarted() {}
    fun onLoadFinished() {}
    fun onProductDetailsLoaded(listProductDetails: List<ProductInfo>) {}
    fun onPurchasesLoaded(listPurchases: ArrayList<String>) {}
}

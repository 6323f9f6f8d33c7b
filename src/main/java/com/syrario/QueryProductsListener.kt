/*
 * Callback that hands one product query's details back to the code that started it.
 */
package com.syrario

import com.android.billingclient.api.ProductDetails

/**
 * Receives the product details of one query; an empty list when nothing was found or the query
 * failed.
 */
interface QueryProductsListener {
    fun onQueryResult(data: List<ProductDetails>)
}

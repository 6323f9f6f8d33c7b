/*
 * Callback that hands the product ids of one purchase query back to its caller.
 */
package com.syrario

/**
 * Receives the product ids of the purchases of one query; an empty list when the query failed.
 */
interface QueryPurchaseListener {
    fun onPurchasesLoaded(listPurchases: ArrayList<String>)
}

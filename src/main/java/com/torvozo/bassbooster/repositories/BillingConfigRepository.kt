/*
 * Defines the billing and remote-config contract: product details, purchase status and purchases
 * are handed out as MutableLiveData for callers to observe, alongside calls to connect, purchase,
 * store VIP state and copy remote settings.
 */
package com.torvozo.bassbooster.repositories

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrario.ProductInfo

interface BillingConfigRepository {
    fun applyRemoteConfig(firebase: FirebaseRemoteConfig)
    fun getProductDetails(): MutableLiveData<List<ProductInfo>>
    fun getPurchaseStatus(): MutableLiveData<Any>
    fun launchPurchaseFlow(activity: Activity, productId: String)
    fun getPurchases(): MutableLiveData<ArrayList<Any>>
    fun disconnect()
    fun reconnect()
    fun setVip(isUnlock: Boolean)
}

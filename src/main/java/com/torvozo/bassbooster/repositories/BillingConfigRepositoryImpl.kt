/*
 * Connects BillingManager callbacks to LiveData and shared preferences, and copies Firebase Remote
 * Config values into ad preferences. At construction one listener is registered, and each callback
 * posts a status, product list or purchase list, and may switch VIP through setVip, which writes
 * the flag to both SharePref and AdsSharedPref. launchPurchaseFlow finds a ProductInfo by id,
 * fills BillingFlowParams field by field and passes them to billingManager's billingClient.
 * Failures before launch call onLoadFinished on every registered listener, so callers watch
 * getPurchaseStatus() for the outcome.
 */
package com.torvozo.bassbooster.repositories

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.android.gms.internal.play_billing.zzbt
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldatia.ads.AdsSharedPref
import com.syrario.BillingListener
import com.syrario.BillingManager
import com.syrario.ProductInfo
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.premium.constants.BillingError
import com.torvozo.bassbooster.ui.premium.constants.BillingSuccess
import com.torvozo.bassbooster.ui.premium.constants.ItemAlreadyOwned
import com.torvozo.bassbooster.ui.premium.constants.UserCancel

class BillingConfigRepositoryImpl(    private val sharePref: SharePref,
                                      private val adsSharePref: AdsSharedPref,
                                      private val billingManager: BillingManager
) : BillingConfigRepository {
    /**
     * The getters return these same instances, and the listener fills them with postValue, which
     * may run on any thread; when several posts land before the main thread runs, observers only
     * see the last one.
     */
    private val productDetailsLiveData = MutableLiveData<List<ProductInfo>>()
    private val purchasesLiveData = MutableLiveData<ArrayList<Any>>()

    /**
     * Holds differing status objects (ItemAlreadyOwned, BillingError, UserCancel or a new
     * BillingSuccess() each time), so observers must check what they receive.
     */
    private val purchaseStatusLiveData = MutableLiveData<Any>()

    /**
     * One listener is added per instance and this class never removes it, so two instances make
     * every callback post and write preferences twice.
     */
    init {
        billingManager.addListener(object : BillingListener {
            override fun onPurchasesLoaded(listPurchases: ArrayList<String>) {
                // The String list is copied into an ArrayList<Any> to fit the LiveData type; VIP
                // then follows whether any purchase exists, e.g. an empty list calls setVip(false)
                // and sets both stored flags to false.
                getPurchases().postValue(ArrayList<Any>(listPurchases))
                setVip(listPurchases.isNotEmpty())
            }

            override fun onLoadStarted() {
                purchaseStatusLiveData.postValue(ItemAlreadyOwned)
                setVip(true)
            }

            override fun onProductDetailsLoaded(listProductDetails: List<ProductInfo>) {
                productDetailsLiveData.postValue(listProductDetails)
            }

            // Every failure path in launchPurchaseFlow arrives here, so an unknown product or a
            // subscription without offers shows up as BillingError.
            override fun onLoadFinished() {
                purchaseStatusLiveData.postValue(BillingError)
            }

            override fun onRetry() {
                purchaseStatusLiveData.postValue(UserCancel)
            }

            // VIP is switched on before purchases are re-queried; an empty list reported later
            // through onPurchasesLoaded would switch it off again.
            override fun onDismiss() {
                setVip(true)
                purchaseStatusLiveData.postValue(BillingSuccess())
                billingManager.queryPurchases()
            }
        })
    }


    override fun disconnect() {
        billingManager.connect()
    }

    override fun getProductDetails(): MutableLiveData<List<ProductInfo>> {
        return productDetailsLiveData
    }

    override fun getPurchaseStatus(): MutableLiveData<Any> {
        return purchaseStatusLiveData
    }

    override fun reconnect() {
        billingManager.connect()
    }

    /**
     * Firebase getters return only activated values, so a fetch must be activated before this
     * runs; an absent key yields the in-app default or, without one, 0 or false, which overwrites
     * the stored value. Some stored names differ from remote ones, e.g. native_walkthrough_1 is
     * saved as SHOULD_SHOW_NATIVE_WALKTHROUGH_1, so readers must use the stored name.
     */
    override fun applyRemoteConfig(firebase: FirebaseRemoteConfig) {

        adsSharePref.getEditor().putLong("INTER_SHOW_GAP", firebase.getLong("inter_show_gap")).apply()
        // toInt() keeps only the low 32 bits: 5 stays 5, but 4294967301 also becomes 5.
        adsSharePref.getEditor().putInt("MAX_NATIVE_LOAD_ONE_TIME",firebase.getLong("max_native_load_one_time").toInt()
        ).apply()

        adsSharePref.getEditor().putLong("FROM_DISMISS_TO_SHOW_GAP",firebase.getLong("from_dismiss_to_show_gap")
        ).apply()

        adsSharePref.getEditor().putBoolean("SHOULD_SHOW_NATIVE_AD", firebase.getBoolean("should_show_native_ad")
        ).apply()
        adsSharePref.getEditor().putBoolean("SHOULD_SHOW_NATIVE_WALKTHROUGH_1", firebase.getBoolean("native_walkthrough_1")
        ).apply()
        adsSharePref.getEditor().putBoolean("SHOULD_SHOW_NATIVE_WALKTHROUGH_2", firebase.getBoolean("native_walkthrough_2")
        ).apply()
        adsSharePref.getEditor().putBoolean("SHOULD_SHOW_NATIVE_WALKTHROUGH_3", firebase.getBoolean("native_walkthrough_3")
        ).apply()
        adsSharePref.getEditor().putBoolean("NATIVE_MAIN_VOLUME",firebase.getBoolean("native_main_volume")
        ).apply()
        adsSharePref.getEditor().putBoolean("MAIN_USING_INTER_TAB",firebase.getBoolean("main_using_inter_tab")
        ).apply()

        adsSharePref.getEditor().putBoolean("REDIRECT_IS_SHOW_DIALOG", firebase.getBoolean("redirect_is_show_dialog")
        ).apply()
        adsSharePref.getEditor().putString("REDIRECT_APP_ID", firebase.getString("redirect_app_id")
        ).apply()
        adsSharePref.getEditor().putString("REDIRECT_APP_TITLE", firebase.getString("redirect_app_title")
        ).apply()
        adsSharePref.getEditor().putString("REDIRECT_APP_MESS", firebase.getString("redirect_app_mess")
        ).apply()
        adsSharePref.getEditor().putString("REDIRECT_APP_CTA", firebase.getString("redirect_app_cta")
        ).apply()
        adsSharePref.getEditor().putBoolean("REDIRECT_APP_CLOSE", firebase.getBoolean("redirect_app_close")
        ).apply()

        adsSharePref.getEditor().putBoolean("noti_button_access_app", firebase.getBoolean("noti_button_access_app")
        ).apply()
        adsSharePref.getEditor().putString("open_splash_when_close_app", firebase.getString("open_splash_when_close_app")
        ).apply()
    adsSharePref.getEditor().putBoolean("is_show_native_laguage",firebase.getBoolean("is_show_native_laguage")
        ).apply()
        adsSharePref.getEditor().putBoolean("is_show_inter_splash",firebase.getBoolean("is_show_inter_splash")
        ).apply()
        adsSharePref.getEditor().putBoolean("is_show_banner",firebase.getBoolean("is_show_banner")
        ).apply()
        adsSharePref.getEditor().putBoolean("enable_banner_collapsible",firebase.getBoolean("enable_banner_collapsible")
        ).apply()
        adsSharePref.getEditor().putBoolean("is_show_inter",firebase.getBoolean("is_show_inter")
        ).apply()
        adsSharePref.getEditor().putBoolean("is_show_open_app",firebase.getBoolean("is_show_open_app")
        ).apply()
        adsSharePref.getEditor().putLong("inter_n_open_gap", firebase.getLong("inter_n_open_gap")
        ).apply()
        adsSharePref.getEditor().putLong("open_n_open_gap", firebase.getLong("open_n_open_gap")
        ).apply()

    }

    /**
     * The same flag goes to two stores, SharePref under the connect_vip string resource and
     * AdsSharedPref under IS_ADS_UNLOCKED, and both are rewritten on every call.
     */
    override fun setVip(isUnlock: Boolean) {
        Log.d("log_purchase111", "SharedPref set vip: $isUnlock ")
        sharePref.editor.putBoolean(sharePref.context.getString(R.string.connect_vip),isUnlock ).apply()
        adsSharePref.getEditor().putBoolean("IS_ADS_UNLOCKED", isUnlock).apply()
    }

    override fun getPurchases(): MutableLiveData<ArrayList<Any>> {
        return purchasesLiveData
    }

    /**
     * An id missing from billingManager.productInfos, or a subscription with no offer, notifies
     * listeners through onLoadFinished, while an empty offer token throws instead.
     */
    override fun launchPurchaseFlow(activity: Activity, productId: String) {
        val listListeners = billingManager.listeners
        // Matching is by exact productId; with duplicate ids the first entry wins.
        val productInfo = billingManager.productInfos.firstOrNull {  it.productId == productId }
        if (productInfo != null) {
            val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.Builder()

            // The builder's a holds the ProductDetails; the check before building throws
            // NullPointerException if it is still null.
            productDetailsParamsBuilder.a = productInfo.productDetails

            val productDetail = productInfo.productDetails
            // When productDetail.a() and its b are both non-null, that b is copied into the
            // builder's b; for subscriptions the offer token then replaces it.
            if (productDetail.a() != null && productDetail.a()!!.b != null) {
                productDetailsParamsBuilder.b = productDetail.a()!!.b!!
            }

            // Only the first entry of subscriptionOfferDetails is used; a null or empty list ends
            // the attempt through onLoadFinished rather than throwing.
            if (productDetail.productType == BillingClient.ProductType.SUBS) {
                val offerToken = productDetail.subscriptionOfferDetails?.let { offerDetails ->
                    if (offerDetails.isNotEmpty()) {
                        offerDetails[0].a
                    } else null
                }

                if (offerToken == null) {
                    listListeners.forEach {
                        it.onLoadFinished()
                    }
                    return
                }

                // A token that exists but is empty throws IllegalArgumentException, which is not
                // caught here and reaches the caller.
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }

                productDetailsParamsBuilder.b = offerToken
            }

            val billingClient = billingManager.billingClient

            val flowParamsBuilder = BillingFlowParams.Builder()
            // This flag must stay true: with the fixed values computed below, the second check
            // throws exactly when it is false.
            flowParamsBuilder.b = BillingFlowParams.SubscriptionUpdateParams.Builder().apply {
                a = true
            }

            if (productDetailsParamsBuilder.a == null) {
                throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            }
            // With this single-element list, neither the emptiness check nor the null check below
            // can fire.
            val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams(productDetailsParamsBuilder))

            flowParamsBuilder.a = ArrayList(productDetailsParamsList)
            val builderList = flowParamsBuilder.a

            val containsEmptyProduct = builderList.isEmpty()
            if (containsEmptyProduct) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            for (params in builderList) {
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }

            val result = BillingFlowParams()
            // True only when optString("packageName") on the first entry's a.b is non-empty;
            // containsEmptyProduct is already false by this point.
            result.a =
                (!containsEmptyProduct && !builderList[0].a.b.optString("packageName").isEmpty())
            val updateParamsBuilder = flowParamsBuilder.b

            // TextUtils.isEmpty(null) returns true, so isNeedsOldSkuPurchaseInfo is false and
            // isNeedsSubscriptionReplaceParams is true; the first branch below cannot be taken and
            // the second depends only on updateParamsBuilder.a.
            val isNeedsOldSkuPurchaseInfo =
                !TextUtils.isEmpty(null) ||
                        !TextUtils.isEmpty(null)

            val isNeedsSubscriptionReplaceParams = TextUtils.isEmpty(null)

            if (isNeedsOldSkuPurchaseInfo && !isNeedsSubscriptionReplaceParams) {
                throw IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) " +
                            "or original external transaction id, not both."
                )
            } else if (!updateParamsBuilder.a && !isNeedsOldSkuPurchaseInfo
                && isNeedsSubscriptionReplaceParams
            ) {
                throw IllegalArgumentException(
                    "Old SKU purchase information(token/id) " +
                            "or original external transaction id must be provided."
                )
            }
            // b gets a new SubscriptionUpdateParams and d an empty list, while c is set from
            // zzbt.p applied to builderList.
            result.b = BillingFlowParams.SubscriptionUpdateParams()
            result.d = ArrayList()
            result.c = zzbt.p(builderList)
            // Whatever launchBillingFlow returns is discarded, so progress shows only through the
            // LiveData the listener posts.
            billingClient.launchBillingFlow(activity, result)
        } else {
            listListeners.forEach {
                it.onLoadFinished()
            }
        }
    }
}

/*
 * Process-wide ad state shared by banner and interstitial code: whether a full-screen ad is up,
 * the last dismissal times, and one paid-event listener.
 */
package com.soldatia.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

object Configs {
    var isShowingAd: Boolean = false

    var lastAdShownTime = 0L
    var lastInterstitialShowTime = 0L

    var adValueListener: ((AdValue, AdapterResponseInfo?) -> Unit)? = null

    /**
     * Does nothing while no listener is set.
     */
    fun dispatchAdValue(adValue: AdValue, responseInfo: AdapterResponseInfo?) {
        adValueListener?.invoke(adValue, responseInfo)
    }
}

/*
 * Writes an interstitial load result back into its manager's state.
 */
package com.soldatia.ads.interstitial_ad.admob_ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.soldatia.ads.Configs
import kotlin.math.min

class InterstitialLoadCallback(private val manager: AdmobInterstitialManager) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Clearing the flag lets a later loadAd call run. On repeated failures the delay goes 0,
        // 5000, 10000, 20000, 40000, then stays at 40000.
        manager.isLoading = false
        // Exponential backoff: 5s, doubling up to 40s
        manager.retryDelay = if (manager.retryDelay == 0) 5_000 else min(manager.retryDelay * 2, 40_000)
        manager.lastFailedLoadTime = System.currentTimeMillis()
    }

    /**
     * Success resets the backoff, so the next failure starts again at 5000 ms. It also sends this
     * ad's paid events to Configs.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.interstitialAd = ad
        manager.retryDelay = 0
        manager.isLoading = false
        manager.lastFailedLoadTime = 0L
        ad.setOnPaidEventListener { adValue ->
            Configs.dispatchAdValue(adValue, ad.responseInfo.loadedAdapterResponseInfo)
        }
    }
}

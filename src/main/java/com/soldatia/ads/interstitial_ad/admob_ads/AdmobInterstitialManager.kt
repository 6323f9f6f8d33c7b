/*
 * Loads one AdMob interstitial at a time into interstitialAd, where helpers take it to show it.
 * InterstitialLoadCallback writes the result, loading flag and retry delay back into this manager.
 */
package com.soldatia.ads.interstitial_ad.admob_ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.GoogleMobileAdsConsentManager
import com.soldatia.ads.interstitial_ad.BaseInterstitialManager

class AdmobInterstitialManager(context: Context, adsSharedPref: AdsSharedPref) :
    BaseInterstitialManager(context, adsSharedPref) {

    private val adUnitId = "ca-app-pub-0000000000000000/0000000000"
    var interstitialAd: InterstitialAd? = null

    /**
     * Returns early when ads are unlocked, a load is running, consent forbids requests or an ad is
     * already cached. Otherwise it loads only once retryDelay ms have passed since the last
     * failure. Example: a failure at time t with a delay of 10000 means a call at t + 6000 does
     * nothing.
     */
    fun loadAd() {
        if (adsSharedPref.isAdsUnlocked) return
        if (isLoading) return
        if (!GoogleMobileAdsConsentManager.getInstance(context).consentInformation.canRequestAds()) return
        if (interstitialAd != null) return
        if (System.currentTimeMillis() - lastFailedLoadTime >= retryDelay) {
            isLoading = true
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this)
            )
        }
    }
}

/*
 * Loads AdMob native ads into a shared AdmobNativeAdHolder cache and manages that holder's fetched
 * listeners. load checks the stored flags and the holder's state, then starts one batch request
 * sized to fill the cache. The holder's native-ad listener and an AdmobNativeAdLoadListener built
 * on the holder receive the results.
 */
package com.soldatia.ads.native_ad

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.soldatia.ads.GoogleMobileAdsConsentManager
import com.torvozo.bassbooster.di.AdsEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.soldatia.ads.native_ad.admob_ads.AdmobNativeAdHolder
import com.soldatia.ads.native_ad.admob_ads.AdmobNativeAdLoadListener

class AdmobNativeHelper(private val nativeHolder: AdmobNativeAdHolder) : NativeAdHelper {

    /**
     * Listeners live in the holder's shared list rather than in this helper, so each must be
     * removed through removeListener.
     */
    override fun addListener(onNativeAdFetchedListener: OnNativeAdFetchedListener) {
        nativeHolder.listeners.add(onNativeAdFetchedListener)
    }

    override fun removeListener(onNativeAdFetchedListener: OnNativeAdFetchedListener) {
        nativeHolder.listeners.remove(onNativeAdFetchedListener)
    }

    override fun load() {
        val nativeAds = nativeHolder.nativeAds
        // Debug logging only; it does not affect the decision below.
        Log.d("log_native_ad", "load")
        Log.d(
            "log_test_123",
            "shouldShowNativeAd: ${
                nativeHolder.adsSharedPref.sharedPrefs.getBoolean(
                    "SHOULD_SHOW_NATIVE_AD",
                    true
                )
            }"
        )
        // All must hold: SHOULD_SHOW_NATIVE_AD on (default true), ads not unlocked, no load
        // running, consent allows requests, fewer cached ads than MAX_NATIVE_LOAD_ONE_TIME
        // (default 2), and at least loadInterval ms since lastLoadTime.
        if (nativeHolder.adsSharedPref.sharedPrefs.getBoolean(
                "SHOULD_SHOW_NATIVE_AD",
                true
            ) &&
            !nativeHolder.adsSharedPref.isAdsUnlocked &&
            !nativeHolder.isLoading &&
            GoogleMobileAdsConsentManager.getInstance(nativeHolder.context)
                .consentInformation.canRequestAds() &&
            nativeAds.size < nativeHolder.adsSharedPref.sharedPrefs.getInt(
                "MAX_NATIVE_LOAD_ONE_TIME",
                2
            ) &&
            System.currentTimeMillis() - nativeHolder.lastLoadTime >= nativeHolder.loadInterval
        ) {
            // Set before the request, so a call made while it runs is skipped.
            nativeHolder.isLoading = true
            // Example: with the default limit of 2 and one ad cached, the batch asks for 2 - 1 = 1
            // ad. The size check above keeps this count at 1 or more.
            val adLoader = AdLoader.Builder(nativeHolder.context, nativeHolder.adUnitId)
                .forNativeAd(nativeHolder.onUnifiedNativeAdLoadedListener)
                .withAdListener(AdmobNativeAdLoadListener(nativeHolder))
                .build()

            // Request only as many ads as are still missing from the cache
            adLoader.loadAds(
                AdRequest.Builder().build(),
                nativeHolder.adsSharedPref.sharedPrefs.getInt(
                    "MAX_NATIVE_LOAD_ONE_TIME",
                    2
                ) - nativeAds.size
            )
        }
    }

    companion object {
        /**
         * The app-wide holder from Hilt, the same one the injected helpers load into.
         */
        fun getInstance(context: Context): AdmobNativeAdHolder {
            return EntryPointAccessors.fromApplication(context, AdsEntryPoint::class.java).getAdmobNativeAdHolder()
        }
    }
}

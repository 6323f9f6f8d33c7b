/*
 * Records native ad load outcomes on the holder so its retry timing can be tracked between
 * attempts.
 */
package com.soldatia.ads.native_ad.admob_ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobNativeAdLoadListener(private val holder: AdmobNativeAdHolder) : AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        holder.isLoading = false
        val currentInterval = holder.loadInterval
        // Backoff in ms: 0 becomes 5000, then 10000, 20000, 40000, and every later failure stays
        // at 40000.
        holder.loadInterval =
            if (currentInterval == 0) 5000 else minOf(currentInterval * 2, 40000) // Cap at 40s
        holder.lastLoadTime = System.currentTimeMillis()
    }

    override fun onAdLoaded() {
        holder.isLoading = false
        holder.loadInterval = 0 // Reset retry interval
        holder.lastLoadTime = 0L
    }
}

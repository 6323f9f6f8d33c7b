/*
 * Finishes a shown interstitial: it clears the global showing flag and fires the manager's
 * completion listener.
 */
package com.soldatia.ads.interstitial_ad.admob_ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.soldatia.ads.Configs

class InterstitialShowCallback(
    private val manager: AdmobInterstitialManager
) : FullScreenContentCallback() {
    /**
     * Dismissal sets the times from which canShow measures both of its gaps.
     */
    override fun onAdDismissedFullScreenContent() {
        Configs.isShowingAd = false
        Configs.lastAdShownTime = System.currentTimeMillis()
        manager.lastShownTime = System.currentTimeMillis()
        Configs.lastInterstitialShowTime = System.currentTimeMillis()
        manager.notifyCompleted()
    }

    /**
     * A failed show sets no times, so no gap restarts. A new load is requested, but it is still
     * subject to retryDelay.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Configs.isShowingAd = false
        manager.notifyCompleted()
        manager.interstitialAd = null
        manager.loadAd()
    }
}

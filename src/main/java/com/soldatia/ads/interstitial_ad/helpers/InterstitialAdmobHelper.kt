/*
 * Adapts AdmobInterstitialManager to InterstitialHelper for one activity. Both show paths register
 * the completion listener first. If no ad is cached, they request a load and complete at once.
 * show skips the gap rules in canShow, while showOrNotify enforces them.
 */
package com.soldatia.ads.interstitial_ad.helpers

import android.app.Activity
import com.soldatia.ads.Configs
import com.soldatia.ads.interstitial_ad.OnCompletedListener
import com.soldatia.ads.interstitial_ad.admob_ads.AdmobInterstitialManager
import com.soldatia.ads.interstitial_ad.admob_ads.InterstitialShowCallback

class InterstitialAdmobHelper(
    private val manager: AdmobInterstitialManager,
    private val activity: Activity
) : InterstitialHelper {

    override fun canShow(): Boolean {
        return manager.interstitialAd != null && manager.canShow()
    }

    override fun show(listener: OnCompletedListener?) {
        manager.completedListener = listener

        val ad = manager.interstitialAd
        if (ad == null) {
            manager.loadAd()
            manager.notifyCompleted()
            return
        }

        // Taken out of the manager before showing, so this ad is not shown twice and the next
        // loadAd call may fetch a replacement.
        manager.interstitialAd = null
        Configs.isShowingAd = true
        ad.fullScreenContentCallback = InterstitialShowCallback(manager)
        ad.show(activity)
    }

    override fun showOrNotify(listener: OnCompletedListener?) {
        manager.completedListener = listener

        val ad = manager.interstitialAd
        if (ad == null) {
            manager.loadAd()
            manager.notifyCompleted()
            return
        }

        // When the gaps forbid a show, the cached ad is kept for a later call.
        if (!manager.canShow()) {
            manager.notifyCompleted()
            return
        }

        // Start loading the next ad before showing the current one
        manager.interstitialAd = null
        // interstitialAd is already null here, so loadAd passes its cached-ad check. It still
        // returns early if a load is running or the retry delay has not passed.
        manager.loadAd()

        manager.interstitialAd = null
        Configs.isShowingAd = true
        ad.fullScreenContentCallback = InterstitialShowCallback(manager)
        ad.show(activity)
    }

    override fun isReady(): Boolean {
        return manager.interstitialAd != null
    }

    override fun load() {
        manager.loadAd()
    }
}

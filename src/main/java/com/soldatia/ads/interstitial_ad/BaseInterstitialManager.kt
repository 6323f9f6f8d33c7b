/*
 * Shared state and show rules for interstitial managers: loading and retry fields that subclasses
 * and their callbacks update, a time-gap check, and a completion listener that fires only once.
 */
package com.soldatia.ads.interstitial_ad

import android.content.Context
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.Configs

abstract class BaseInterstitialManager(
    val context: Context,
    val adsSharedPref: AdsSharedPref
) {
    var isLoading = false
    var lastFailedLoadTime = 0L
    var retryDelay = 0
    var lastShownTime = 0L


    var completedListener: OnCompletedListener? = null

    /**
     * All of these must hold: more than FROM_DISMISS_TO_SHOW_GAP ms (default 5000) since any ad
     * was dismissed, no ad on screen, ads not unlocked, is_show_inter on (default true), and at
     * least INTER_SHOW_GAP ms (default 41000) since this manager's last dismissal. With the
     * defaults, a dismissal 30 s ago gives false.
     */
    fun canShow(): Boolean {
        val timeSinceLastOtherAd = System.currentTimeMillis() - Configs.lastAdShownTime
        return timeSinceLastOtherAd > adsSharedPref.sharedPrefs.getLong(
            "FROM_DISMISS_TO_SHOW_GAP",
            5_000L
        ) &&
                !Configs.isShowingAd &&
                !adsSharedPref.isAdsUnlocked &&
                adsSharedPref.sharedPrefs.getBoolean("is_show_inter", true) &&
                (System.currentTimeMillis() - lastShownTime) >= adsSharedPref.sharedPrefs.getLong(
            "INTER_SHOW_GAP",
            41_000L
        )
    }

    /**
     * The listener is dropped after the call, so it fires once.
     */
    fun notifyCompleted() {
        completedListener?.onCompleted()
        completedListener = null
    }
}

/*
 * Loads and shows a single AdMob rewarded ad kept in a shared AdmobRewardHolder, and reports each
 * state change to every OnRewardResponse callback registered on that holder. load() uses the
 * holder's loading flag to avoid duplicate requests and caches the ad it receives. show() takes
 * the cached ad out of the holder so it is shown only once, then reports completion with the
 * rewarded flag that the earn-reward lambda sets. If show() runs before a load has finished, it
 * reports AdLoading or NoAdsAvailable instead. All state lives in the holder, so helpers that
 * share one holder see the same ad and callbacks.
 */
package com.soldatia.ads.reward_ad.helpers

import ads.listeners.AdRewardListener
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.soldatia.ads.GoogleMobileAdsConsentManager
import com.soldatia.ads.reward_ad.OnRewardResponse
import com.soldatia.ads.reward_ad.admob_ads.AdmobRewardHolder
import com.soldatia.ads.reward_ad.reward_reponse.AdLoadFailed
import com.soldatia.ads.reward_ad.reward_reponse.AdLoaded
import com.soldatia.ads.reward_ad.reward_reponse.AdLoading
import com.soldatia.ads.reward_ad.reward_reponse.NoAdsAvailable
import com.soldatia.ads.reward_ad.reward_reponse.RewardAdError
import com.soldatia.ads.reward_ad.reward_reponse.RewardCompleted

class AdmobRewardHelper(
    val activity: Activity,
    val rewardedHolder: AdmobRewardHolder,
): RewardHelper{


    /**
     * Callbacks are notified in insertion order, and duplicates are kept, so a listener added
     * twice is notified twice.
     */
    fun addCallback(ls: OnRewardResponse){
        rewardedHolder.callbacks.add(ls)
    }

    /**
     * Removes only the first matching entry, so one added twice stays registered once.
     */
    fun removeCallback(ls: OnRewardResponse){
        rewardedHolder.callbacks.remove(ls)
    }

    /**
     * Starts at most one load. An ad already cached is reported as loaded; the load is skipped when
     * ads are unlocked, consent disallows requests, or a load is in flight.
     */
    fun load() {
        val context = rewardedHolder.context
        if (rewardedHolder.rewardedAd != null) return rewardedHolder.callbacks.forEach { it.onResponse(AdLoaded) }
        if (rewardedHolder.adsSharedPref.isAdsUnlocked || !GoogleMobileAdsConsentManager.getInstance(context).canRequestAds ||
            rewardedHolder.loading
        )
            return
        // Set before the request, so a second load() made while this request is pending returns at
        // the guard above.
        rewardedHolder.loading = true

        rewardedHolder.callbacks.forEach { it.onResponse(AdLoading) }

        val adRequest = AdManagerAdRequest.Builder().build()
        RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Clearing the flag is what lets a later load() retry after a failure.
                    rewardedHolder.loading = false
                    rewardedHolder.callbacks.forEach { it.onResponse(AdLoadFailed) }
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    // The ad is stored before the callbacks fire, so a callback that calls show()
                    // from AdLoaded finds it.
                    rewardedHolder.rewardedAd = ad
                    rewardedHolder.loading = false
                    rewardedHolder.callbacks.forEach { it.onResponse(AdLoaded) }

                    ad.setOnPaidEventListener(AdRewardListener(1, ad))
                }
            })
    }

    fun show() {
        val callbacks = rewardedHolder.callbacks
        // Reset so the RewardCompleted sent on dismissal reflects only this showing.
        rewardedHolder.rewarded = false
        val rewardedAd = rewardedHolder.rewardedAd;
        // Taking the ad out before showing it means each loaded ad is shown at most once, and the
        // next load() requests a fresh one.
        rewardedHolder.rewardedAd = null
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Reports true only if the earn-reward lambda passed to show() ran before
                    // dismissal.
                    rewardedHolder.callbacks.forEach { it.onResponse(RewardCompleted(rewardedHolder.rewarded)) }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardedHolder.callbacks.forEach { it.onResponse(RewardAdError) }
                }

            })
            rewardedAd.show(activity) { rewardedHolder.rewarded = true }
        } else if (rewardedHolder.loading)
            callbacks.forEach { it.onResponse(AdLoading) }
        else
            callbacks.forEach { it.onResponse(NoAdsAvailable) }
    }
}

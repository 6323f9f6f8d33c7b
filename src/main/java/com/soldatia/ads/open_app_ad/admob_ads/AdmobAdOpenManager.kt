/*
 * Loads and shows AdMob app-open ads using the base manager's load guards and tracked activity.
 * init registers activity callbacks, so the context must be the Application, then starts a load.
 * showAdIfReady shows the held ad only after both time gaps pass, and dismissal or show failure
 * drops it and loads another.
 */
package com.soldatia.ads.open_app_ad.admob_ads

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.Configs
import com.soldatia.ads.open_app_ad.BaseAdOpenManager
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import ads.listeners.AdRewardListener
import R.TaskRunnable

class AdmobAdOpenManager(private val context: Context, adsSharedPref: AdsSharedPref) : BaseAdOpenManager(
    context,
    adsSharedPref
) {
    private val adUnitId: String = "YOUR_APP_OPEN_AD_UNIT_ID"
    private var appOpenAd: AppOpenAd? = null
    /**
     * Starts at 0, so the open_n_open_gap check passes on the first show.
     */
    private var lastShownTime = 0L

    override val isAdAvailable: Boolean
        get() = appOpenAd != null

    init {
        (context as Application).registerActivityLifecycleCallbacks(this)
        load()
    }

    override fun platformLoad() {
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loading = false
                    failedAttempts = 0
                    ad.setOnPaidEventListener(AdRewardListener(0, ad))
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    // Retry with exponential backoff, capped at 2^6 seconds
                    loading = false
                    failedAttempts += 1
                    // Delay is 2^n seconds with n capped at 6: first failure 2 s, second 4 s,
                    // sixth and later 64 s.
                    val cappedDelay = failedAttempts.coerceAtMost(6)
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(cappedDelay.toDouble()).toLong())

                    Handler(Looper.getMainLooper()).postDelayed(
                        TaskRunnable(13, this@AdmobAdOpenManager),
                        delayMillis
                    )
                }
            })
    }

    override fun showAdIfReady() {
        // Should show due to timer interval
        val shouldShowDueToGap =
            System.currentTimeMillis() - lastShownTime > adsSharedPref.sharedPrefs.getLong(
                "open_n_open_gap",
                15_000L
            )

        // Ads not unlocked, no ad on screen and enough time since the last dismissal
        val shouldShowBecauseAdsOpened =
            !adsSharedPref.isAdsUnlocked && !Configs.isShowingAd && System.currentTimeMillis() - Configs.lastAdShownTime >= adsSharedPref.sharedPrefs.getLong(
                "FROM_DISMISS_TO_SHOW_GAP",
                5_000L
            )

        // Example: dismissed at t, the next show needs now beyond t + 15000 ms under defaults; the
        // 5000 ms dismiss gap is then already met.
        val shouldNotShowCauseOfNoAds = !shouldShowDueToGap || !shouldShowBecauseAdsOpened
        if (shouldNotShowCauseOfNoAds) {
            return
        }
        val ad = appOpenAd ?: return

        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Configs.isShowingAd = false
                Configs.lastAdShownTime = System.currentTimeMillis()
                lastShownTime = System.currentTimeMillis()
                // Must be cleared before load(), which returns early while isAdAvailable is true.
                appOpenAd = null
                load()
            }

            // Resets the shared showing flag so other ads are not held back.
            // The ad that failed is dropped, so load() fetches a fresh one.
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                Configs.isShowingAd = false
                appOpenAd = null
                load()
            }
        })

        // With no started activity nothing is shown and the ad is kept for a later call.
        currentActivity?.let {
            // Set before show so a reentrant showAdIfReady sees an ad on screen and returns.
            Configs.isShowingAd = true
            ad.show(it)
        }
    }
}

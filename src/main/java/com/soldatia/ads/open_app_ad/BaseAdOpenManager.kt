package com.soldatia.ads.open_app_ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.Configs
import com.soldatia.ads.GoogleMobileAdsConsentManager

/**
 * Shared open-app ad flow: load gating and tracking of the started activity.
 */
abstract class BaseAdOpenManager(
    private val context: Context,
    protected val adsSharedPref: AdsSharedPref
) : AdOpenManager, Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    protected var failedAttempts = 0
    protected var loading: Boolean = false
    protected abstract val isAdAvailable: Boolean


    /**
     * Skips loading for several reasons. It skips within inter_n_open_gap (default 7000 ms) of the
     * last interstitial, or when is_show_open_app is false. It also skips when ads are unlocked,
     * when consentInformation.canRequestAds() is false, while a load is running, or when an ad is already
     * held.
     */
    override fun load() {
        // Do not load ad if there is an unused ad or one is already loading.

        val shouldNotShowCauseOfNoAds =
            System.currentTimeMillis() - Configs.lastInterstitialShowTime <= adsSharedPref.sharedPrefs.getLong(
                "inter_n_open_gap",
                7_000L
            )
                    || !adsSharedPref.sharedPrefs.getBoolean(
                "is_show_open_app",
                true
            ) || adsSharedPref.isAdsUnlocked || !GoogleMobileAdsConsentManager.getInstance(context).consentInformation.canRequestAds()
            || loading || isAdAvailable

        if (shouldNotShowCauseOfNoAds) return

        // Set before platformLoad, so a repeat call during loading returns early.
        loading = true
        platformLoad()

    }

    protected abstract fun platformLoad()
    protected var currentActivity: Activity? = null

    override fun onActivityStarted(activity: Activity) {
        Log.d("log_tags", "onActivityCreated: ${activity.javaClass}")
        // Only a started activity is kept. onActivityStopped clears it, so no ad is shown without
        // a started activity.
        this.currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the kept activity: the one started next may already be kept when this one stops.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {

    }


    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }
}

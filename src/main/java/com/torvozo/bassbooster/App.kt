/*
 * Application class that sets up app-wide services at startup and reacts when the app moves
 * between foreground and background. onCreate starts ad SDK setup, records the device language
 * once, ties loaded purchases to the VIP flag, fetches remote config into the billing config
 * repository, starts Adjust with ad-revenue forwarding, and reads the splash-on-return settings. A
 * registered lifecycle callback tracks the started activity, preloads the app-open ad and
 * relaunches LaunchActivity after a long enough pause. onForeground and onBackground switch
 * between in-app UI and the assistant overlays and OverlayService. They share currentActivity,
 * lastPausedAt and the splash fields, which onCreate fills before any callback reads them.
 */
package com.torvozo.bassbooster

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.Configs
import com.soldatia.ads.open_app_ad.AdOpenManager
import com.syrario.BillingListener
import com.syrario.BillingManager
import com.torvozo.bassbooster.data.shared.EdgeLightingPref
import com.torvozo.bassbooster.effect_service.OverlayService
import com.torvozo.bassbooster.repositories.BillingConfigRepository
import com.torvozo.bassbooster.settings.ProcessingSettings
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceViewManager
import com.torvozo.bassbooster.ui.launch.LaunchActivity
import com.torvozo.bassbooster.utils.FirebaseUtils
import com.torvozo.bassbooster.utils.LanguageProvider

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var billingConfigRepository: BillingConfigRepository

    @Inject
    lateinit var adOpenManager: AdOpenManager // Inject AppOpenAdManager

    /**
     * Stays null below API 28, so any reader must handle null.
     */
    var processingSettings: ProcessingSettings? = null

    @Inject
    lateinit var assistanceViewManager: AssistanceViewManager

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var adsSharedPref: AdsSharedPref

    /**
     * Holds the most recently started activity; onActivityStopped clears it, so onForeground sees
     * null when nothing is started.
     */
    private var currentActivity: Activity? = null

    @Inject
    lateinit var edgeLightingPref: EdgeLightingPref

    private var splashOnCloseActive: Boolean = false
    private var splashOnCloseIntervalMs: Long = 0
    /**
     * Set at construction and then overwritten on every pause and resume, so the elapsed time is
     * measured from the latest of the two.
     */
    private var lastPausedAt: Long = System.currentTimeMillis()

    /**
     * Registered once in onCreate. Besides tracking activities for the splash and app-open ad
     * logic, it reports each resume and pause to Adjust.
     */
    inner class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        // Runs on every activity start, so a load is requested each time any screen becomes
        // visible.
        override fun onActivityStarted(activity: Activity) {
            Log.d("log_test_12312", "onActivityStarted: ${activity::class.java}")
            currentActivity = activity


            // Load Splash Ads
            adOpenManager.load()
        }
        override fun onActivityResumed(activity: Activity) {
            // Logic splash khi mở lại UI sau một khoảng thời gian
            val now = System.currentTimeMillis()
            // Relaunches LaunchActivity only when at least splashOnCloseIntervalMs has passed
            // since the last pause and splashOnCloseActive is true. With the 300000 default, a
            // resume must come five minutes or more after the pause.
            if (now - lastPausedAt >= splashOnCloseIntervalMs &&
                splashOnCloseActive
            ) {
                // Starting LaunchActivity pauses the current activity, which resets lastPausedAt,
                // so LaunchActivity's own resume sees almost no elapsed time and does not relaunch
                // itself.
                val intent = Intent(this@App, LaunchActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            // cập nhật mốc quay lại UI
            lastPausedAt = System.currentTimeMillis()
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            // cập nhật mốc paused
            Adjust.onPause()
            lastPausedAt = System.currentTimeMillis()
        }
        override fun onActivityStopped(activity: Activity) {
            currentActivity = null
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }


    /**
     * Hides and drops both assistant overlays, so the next onBackground attaches the manager
     * afresh, and marks the app as in foreground.
     */
    override fun onForeground() {
        assistanceViewManager.apply {
            isAppInForeground = true
            bassOverlay?.hide()
            volumeOverlay?.hide()
            bassOverlay = null
            volumeOverlay = null
        }
        // OverlayService is stopped only when this stored flag is true. If the flag is missing it
        // reads as false, and the service is left alone.
        val edgeLightingEnable =
            edgeLightingPref.sharedPreferences.getBoolean(
                edgeLightingPref.context.getString(2131886422), false
            )

        if (edgeLightingEnable) {
            stopService(Intent(this, OverlayService::class.java))
        }
        // When no activity is started, currentActivity is null and the app-open ad is skipped. It
        // is also skipped while LaunchActivity is current.
        currentActivity?.let { activity ->
            if (activity is LaunchActivity) return

            // Shows the app-open ad that onActivityStarted asked to load, but only if it is ready.
            adOpenManager.showAdIfReady()
        }
    }

    /**
     * Reverse of onForeground. It marks the app as in background and attaches the assistant
     * manager to this Application.
     */
    override fun onBackground() {
        assistanceViewManager.apply {
            isAppInForeground = false
            attach(this@App)
        }


        // The service is started only when overlay permission is granted and the same flag that
        // onForeground checks is true.
        if (Settings.canDrawOverlays(this)) {
            if (edgeLightingPref.sharedPreferences.getBoolean(
                    edgeLightingPref.context.getString(2131886422), false
                )
            ) {
                startService(Intent(this, OverlayService::class.java))
            }
        }
    }


    override fun onCreate() {
        super.onCreate()

        // Runs the ad SDK setup on an IO coroutine so onCreate does not wait for it. The scope is
        // never cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@App)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processingSettings = ProcessingSettings()
        }

        languageProvider.apply {
            val isoCode = Locale.getDefault().language
            // Writes the device language only when the key is missing or empty. Later launches
            // keep the first value, such as "en", even if the device locale changes.
            if (sharedPref.sharedPreferences.getString("default_locale", "")
                    .orEmpty().isEmpty()
            ) {
                sharedPref.editor.putString("default_locale", isoCode).apply()
            }
        }
        // Update the VIP state whenever purchases are loaded
        billingManager.addListener(object : BillingListener {
            override fun onDismiss() {}

            override fun onLoadStarted() {}

            override fun onLoadFinished() {}

            // An empty list sets VIP to false. A list with even one entry sets it to true.
            override fun onPurchasesLoaded(listPurchases: ArrayList<String>) {
                // Check if user has any active purchases
                val hasValidPurchase = !listPurchases.isEmpty()
                billingConfigRepository.setVip(hasValidPurchase)
            }

            override fun onRetry() {}
        })

        // Khởi tạo Firebase
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Lets fetches go to the server at most once every 60 seconds. Within that window the
        // cached values are used.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60L) // cho phép fetch nhanh hơn
            .build()
        remoteConfig.setConfigSettingsAsync(settings)

        // Defaults come from a resource, so keys keep values before any fetch succeeds.
        remoteConfig.setDefaultsAsync(2132082693)
        // The repository is updated only on success. If the fetch fails, nothing here applies the
        // defaults to it.
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { updated ->
                val configVersion = remoteConfig.info.configSettings.fetchTimeoutInSeconds
                Log.d("RemoteConfig", "Config updated: $updated, configVersion: $configVersion")
                // The ad and sale switches the screens read come from the fetched values.
                billingConfigRepository.applyRemoteConfig(remoteConfig)
            }

        // Setup adjust tracking
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment)

        // Optional: Set log level
        config.setLogLevel(LogLevel.WARN)

        // The SDK is initialised before the callbacks are registered, so the first onResume and
        // onPause calls reach a started SDK.
        Adjust.initSdk(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        // Converts micros to currency units. For example, 2500 micros becomes 2500 / 1000000 =
        // 0.0025 in adValue.currencyCode.
        Configs.adValueListener = { adValue: AdValue, adapterResponseInfo: AdapterResponseInfo? ->
            val adjustAdRevenue: AdjustAdRevenue =
                AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
            adjustAdRevenue.setRevenue(adValue.valueMicros * 1.0 / 1000000, adValue.currencyCode)
            adjustAdRevenue.setAdRevenueNetwork(adapterResponseInfo?.adSourceName)
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        // ✅ Đọc JSON và parse
        splashOnCloseActive = adsSharedPref.sharedPrefs.getString(
            "open_splash_when_close_app", """{ "Active": true , "Time": 300000 }"""
        )?.let { FirebaseUtils.parseSplashConfig(it).active } ?: true

        // Reads the same key as above. When the key is absent, the built-in JSON supplies 300000
        // ms, and a null string falls back to 300000L.
        splashOnCloseIntervalMs = adsSharedPref.sharedPrefs.getString(
            "open_splash_when_close_app", """{ "Active": true , "Time": 300000 }"""
        )?.let { FirebaseUtils.parseSplashConfig(it).time } ?: 300000L
    }
}

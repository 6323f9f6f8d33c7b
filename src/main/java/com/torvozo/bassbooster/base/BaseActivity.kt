/*
 * Gives every screen its language, a view binding built on first use, ad helpers resolved lazily,
 * and small and big native-ad slots that refresh whenever an ad arrives. The injected helpers must
 * be set before onCreate reads them. The four open flags are read in onCreate and again in
 * onResume and onDestroy, so each must return the same value for the whole life of the activity,
 * or a registration is made without its matching removal.
 */
package com.torvozo.bassbooster.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ads.entry.AdsEntryProvider
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.interstitial_ad.helpers.InterstitialHelper
import com.soldatia.ads.native_ad.AdmobNativeHelper
import com.soldatia.ads.native_ad.NativePackageView
import com.soldatia.ads.native_ad.OnNativeAdFetchedListener
import com.soldatia.ads.open_app_ad.AdOpenManager
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.utils.ContextUtils
import com.tormero.core.hideSystemBars
import dagger.hilt.android.EntryPointAccessors
import org.greenrobot.eventbus.EventBus

/**
 * Base of every activity. onCreate sets the content view from bindingView(), applies the
 * full-screen and navigation flags, registers with EventBus when asked, then runs initConfig,
 * initObserver and initListener in that order. Back presses go to onActivityBackPressed.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Set by the Hilt injector of each activity, before onCreate of this class runs.
     */
    lateinit var nativeAdHelper: AdmobNativeHelper
    /**
     * Read by loadAds; reading it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var adOpenManager: AdOpenManager
    lateinit var adsSharedPref: AdsSharedPref

    /**
     * bindingView() runs once, on the first read of binding, which onCreate forces for
     * setContentView; later reads return that same instance, so views kept by subclasses are the
     * ones on screen.
     */
    @Suppress("UNCHECKED_CAST")
    private val _binding: Lazy<T> = lazy { bindingView() as T }

    val binding: T
        get() = _binding.value

    /**
     * Resolved from AdsEntryProvider only when first read, then cast to the expected type;
     * sharePref and both native views below work the same way.
     */
    val interstitialAdHelper: InterstitialHelper by lazy {
        AdsEntryProvider(this, 0).invoke() as InterstitialHelper
    }

    val sharePref: SharePref by lazy { AdsEntryProvider(this, 1).invoke() as SharePref }

    private val nativeView: NativePackageView by lazy {
        AdsEntryProvider(this, 2).invoke() as NativePackageView
    }

    private val bigNativeView: NativePackageView by lazy {
        AdsEntryProvider(this, 3).invoke() as NativePackageView
    }

    /**
     * Kept in a field so onDestroy removes the very object that onCreate added.
     */
    private val onNativeAdFetchedListener = object : OnNativeAdFetchedListener {
        override fun onNativeAdFetched() {
            updateNativeAds()
        }
    }

    abstract fun bindingView(): ViewBinding

    open val fullScreen: Boolean
        get() = false

    open val hideNavigationButton: Boolean
        get() = false

    open val registerEventBus: Boolean
        get() = false

    /**
     * When true the activity loads native ads on resume and fills its ad containers
     * (R.id.adViewContainer small, R.id.bigNativeAdViewContainer medium) whenever an ad arrives.
     */
    open val registerNativeListener: Boolean
        get() = false

    /**
     * True while fragment transactions such as showing a dialog can still be committed.
     */
    val canPerform: Boolean
        get() = !isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved

    /**
     * This runs before Hilt sets the activity's fields, so the provider is taken from the
     * application's entry point instead of an injected property.
     */
    override fun attachBaseContext(newBase: Context) {
        // The language chosen in the language screens is stored by LanguageProvider; every
        // screen is built with it.
        val languageProvider = EntryPointAccessors.fromApplication(
            newBase,
            HiltEntryPoint::class.java
        ).getLanguageProvider()
        super.attachBaseContext(
            ContextUtils.setLocale(newBase, languageProvider.getCurrentLanguage().locale)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreen) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        if (hideNavigationButton) {
            window.hideSystemBars()
        }
        setContentView(binding.root)
        // EventBus throws when the registered class has no @Subscribe method, so an activity that
        // turns this flag on must declare one.
        if (registerEventBus) {
            EventBus.getDefault().register(this)
        }
        if (registerNativeListener) {
            nativeAdHelper.addListener(onNativeAdFetchedListener)
        }
        // Bound to this activity's lifecycle and always enabled, so a back press reaches
        // onActivityBackPressed unless a callback added later, such as a fragment's, is enabled
        // and takes it first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onActivityBackPressed()
            }
        })
        // These run after setContentView and the registrations, so overrides can use the binding's
        // views and receive events right away.
        initConfig(savedInstanceState)
        initObserver()
        initListener()
    }

    open fun initConfig(savedInstanceState: Bundle?) {
    }

    open fun initObserver() {
    }

    open fun initListener() {
    }

    /**
     * Back press and the screens' back buttons end here. The default closes the screen.
     */
    open fun onActivityBackPressed() {
        finish()
    }

    fun navigateTo(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Starts loading every ad kind the app shows: interstitial, native and app-open.
     */
    fun loadAds() {
        interstitialAdHelper.load()
        nativeAdHelper.load()
        adOpenManager.load()
    }

    override fun onResume() {
        super.onResume()
        if (hideNavigationButton) {
            window.hideSystemBars()
        }
        // Starts a load and fills the slots with whatever view is ready now; the listener refills
        // them when a new ad arrives.
        if (registerNativeListener) {
            nativeAdHelper.load()
            updateNativeAds()
        }
    }

    /**
     * Each slot is looked up by id and skipped when the layout lacks it; a slot is shown holding
     * the ready view, or hidden when no view is ready.
     */
    open fun updateNativeAds() {
        findViewById<FrameLayout>(R.id.adViewContainer)?.apply {
            // Because apply is inline, this return leaves updateNativeAds itself, so while the
            // flag is set the big slot is not updated either.
            if (sharePref.getFlagDisabled()) {
                hide()
                return
            }
            val nativeView = nativeView.view
            if (nativeView == null) {
                hide()
            } else {
                show()
                // Clears the previous ad and detaches this one if it is already here, because
                // addView throws for a view that still has a parent.
                removeAllViews()
                addView(nativeView)
            }
        }
        findViewById<FrameLayout>(R.id.bigNativeAdViewContainer)?.apply {
            val bigNativeView = bigNativeView.view
            if (bigNativeView == null) {
                hide()
                return
            }
            show()
            removeAllViews()
            addView(bigNativeView)
        }
    }

    /**
     * Frees what the screen holds when it is destroyed. The native audio engine screen overrides it.
     */
    open fun release() {
    }

    override fun onDestroy() {
        // Uses the same conditions as onCreate, so every add or register gets its removal.
        if (registerNativeListener) {
            nativeAdHelper.removeListener(onNativeAdFetchedListener)
        }
        if (registerEventBus) {
            EventBus.getDefault().unregister(this)
        }
        release()
        super.onDestroy()
    }
}

/*
 * Base fragment that places native ad views into the layout's optional small and big ad
 * containers. It refreshes them when the view becomes ready and on every resume, and on resume it
 * also asks the helper to load. When isEqualizerFragment is true, the fragment also refreshes
 * whenever the helper reports a fetched ad, and it unregisters that listener when its views are
 * released. sharePref and nativeAdHelper are lateinit, so a subclass must assign them before
 * onViewReady runs.
 */
package com.torvozo.bassbooster.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ads.entry.NativeAdFactory
import com.soldatia.ads.native_ad.AdmobNativeHelper
import com.soldatia.ads.native_ad.NativePackageView
import com.soldatia.ads.native_ad.OnNativeAdFetchedListener
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.OnNotificationPermissionListener
import com.torvozo.bassbooster.ui.equalizer.EqualizerFragment
import com.tormero.core.CoreFragment

abstract class BaseFragment<T : ViewBinding> : CoreFragment<T>() {

    /**
     * Stays null unless the host context implements the listener interface.
     */
    open var notificationListener: OnNotificationPermissionListener? = null

    lateinit var sharePref: SharePref

    lateinit var nativeAdHelper: AdmobNativeHelper

    /**
     * The factory runs once per fragment, on the first read of nativeView; later refreshes reuse
     * the same package view, and the cast throws if the factory returns anything else.
     */
    private fun getNativeAdView() = lazy { NativeAdFactory(this, 0).invoke() as NativePackageView }

    private val nativeView by getNativeAdView()

    private fun getBigNativeAdView() = lazy { NativeAdFactory(this, 1).invoke() as NativePackageView }

    private val bigNativeView by getBigNativeAdView()

    /**
     * Held in a field so the same instance is passed to both addListener and removeListener.
     */
    private val onNativeAdFetchedListener =  object : OnNativeAdFetchedListener {
        override fun onNativeAdFetched() {
            updateNativeAds()
        }
    }

    open val isEqualizerFragment: Boolean
        get() = this is EqualizerFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnNotificationPermissionListener) {
            notificationListener = context
        }
    }

    override fun onResume() {
        super.onResume()
        nativeAdHelper.load()
        updateNativeAds()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        updateNativeAds()
        // Only the equalizer screen refreshes on fetch events; other fragments update only on
        // view-ready and resume.
        if (isEqualizerFragment) {
            nativeAdHelper.addListener(onNativeAdFetchedListener)
        }
    }

    override fun onReleaseViews() {
        if (isEqualizerFragment) {
            nativeAdHelper.removeListener(onNativeAdFetchedListener)
        }
    }

    open fun updateNativeAds() {
        view?.findViewById<FrameLayout>(R.id.adViewContainer)?.apply {
            // apply is inline, so this return leaves updateNativeAds entirely, and the big
            // container is then left untouched too.
            if (sharePref.getFlagDisabled()) {
                hide()
                return
            }

            val nativeView = nativeView.view
            if (nativeView == null) {
                hide()
            } else {
                show()
                // Clearing first detaches the cached ad view if an earlier call added it here, so
                // adding it again does not fail because the view already has a parent.
                removeAllViews()
                addView(nativeView)
            }
        }

        // Layouts without this id skip the block, since findViewById returns null.
        view?.findViewById<FrameLayout>(R.id.bigNativeAdViewContainer)?.apply {
            Log.d("log_debug_test","updateNativeAds bigNativeAdView: $this")

            val bigNativeView = bigNativeView.view
            Log.d("log_debug_test", "updateNativeAds nativeView: $bigNativeView")

            if (bigNativeView == null) {
                hide()
                return
            }

            show()
            removeAllViews()
            addView(bigNativeView)
        }
    }
}

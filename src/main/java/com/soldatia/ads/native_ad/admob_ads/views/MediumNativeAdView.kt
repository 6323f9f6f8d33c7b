/*
 * Shows an AdMob native ad in the medium layout, which init inflates into this FrameLayout;
 * bindNativeAd fills the text and icon views and registers them with the layout's NativeAdView,
 * and any exception while binding is swallowed.
 */
package com.soldatia.ads.native_ad.admob_ads.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torvozo.bassbooster.R
import ads.nativeviews.MediumNativeAdViewFinder

class MediumNativeAdView(context: Context) :
    FrameLayout(context), AdmobNativeAdView {

    /**
     * Each lazy runs its initializer once, on first .value, after init has inflated the layout.
     */
    private val nativeAdView = lazy(MediumNativeAdViewFinder(this, 0))
    private val mediaView = lazy(MediumNativeAdViewFinder(this, 1))
    private val iconView = lazy(MediumNativeAdViewFinder(this, 2))
    private val primaryView = lazy(MediumNativeAdViewFinder(this, 3))
    private val tertiaryView = lazy(MediumNativeAdViewFinder(this, 4))
    private val callToActionView = lazy(MediumNativeAdViewFinder(this, 5))
    private fun setNativeAd(nativeAd: NativeAd) {
        runCatching {
            (nativeAdView.value as NativeAdView?)?.apply {

                val heading = nativeAd.headline
                val body = nativeAd.body
                val cta = nativeAd.callToAction
                val icon = nativeAd.icon

                // Unqualified callToActionView, headlineView and mediaView are NativeAdView's own
                // properties, so these lines register this layout's views as the ad's assets.
                callToActionView = this@MediumNativeAdView.callToActionView.value as AppCompatTextView?
                headlineView = this@MediumNativeAdView.primaryView.value as TextView?
                mediaView = this@MediumNativeAdView.mediaView.value as MediaView?

                (primaryView.value as? TextView)?.text = heading
                (this@MediumNativeAdView.callToActionView.value as? AppCompatTextView)?.text = cta

                // Without an icon the image view is GONE; a later ad with an icon makes it visible
                // again.
                if (icon != null) {
                    (this@MediumNativeAdView.iconView.value as ImageView?)?.visibility = View.VISIBLE
                    (this@MediumNativeAdView.iconView.value as ImageView?)?.setImageDrawable(icon.drawable)
                } else {
                    (this@MediumNativeAdView.iconView.value as ImageView?)?.visibility = GONE
                }

                if (tertiaryView.value != null) {
                    (tertiaryView.value as? TextView)?.text = body
                    // If the tertiary view is not a TextView this cast throws, runCatching absorbs
                    // it and the ad is never registered.
                    bodyView = tertiaryView.value as TextView
                }

                // Resolves to NativeAdView.setNativeAd on the apply receiver, not this method, so
                // it does not recurse; it runs last, after every asset view is registered.
                setNativeAd(nativeAd)


            }
        }
    }

    override fun bindNativeAd(nativeAd: NativeAd) {
        setNativeAd(nativeAd)
    }

    init {
        inflate(context, R.layout.admob_native_ad_view_unified_medium, this)
    }

    override fun getView(): View = this
}

/*
 * Shows an AdMob native ad in the small layout: headline, body and call-to-action only, with no
 * icon, registered with the layout's NativeAdView; failures while binding are swallowed by
 * runCatching.
 */
package com.soldatia.ads.native_ad.admob_ads.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torvozo.bassbooster.R
import ads.nativeviews.SmallNativeAdViewFinder

class SmallNativeAdView constructor(context: Context) :
    FrameLayout(context), AdmobNativeAdView {

    override fun bindNativeAd(nativeAd: NativeAd) {
        setNativeAd(nativeAd)
    }

    override fun getView(): View = this

    /**
     * Resolved once on first .value; bindNativeAd is the first reader, so the layout from init is
     * already inflated.
     */
    private val nativeAdView = lazy(SmallNativeAdViewFinder(this, 0))
    private val mediaView = lazy(SmallNativeAdViewFinder(this, 1))
    private val primaryView = lazy(SmallNativeAdViewFinder(this, 2))
    private val tertiaryView = lazy(SmallNativeAdViewFinder(this, 3))
    private val callToActionView = lazy(SmallNativeAdViewFinder(this, 4))
    private fun setNativeAd(nativeAd: NativeAd) {
        runCatching {
            (nativeAdView.value as NativeAdView?)?.apply {

                val heading = nativeAd.headline
                val body = nativeAd.body
                val cta = nativeAd.callToAction

                // These unqualified names are NativeAdView properties, so the views become the
                // ad's registered assets.
                callToActionView = this@SmallNativeAdView.callToActionView.value as AppCompatTextView?
                headlineView = this@SmallNativeAdView.primaryView.value as TextView?
                mediaView = this@SmallNativeAdView.mediaView.value as MediaView?

                (primaryView.value as? TextView)?.text = heading
                (this@SmallNativeAdView.callToActionView.value as? AppCompatTextView)?.text = cta

                if (tertiaryView.value != null) {
                    (tertiaryView.value as? TextView)?.text = body
                    // Non-null cast: a tertiary view that is not a TextView throws here, skipping
                    // the registration below.
                    bodyView = tertiaryView.value as TextView
                }

                // Calls NativeAdView.setNativeAd, the apply receiver's method, not this class's;
                // it must stay after the asset assignments.
                setNativeAd(nativeAd)


            }
        }
    }

    init {
        inflate(context, R.layout.admob_native_ad_view_unified_small, this)
    }
}

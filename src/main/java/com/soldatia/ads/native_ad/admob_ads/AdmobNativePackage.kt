/*
 * Pairs one AdMob native view with the holder's queue of preloaded ads, exposing the view only
 * once an ad is taken and bound.
 */
package com.soldatia.ads.native_ad.admob_ads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.soldatia.ads.native_ad.NativePackageView
import com.soldatia.ads.native_ad.admob_ads.views.AdmobNativeAdView

class AdmobNativePackage(
    private val nativeAdHelper: AdmobNativeAdHolder,
    view: AdmobNativeAdView
) : NativePackageView {
    /**
     * Cast at construction: throws unless the view is a FrameLayout, as MediumNativeAdView and
     * SmallNativeAdView are.
     */
    private val adView = view as FrameLayout
    private var nativeAd: NativeAd? = null

    @Suppress("UNCHECKED_CAST")
    override val view: View?
        get() {
            // Take the next preloaded ad if none is bound yet
            nativeAd = nativeAd ?: nativeAdHelper.nativeAds.runCatching {
                // On an empty list removeAt throws; runCatching yields null, so view returns null
                // and the queue is tried again on the next read.
                removeAt(0)
            }.getOrNull() as NativeAd?
            return (nativeAd?.let {
                (adView as AdmobNativeAdView).bindNativeAd(it)
                adView.view
            })
        }
}

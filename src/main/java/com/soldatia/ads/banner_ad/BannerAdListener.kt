/*
 * Reacts to a banner AdView's load result by hiding or showing its container, and clears the
 * loader's loading flag either way so the banner can load again.
 */
package com.soldatia.ads.banner_ad

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.soldatia.ads.Configs

class BannerAdListener(
    private val bannerContainer: FrameLayout,
    private val loader: AdmobBannerAdLoader,
    private val adView: AdView
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        bannerContainer.visibility = View.GONE
        loader.isLoading = false
    }

    /**
     * The paid-event listener is attached only after a successful load and forwards revenue, with
     * the adapter that served the ad, to Configs.
     */
    override fun onAdLoaded() {
        bannerContainer.visibility = View.VISIBLE
        loader.isLoading = false
        adView.setOnPaidEventListener { adValue ->
            Configs.dispatchAdValue(adValue, adView.responseInfo?.loadedAdapterResponseInfo)
        }
    }
}

/*
 * Binds the shared native-ad holder to AdMob's NativeAd type and supplies the ad unit id; the
 * nativeAds queue and loading fields that other classes use are reached through this holder.
 */
package com.soldatia.ads.native_ad.admob_ads

import android.content.Context
import app.callbacks.MultiCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.native_ad.BaseNativeHolder

class AdmobNativeAdHolder(context: Context, adsSharedPref: AdsSharedPref) :
    BaseNativeHolder<NativeAd>(context, adsSharedPref) {
    override val adUnitId: String = "YOUR_NATIVE_AD_UNIT_ID"

    /**
     * Adds each loaded ad to nativeAds and notifies the listeners.
     */
    val onUnifiedNativeAdLoadedListener = MultiCallback(0, this)
}

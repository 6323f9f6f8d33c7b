/*
 * Pairs the shared native ad holder with whatever ad view the caller supplies.
 */
package com.torvozo.bassbooster.ads

import android.content.Context
import com.soldatia.ads.native_ad.AdmobNativeHelper
import com.soldatia.ads.native_ad.admob_ads.AdmobNativeAdHolder
import com.soldatia.ads.native_ad.admob_ads.AdmobNativePackage
import com.soldatia.ads.native_ad.admob_ads.views.AdmobNativeAdView

object NativeAdUtil {
    /**
     * Lets Java callers write NativeAdUtil.createNativePackage without going through INSTANCE.
     */
    @JvmStatic
    fun createNativePackage(context: Context, view: AdmobNativeAdView): AdmobNativePackage {
        val nativeAdHolder: AdmobNativeAdHolder by lazy { AdmobNativeHelper.getInstance(context) }
        return AdmobNativePackage(nativeAdHolder, view)
    }
}

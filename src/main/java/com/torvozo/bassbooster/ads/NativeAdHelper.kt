/*
 * Builds small native ad packages and splices them into a copy of an item list at fixed positions,
 * so a feed can mix items and ads; the caller's list is never modified.
 */
package com.torvozo.bassbooster.ads

import android.content.Context
import com.soldatia.ads.native_ad.AdmobNativeHelper
import com.soldatia.ads.native_ad.admob_ads.AdmobNativeAdHolder
import com.soldatia.ads.native_ad.admob_ads.AdmobNativePackage
import com.soldatia.ads.native_ad.admob_ads.views.SmallNativeAdView

object NativeAdHelper {

    fun createSmallNativePackage(context: Context): AdmobNativePackage {
        // A lazy local is read on the very next line, so the shared holder is fetched at once on
        // every call.
        val nativeAdHolder: AdmobNativeAdHolder by lazy { AdmobNativeHelper.getInstance(context) }
        return AdmobNativePackage(nativeAdHolder, SmallNativeAdView(context))
    }

    fun insertNativeAds(context: Context,
                        list: List<Any>, isDisabledAd: Boolean): List<Any> {
        if (list.isEmpty()) return list
        val materialSongs = mutableListOf<Any>()

        try {
            materialSongs.addAll(list)
            // A single-item list gets one ad appended after it instead of slotted in.
            if (list.size < 2) {
                if (isDisabledAd == false) {
                    materialSongs.add(createSmallNativePackage(context))
                }
                return materialSongs
            }
            if (isDisabledAd == false) {
                // Each index counts the already-grown list, so a 20-item list yields ads at result
                // positions 2, 8 and 14 with five items between them.
                materialSongs.add(2, createSmallNativePackage(context))
                materialSongs.add(8, createSmallNativePackage(context))
                materialSongs.add(14, createSmallNativePackage(context))
            }
        } catch (ignored: Exception) {
            // Lists too short for the later slots keep the ads inserted so far
        }
        return materialSongs
    }
}

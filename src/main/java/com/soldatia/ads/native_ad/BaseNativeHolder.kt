/*
 * State for one type of native ad: the ad cache, fetched listeners, a loading flag, and the last
 * load time and interval that throttle loads.
 */
package com.soldatia.ads.native_ad

import android.content.Context
import com.soldatia.ads.AdsSharedPref

abstract class BaseNativeHolder<T>(
    val context: Context,
    val adsSharedPref: AdsSharedPref
) {
    abstract val adUnitId: String

    val nativeAds = ArrayList<T>()
    val listeners = ArrayList<OnNativeAdFetchedListener>()

    var isLoading = false
    var lastLoadTime = 0L
    var loadInterval = 0
}

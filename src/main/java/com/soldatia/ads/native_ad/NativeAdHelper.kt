/*
 * Listener management and a load entry point for a native ad cache.
 */
package com.soldatia.ads.native_ad

interface NativeAdHelper {
    fun addListener(onNativeAdFetchedListener: OnNativeAdFetchedListener)
    fun removeListener(onNativeAdFetchedListener: OnNativeAdFetchedListener)
    fun load()
}

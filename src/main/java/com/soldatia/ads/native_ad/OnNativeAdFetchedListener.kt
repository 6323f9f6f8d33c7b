package com.soldatia.ads.native_ad

/**
 * Held in the holder's listeners list; called after a native ad was added to the cache.
 */
interface OnNativeAdFetchedListener {
    fun onNativeAdFetched()
}

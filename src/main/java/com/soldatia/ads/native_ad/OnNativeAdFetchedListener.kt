package com.soldatia.ads.native_ad

/**
 * Marker type held in the holder's listeners list. It declares no methods.
 */
interface OnNativeAdFetchedListener

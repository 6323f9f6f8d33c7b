/*
 * Holds a banner's loading flag and its AdView; BannerAdListener clears the flag.
 */
package com.soldatia.ads.banner_ad

import com.google.android.gms.ads.AdView

class AdmobBannerAdLoader {
    var isLoading: Boolean = false
    var adView: AdView? = null
}

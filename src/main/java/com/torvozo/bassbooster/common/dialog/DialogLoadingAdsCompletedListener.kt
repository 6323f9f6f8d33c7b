/*
 * Forwards the interstitial's completion to the loading screen by calling its finish.
 */
package com.torvozo.bassbooster.common.dialog

import com.soldatia.ads.interstitial_ad.OnCompletedListener

class DialogLoadingAdsCompletedListener(private val owner: DialogLoadingAds):OnCompletedListener {
    override fun onCompleted() {
        owner.finish()
    }

}

/*
 * Interstitial operations offered to screens. A listener given to a show call is told when the
 * attempt ends.
 */
package com.soldatia.ads.interstitial_ad.helpers

import com.soldatia.ads.interstitial_ad.OnCompletedListener

interface InterstitialHelper {
    fun canShow(): Boolean
    fun show(listener: OnCompletedListener?)
    fun showOrNotify(listener: OnCompletedListener?)
    fun isReady(): Boolean
    fun load()
}

/*
 * Callback run once an interstitial attempt ends, whether shown or not.
 */
package com.soldatia.ads.interstitial_ad

interface OnCompletedListener {
    fun onCompleted()
}

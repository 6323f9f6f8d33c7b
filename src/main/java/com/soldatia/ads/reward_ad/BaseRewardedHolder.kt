/*
 * Shared mutable state for one rewarded ad: the response callbacks, plus flags for a load in
 * flight and an earned reward.
 */
package com.soldatia.ads.reward_ad

import android.content.Context
import com.soldatia.ads.AdsSharedPref

abstract class BaseRewardedHolder(
    val context: Context,
    val adsSharedPref: AdsSharedPref,
) {
    val callbacks = ArrayList<OnRewardResponse>()
    var loading = false
    var rewarded = false
}

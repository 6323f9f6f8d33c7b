/*
 * Adds the cached AdMob ad to the shared rewarded state; null means no ad is loaded or the ad was
 * already taken for showing.
 */
package com.soldatia.ads.reward_ad.admob_ads

import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAd
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.reward_ad.BaseRewardedHolder

class AdmobRewardHolder(
    context: Context,
    pref: AdsSharedPref,
) : BaseRewardedHolder(context, pref) {
    var rewardedAd: RewardedAd? = null
}

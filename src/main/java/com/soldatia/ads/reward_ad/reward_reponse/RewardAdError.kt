package com.soldatia.ads.reward_ad.reward_reponse

/**
 * The ad failed to show.
 */
object RewardAdError : RewardResponse

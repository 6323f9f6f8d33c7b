package com.soldatia.ads.reward_ad.reward_reponse

/**
 * No ad is cached and no load is running.
 */
object NoAdsAvailable : RewardResponse

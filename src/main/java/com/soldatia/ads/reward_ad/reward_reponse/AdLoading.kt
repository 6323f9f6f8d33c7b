package com.soldatia.ads.reward_ad.reward_reponse

/**
 * A load is running.
 */
object AdLoading : RewardResponse

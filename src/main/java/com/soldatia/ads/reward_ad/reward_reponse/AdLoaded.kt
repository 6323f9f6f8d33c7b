package com.soldatia.ads.reward_ad.reward_reponse

/**
 * An ad was loaded and is ready to show.
 */
object AdLoaded : RewardResponse

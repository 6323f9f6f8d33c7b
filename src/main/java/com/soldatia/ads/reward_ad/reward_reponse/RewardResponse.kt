package com.soldatia.ads.reward_ad.reward_reponse

/**
 * A state reported by the rewarded ad helper: AdLoading, AdLoaded, AdLoadFailed, NoAdsAvailable,
 * RewardAdError or RewardCompleted.
 */
interface RewardResponse

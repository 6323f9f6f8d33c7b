/*
 * Listener contract; since the states are objects, implementations can tell them apart by identity
 * or type.
 */
package com.soldatia.ads.reward_ad

import com.soldatia.ads.reward_ad.reward_reponse.RewardResponse

/**
 * Receives every state change of the rewarded ad slot.
 */
interface OnRewardResponse {
    fun onResponse(response: RewardResponse)
}

/*
 * Marker interface with no members; AdmobRewardHelper implements it.
 */
package com.soldatia.ads.reward_ad.helpers

interface RewardHelper

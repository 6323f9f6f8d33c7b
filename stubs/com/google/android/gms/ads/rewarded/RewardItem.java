// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: the reward item passed to
// OnUserEarnedRewardListener. The app reads none of its members.
package com.google.android.gms.ads.rewarded;

/**
 * It has no getAmount or getType, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}

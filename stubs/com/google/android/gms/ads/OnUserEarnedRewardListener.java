// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: listener for the reward of a rewarded ad. The reward item type is the
// minified zzbxf (RewardItem in the SDK).
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzbxf;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(zzbxf rewardItem);
}

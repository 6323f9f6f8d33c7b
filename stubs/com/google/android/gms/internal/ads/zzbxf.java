// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: minified internal reward item (RewardItem in the SDK) passed to
// OnUserEarnedRewardListener. The app reads none of its members.
package com.google.android.gms.internal.ads;

public final class zzbxf {
}

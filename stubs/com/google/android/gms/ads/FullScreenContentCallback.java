// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: callback of a full-screen ad (interstitial, app open, rewarded).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}

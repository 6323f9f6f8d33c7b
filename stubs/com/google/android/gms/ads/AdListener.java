// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: listener for AdLoader (and banner) events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}

// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: the SDK's entry point. The stand-in has
// nothing to set up, so initialisation is complete as soon as it is called.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}

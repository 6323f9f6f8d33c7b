// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: minified internal MobileAds singleton; zzey.c().d(context) is
// MobileAds.initialize(context). The stand-in has nothing to set up, so initialisation is complete
// as soon as it is called.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class zzey {
    private static final zzey INSTANCE = new zzey();

    private zzey() {
    }

    public static zzey c() {
        return INSTANCE;
    }

    public void d(Context context) {
    }
}

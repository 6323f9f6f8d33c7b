// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: minified internal wrapper that hands an OnPaidEventListener to an ad.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.OnPaidEventListener;

public final class zzfu {
    private final OnPaidEventListener listener;

    public zzfu(OnPaidEventListener listener) {
        this.listener = listener;
    }
}

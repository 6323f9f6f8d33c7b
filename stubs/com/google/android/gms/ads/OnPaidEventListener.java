// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: listener for paid events.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}

// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: the adapter that served an ad; the app
// reads its ad source name.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adSourceName;

    public AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}

// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: what a load reports about its response. Field c is the loaded adapter's
// info (getLoadedAdapterResponseInfo in the SDK); null when no mediation adapter served the ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public final AdapterResponseInfo c;

    public ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.c = loadedAdapterResponseInfo;
    }
}

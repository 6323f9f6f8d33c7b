// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: the adapter that served an ad. The app reads the ad source name as the
// minified field chain a.e.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public final Source a;

    public AdapterResponseInfo(String adSourceName) {
        this.a = new Source(adSourceName);
    }

    public static final class Source {
        public final String e;

        Source(String adSourceName) {
            this.e = adSourceName;
        }
    }
}

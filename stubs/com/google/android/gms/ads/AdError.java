// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: an ad error. This stand-in never fails, so it reports none.
package com.google.android.gms.ads;

public class AdError {
}

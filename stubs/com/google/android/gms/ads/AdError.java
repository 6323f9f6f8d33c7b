// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: an ad error. This stand-in fails only where a test asks it to (AppOpenAd.nextShowError).
package com.google.android.gms.ads;

public class AdError {
}

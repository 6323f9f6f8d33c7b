// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: a load error. This stand-in never fails a load, so it reports none.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

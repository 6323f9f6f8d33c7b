/*
 * Contract pairing a bind step for one NativeAd with access to the View that displays it.
 */
package com.soldatia.ads.native_ad.admob_ads.views;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A view that shows one AdMob native ad. Declared in Java so Kotlin callers may read getView() as
 * the property view.
 */
public interface AdmobNativeAdView {
    void bindNativeAd(NativeAd nativeAd);

    View getView();
}

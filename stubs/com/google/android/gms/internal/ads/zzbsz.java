// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: minified internal native ad (the SDK's NativeAd implementation). Field
// a is its internal delegate (j3 sets the paid event listener); e() is getResponseInfo.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzfu;
import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbsz extends NativeAd {
    public final Delegate a = new Delegate();
    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final Image icon;
    private final ResponseInfo responseInfo;

    public zzbsz(CharSequence headline, CharSequence body, CharSequence callToAction, Image icon,
            ResponseInfo responseInfo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.responseInfo = responseInfo;
    }

    @Override
    public CharSequence a() {
        return body;
    }

    @Override
    public CharSequence b() {
        return callToAction;
    }

    @Override
    public CharSequence c() {
        return headline;
    }

    @Override
    public Image d() {
        return icon;
    }

    public ResponseInfo e() {
        return responseInfo;
    }

    public static final class Delegate {
        private zzfu paidEventListener;

        public void j3(zzfu listener) {
            this.paidEventListener = listener;
        }
    }
}

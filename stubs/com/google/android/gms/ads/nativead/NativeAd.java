// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: a native ad. The app calls the minified accessors: c headline, a body,
// b call to action, d icon. The ad itself is the minified zzbsz.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.zzbsz;

public abstract class NativeAd {
    /** Body text. */
    public abstract CharSequence a();

    /** Call to action. */
    public abstract CharSequence b();

    /** Headline. */
    public abstract CharSequence c();

    /** Icon. */
    public abstract Image d();

    /** An image asset; c is its drawable (getDrawable in the SDK). */
    public static final class Image {
        public final Drawable c;

        public Image(Drawable drawable) {
            this.c = drawable;
        }
    }

    /** b is the minified onNativeAdLoaded. */
    public interface OnNativeAdLoadedListener {
        void b(zzbsz nativeAd);
    }
}

// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: the native ad loader. A load succeeds at once: on the main thread it
// delivers the requested number of placeholder native ads, then reports onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener, AdListener adListener) {
        this.nativeAdLoadedListener = nativeAdLoadedListener;
        this.adListener = adListener;
    }

    /**
     * Ignores the request and fetches nothing, so it never reports onAdFailedToLoad; the real
     * loader fetches ads over the network and may deliver fewer than maxNumberOfAds or fail.
     */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < maxNumberOfAds; i++) {
                NativeAd nativeAd = new PlaceholderNativeAd();
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onNativeAdLoaded(nativeAd);
                }
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        /**
         * Context and ad unit ID are ignored.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdLoadedListener, adListener);
        }
    }

    /** The ad a load delivers: plain placeholder text and a grey icon, with no mediation adapter. */
    private static final class PlaceholderNativeAd extends NativeAd {
        private final Image icon = new PlaceholderImage(new ColorDrawable(Color.LTGRAY));
        private final ResponseInfo responseInfo = new ResponseInfo(null);
        private OnPaidEventListener onPaidEventListener;

        @Override
        public CharSequence getHeadline() {
            return "Placeholder ad";
        }

        @Override
        public CharSequence getBody() {
            return "Placeholder native ad text.";
        }

        @Override
        public CharSequence getCallToAction() {
            return "Open";
        }

        @Override
        public Image getIcon() {
            return icon;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        /**
         * Stored but never called; the real SDK reports each paid impression through it.
         */
        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.onPaidEventListener = listener;
        }
    }

    private static final class PlaceholderImage extends NativeAd.Image {
        private final Drawable drawable;

        PlaceholderImage(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}

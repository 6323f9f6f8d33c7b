/*
 * Builds an ad-related or preference value for a BaseActivity, chosen by the variant fixed at
 * construction. Variant 0 takes the interstitial helper from an activity-level Hilt entry point, 1
 * takes shared preferences from an application-level one, 2 wraps a small native ad view and any
 * other value wraps a medium one.
 */
package app.ads.entry;

import com.soldatia.ads.native_ad.admob_ads.views.MediumNativeAdView;
import com.soldatia.ads.native_ad.admob_ads.views.SmallNativeAdView;
import com.torvozo.bassbooster.ads.NativeAdUtil;
import com.torvozo.bassbooster.base.BaseActivity;
import com.torvozo.bassbooster.di.HiltActivityEntryPoint;
import com.torvozo.bassbooster.di.HiltEntryPoint;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.functions.Function0;

public final class AdsEntryProvider implements Function0 {

    // Selects which value invoke() produces.
    public final int variant;
    /**
     * Serves both as the Hilt lookup target and as the Context for the native ad views.
     */
    public final BaseActivity activity;

    public AdsEntryProvider(BaseActivity baseActivity, int variant) {
        this.variant = variant;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.variant) {
            case 0:
                // EntryPoints.get needs baseActivity to be a Hilt component owner. Case 1 resolves
                // its entry point through EntryPointAccessors.fromApplication instead.
                return EntryPoints.get(baseActivity, HiltActivityEntryPoint.class).getInterstitialAdmobHelper();

            case 1:
                return EntryPointAccessors.fromApplication(baseActivity, HiltEntryPoint.class).getSharePref();

            case 2:
                return NativeAdUtil.createNativePackage(baseActivity, new SmallNativeAdView(baseActivity));

            // Catches 3 and every other value, negatives included; each call here or in case 2
            // constructs a new view.
            default:
                return NativeAdUtil.createNativePackage(baseActivity, new MediumNativeAdView(baseActivity));
        }
    }
}

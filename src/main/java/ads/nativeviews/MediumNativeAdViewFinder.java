/*
 * Resolves views inside a MediumNativeAdView lazily through the Kotlin Function0 interface. Each
 * instance fixes one view and one type code, and invoke maps that code to a fixed resource id and
 * returns the findViewById result cast to the expected widget class.
 */
package ads.nativeviews;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soldatia.ads.native_ad.admob_ads.views.MediumNativeAdView;

import kotlin.jvm.functions.Function0;

// Looks up one of the child views of a MediumNativeAdView, selected by type.
public final class MediumNativeAdViewFinder implements Function0 {
    public final int type;
    public final MediumNativeAdView view;

    public MediumNativeAdViewFinder(MediumNativeAdView mediumNativeAdView, int type) {
        this.type = type;
        this.view = mediumNativeAdView;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 to 4 pick the ad container, media view, image view and two text views in that
        // order; any other code, negative or above 4, falls through to the AppCompatTextView
        // lookup.
        switch (this.type) {
            case 0: {
                return (NativeAdView) this.view.findViewById(2131362662);
            }
            case 1: {
                return (MediaView) this.view.findViewById(2131362623);
            }
            case 2: {
                return (ImageView) this.view.findViewById(2131362288);
            }
            case 3: {
                return (TextView) this.view.findViewById(2131361868);
            }
            case 4: {
                return (TextView) this.view.findViewById(2131361866);
            }
            default: {
                return (AppCompatTextView) this.view.findViewById(2131361867);
            }
        }
    }
}

/*
 * Does the same lazy lookup as the medium finder, but for a SmallNativeAdView, which has no image
 * view. Invoke turns the type code into a fixed resource id and returns the cast findViewById
 * result.
 */
package ads.nativeviews;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soldatia.ads.native_ad.admob_ads.views.SmallNativeAdView;

import kotlin.jvm.functions.Function0;

// Looks up one of the child views of a SmallNativeAdView, selected by type.
public final class SmallNativeAdViewFinder implements Function0 {
    public final int type;
    public final SmallNativeAdView view;

    public SmallNativeAdViewFinder(SmallNativeAdView smallNativeAdView, int type) {
        this.type = type;
        this.view = smallNativeAdView;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 to 3 give the container, media view and two text views, and every other code
        // returns the AppCompatTextView, so the text views sit at 2 and 3 here rather than at 3
        // and 4.
        switch (this.type) {
            case 0: {
                return (NativeAdView) this.view.findViewById(2131362662);
            }
            case 1: {
                return (MediaView) this.view.findViewById(2131362623);
            }
            case 2: {
                return (TextView) this.view.findViewById(2131361868);
            }
            case 3: {
                return (TextView) this.view.findViewById(2131361866);
            }
            default: {
                return (AppCompatTextView) this.view.findViewById(2131361867);
            }
        }
    }
}

// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: the banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Never called here; the real banner reports paid events.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Null until a banner has loaded; this stand-in's banner is never asked to load. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}

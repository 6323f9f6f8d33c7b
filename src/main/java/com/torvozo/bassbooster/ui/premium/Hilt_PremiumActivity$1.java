/*
 * Context-available listener that injects a PremiumActivity into its component the first time a
 * context becomes available. The activity's injected flag is set before the call, so any repeated
 * callback is ignored.
 */
package com.torvozo.bassbooster.ui.premium;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PremiumActivity$1 implements OnContextAvailableListener {

    public final PremiumActivity activity;

    public Hilt_PremiumActivity$1(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context ignored) {
        if (!activity.injected) {
            activity.injected = true;
            ((PremiumActivity_GeneratedInjector) activity.generatedComponent()).injectPremiumActivity(activity);
        }
    }
}

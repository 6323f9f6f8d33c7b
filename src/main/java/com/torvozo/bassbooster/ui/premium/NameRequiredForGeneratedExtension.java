package com.torvozo.bassbooster.ui.premium;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects PremiumActivity once its context becomes available.
 */
class NameRequiredForGeneratedExtension implements OnContextAvailableListener {

    public final PremiumActivity activity;

    public NameRequiredForGeneratedExtension(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity ignored) {
        // The flag limits injection to one run, even if the listener fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((PremiumActivity_GeneratedInjector) activity.generatedComponent()).injectPremiumActivity(activity);
        }
    }
}

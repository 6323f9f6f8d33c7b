/*
 * On the first context-available callback, marks LaunchActivity as injected. It then asks the
 * activity's Hilt component, cast to LaunchActivity_GeneratedInjector, to fill its @Inject fields.
 */
package com.torvozo.bassbooster.ui.launch;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects LaunchActivity once its context becomes available.
 */
class Hilt_LaunchActivity$1 implements OnContextAvailableListener {

    public final LaunchActivity activity;

    public Hilt_LaunchActivity$1(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context ignored) {
        // The flag limits injection to one run, even if the listener fires again.
        if (!activity.injected) {
            // Set before injection starts, so a call arriving during injection does nothing. The
            // cast throws ClassCastException if the component lacks the injector interface.
            activity.injected = true;
            ((LaunchActivity_GeneratedInjector) activity.generatedComponent()).injectLaunchActivity(activity);
        }
    }
}

/*
 * Listener registered by the Hilt activity base. It injects the ExportingActivity when a context
 * becomes available. The shared injected flag stops a second injection if the callback runs again.
 */
package com.torvozo.bassbooster.ui.file.export;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ExportingActivity$1 implements OnContextAvailableListener {
    public final ExportingActivity activity;

    public Hilt_ExportingActivity$1(ExportingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ExportingActivity_GeneratedInjector) activity.generatedComponent()).injectExportingActivity(activity);
        }
    }
}

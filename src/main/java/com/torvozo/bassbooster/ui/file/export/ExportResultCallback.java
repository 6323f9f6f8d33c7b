/*
 * Passes a successful activity result on to the exporting activity's view model by calling
 * onResultOk. The activity is supplied at construction.
 */
package com.torvozo.bassbooster.ui.file.export;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ExportResultCallback implements ActivityResultCallback {
    public final ExportingActivity activity;

    public ExportResultCallback(ExportingActivity exportingActivity) {
        activity = exportingActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Null or cancelled results leave the view model untouched.
        if (result != null && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.getViewModel().onResultOk();
        }
    }
}

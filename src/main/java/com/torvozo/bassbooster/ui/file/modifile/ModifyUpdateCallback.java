/*
 * Feeds observed values into ModifyActivity's views, with one instance per observed value and the
 * branch chosen by the id given at construction. Id 0 shows or hides the loading layout. Id 1
 * calls onCompleted. Every other id treats the value as a Double progress and writes it to the
 * progress bar and its label.
 */
package com.torvozo.bassbooster.ui.file.modifile;

import com.torvozo.bassbooster.common.extension.IntKt;
import com.torvozo.bassbooster.common.extension.ViewExKt;

import androidx.lifecycle.Observer;

/* One callback class for several ModifyActivity observers, selected by id. */
public final class ModifyUpdateCallback implements Observer<Object> {
    public final int id;
    public final ModifyActivity activity;

    public ModifyUpdateCallback(ModifyActivity modifyActivity, int id) {
        this.id = id;
        this.activity = modifyActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (id) {
            case 0: {
                // Unboxing a null Boolean throws NullPointerException, so this observer must only
                // receive non-null values.
                Boolean visible = (Boolean) value;
                if (visible) {
                    ViewExKt.show(activity.getBinding().layoutLoading);
                } else {
                    ViewExKt.hide(activity.getBinding().layoutLoading);
                }
                return;
            }
            case 1: {
                Boolean completed = (Boolean) value;
                // A false value does nothing, so only a transition to true triggers completion
                // handling.
                if (completed) {
                    activity.onCompleted();
                }
                return;
            }
            default: {
                Double progress = (Double) value;
                // The cast truncates rather than rounds, e.g. 42.9 becomes 42, and the same
                // integer feeds the text on the next line.
                activity.getBinding().progressBar.setProgress((int) progress.doubleValue());
                activity.getBinding().tvProgress.setText(IntKt.toProgressText((int) progress.doubleValue()));
                return;
            }
        }
    }
}

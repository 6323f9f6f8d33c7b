/*
 * Holds a ConstraintLayout root and one ReverbButton passed in through the constructor. No lookup
 * or null check happens here, so the caller must supply both views.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets.ReverbButton;

public final class ItemReverbAsisstantBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ReverbButton btnReverb;

    public ItemReverbAsisstantBinding(ConstraintLayout rootView, ReverbButton btnReverb) {
        this.rootView = rootView;

        this.btnReverb = btnReverb;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}

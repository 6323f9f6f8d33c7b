/*
 * Holds a ConstraintLayout root and two text views used as OK and close buttons; the constructor
 * stores them without null checks.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * DialogErrorPremium looks its views up itself and builds this binding through the constructor.
 */
public final class DialogErrorPremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnOk;
    public final AppCompatTextView btnClose;

    public DialogErrorPremiumBinding(ConstraintLayout rootView, AppCompatTextView btnOk, AppCompatTextView btnClose) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnClose = btnClose;
    }

    /**
     * Returns View rather than ConstraintLayout, so callers that need layout methods read the
     * public rootView instead.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Groups a LinearLayout root with a continue button, an ad container and a description text. There
 * is no inflate or bind, so callers look the views up themselves and the constructor stores them
 * unchecked.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogDrawOverlayExplanationBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton btnContinue;
    public final FrameLayout frAds;
    public final TextView tvDescription;

    public DialogDrawOverlayExplanationBinding(LinearLayout rootView, AppCompatButton btnContinue, FrameLayout frAds, TextView tvDescription) {
        this.rootView = rootView;

        this.btnContinue = btnContinue;
        this.frAds = frAds;
        this.tvDescription = tvDescription;
    }

    /**
     * The covariant LinearLayout return spares callers a cast.
     */
    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}

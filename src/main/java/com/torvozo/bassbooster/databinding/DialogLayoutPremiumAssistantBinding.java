/*
 * Groups a FrameLayout root with cancel and promo buttons, an ad container and a loading overlay.
 * There is no inflate or bind, so callers pass views they have already found, and the constructor
 * stores them as given.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogLayoutPremiumAssistantBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatButton btnCancel;
    public final AppCompatButton btnStretchPromo;
    public final FrameLayout frAds;
    public final FrameLayout layoutLoading;

    public DialogLayoutPremiumAssistantBinding(FrameLayout rootView, AppCompatButton btnCancel, AppCompatButton btnStretchPromo, FrameLayout frAds, FrameLayout layoutLoading) {
        this.rootView = rootView;

        this.btnCancel = btnCancel;
        this.btnStretchPromo = btnStretchPromo;
        this.frAds = frAds;
        this.layoutLoading = layoutLoading;
    }

    /**
     * Returns the FrameLayout type directly, which avoids a cast.
     */
    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}

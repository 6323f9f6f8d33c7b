/*
 * Holds a LinearLayout root with an OK button and a FrameLayout, storing each reference exactly as
 * passed. Nothing here inflates a layout or looks up views, so the caller supplies all three
 * views, and getRoot returns the root it was given.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogShowSuggestAssistantBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton btnOk;
    public final FrameLayout frAds;

    public DialogShowSuggestAssistantBinding(LinearLayout rootView, AppCompatButton btnOk, FrameLayout frAds) {
        this.rootView = rootView;

        this.btnOk = btnOk;
        this.frAds = frAds;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}

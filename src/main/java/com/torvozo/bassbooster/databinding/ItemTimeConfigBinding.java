/*
 * Holds a LinearLayout root, an inner LinearLayout llTimeConfig and a tvLabel text, all passed to
 * the constructor; nothing here looks them up or checks them for null.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemTimeConfigBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout llTimeConfig;
    public final TextView tvLabel;

    public ItemTimeConfigBinding(LinearLayout rootView, LinearLayout llTimeConfig, TextView tvLabel) {
        this.rootView = rootView;

        this.llTimeConfig = llTimeConfig;
        this.tvLabel = tvLabel;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}

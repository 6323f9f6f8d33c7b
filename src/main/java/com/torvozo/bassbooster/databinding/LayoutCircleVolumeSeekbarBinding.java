/*
 * Binds layout_circle_volume_seekbar. inflate creates the layout and hands its root to bind, which
 * finds six children by id and passes them to the constructor. The field names differ from the ids
 * they come from: seekbar comes from circle_seekbar and ivEnable from circle_enable_icon. A
 * renamed id must therefore be changed in bind, not in the fields.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar;

/**
 * Binding of layout_circle_volume_seekbar, the knob of VolumeCircleSeekbar with its on/off
 * button (clickArea, with the power icon ivEnable) and percent text.
 */
public final class LayoutCircleVolumeSeekbarBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleSeekbar seekbar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView onOffImage;

    /**
     * Typed as plain View, so only View methods are available on offView and clickArea without a
     * cast.
     */
    @NonNull
    public final View offView;

    @NonNull
    public final ImageView ivEnable;

    @NonNull
    public final View clickArea;

    public LayoutCircleVolumeSeekbarBinding(@NonNull FrameLayout rootView, @NonNull CircleSeekbar seekbar, @NonNull TextView valueText, @NonNull ImageView onOffImage, @NonNull View offView, @NonNull ImageView ivEnable, @NonNull View clickArea) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.valueText = valueText;
        this.onOffImage = onOffImage;
        this.offView = offView;
        this.ivEnable = ivEnable;
        this.clickArea = clickArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCircleVolumeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCircleVolumeSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView below attaches on request, so
        // attachToParent true needs a non-null parent despite the @Nullable mark.
        View root = inflater.inflate(R.layout.layout_circle_volume_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCircleVolumeSeekbarBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is named in the exception.
        int id;
        // Lookups run circle_seekbar, circle_value_text, circle_on_off_image, circle_off_view,
        // circle_enable_icon, circle_click_area. If the value text and click area are both absent,
        // the message names circle_value_text.
        missingId: {
            id = R.id.circle_seekbar;
            CircleSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.circle_value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.circle_on_off_image;
            ImageView onOffImage = ViewBindings.findChildViewById(rootView, id);
            if (onOffImage == null) {
                break missingId;
            }

            id = R.id.circle_off_view;
            View offView = ViewBindings.findChildViewById(rootView, id);
            if (offView == null) {
                break missingId;
            }

            id = R.id.circle_enable_icon;
            ImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivEnable == null) {
                break missingId;
            }

            id = R.id.circle_click_area;
            View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root; any other root type fails with a
            // ClassCastException.
            return new LayoutCircleVolumeSeekbarBinding((FrameLayout) rootView, seekbar, valueText, onOffImage, offView, ivEnable, clickArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

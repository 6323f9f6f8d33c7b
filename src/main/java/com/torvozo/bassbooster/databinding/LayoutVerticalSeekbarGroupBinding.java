/*
 * Builds a typed holder for one band layout whose root is a FrameLayout, so band code reads the
 * slider and its two labels from fields. Inflating and binding are split. inflate makes the view
 * tree, optionally adds it to a parent, and passes it to bind. bind checks seekBar, hz_text and
 * value_text in that order and throws on the first one it cannot find.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar;

/**
 * Binding of layout_vertical_seekbar_group, one equalizer band: the slider, its frequency and
 * its value.
 */
public final class LayoutVerticalSeekbarGroupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VerticalBoosterSeekbar verticalSeekbar;

    @NonNull
    public final TextView hzText;

    @NonNull
    public final TextView valueText;

    public LayoutVerticalSeekbarGroupBinding(@NonNull FrameLayout rootView, @NonNull VerticalBoosterSeekbar verticalSeekbar, @NonNull TextView hzText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.verticalSeekbar = verticalSeekbar;
        this.hzText = hzText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVerticalSeekbarGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVerticalSeekbarGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_vertical_seekbar_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVerticalSeekbarGroupBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is named in the exception.
        int id;
        missingId: {
            // The field verticalSeekbar is filled from the id seekBar. The two names differ, so
            // renaming one leaves the other as it is.
            id = R.id.seekBar;
            VerticalBoosterSeekbar verticalSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeekbar == null) {
                break missingId;
            }

            id = R.id.hz_text;
            TextView hzText = ViewBindings.findChildViewById(rootView, id);
            if (hzText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new LayoutVerticalSeekbarGroupBinding((FrameLayout) rootView, verticalSeekbar, hzText, valueText);
        }
        // Only the first missing child is reported. If both hz_text and value_text are absent, the
        // message names hz_text, because the lookups stop at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

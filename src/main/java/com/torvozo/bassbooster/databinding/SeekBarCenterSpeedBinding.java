/*
 * Binds the slider layout, whose root is a LinearLayout, to three typed fields. inflate builds the
 * tree and passes it to bind. bind reads center_progress_text, center_seek_bar and center_max_text
 * in that order, and the field names drop the center prefix. If any child is absent, no binding is
 * made and the exception names the first missing id.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.brightness_eekBar.BrightnessSeekBar;

/**
 * Binding of seek_bar_center_speed, the slider of CenterSeekBar with its texts.
 */
public final class SeekBarCenterSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final BrightnessSeekBar seekBar;

    @NonNull
    public final TextView maxText;

    public SeekBarCenterSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText, @NonNull BrightnessSeekBar seekBar, @NonNull TextView maxText) {
        this.rootView = rootView;
        this.progressText = progressText;
        this.seekBar = seekBar;
        this.maxText = maxText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeekBarCenterSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarCenterSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seek_bar_center_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarCenterSpeedBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is named in the exception.
        int id;
        missingId: {
            id = R.id.center_progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.center_seek_bar;
            // The view found under center_seek_bar must be a BrightnessSeekBar. A view of another
            // type fails when it is assigned to this variable.
            BrightnessSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.center_max_text;
            TextView maxText = ViewBindings.findChildViewById(rootView, id);
            if (maxText == null) {
                break missingId;
            }

            return new SeekBarCenterSpeedBinding((LinearLayout) rootView, progressText, seekBar, maxText);
        }
        // Only a break reaches this point. If, say, center_seek_bar is absent, the message names
        // it and center_max_text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

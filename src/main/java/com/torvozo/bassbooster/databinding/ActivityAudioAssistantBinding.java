/*
 * Holds the views of activity_audio_assistant. inflate looks up each required view by id and fails
 * fast, naming the first one that is missing, and getRoot returns the LinearLayout that a screen
 * passes to setContentView.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;

public final class ActivityAudioAssistantBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SwitchCompat cbOnOff;
    public final ImageView ivBack;
    public final RecyclerView rvTimeConfig;

    public ActivityAudioAssistantBinding(LinearLayout rootView, SwitchCompat cbOnOff, ImageView ivBack, RecyclerView rvTimeConfig) {
        this.rootView = rootView;

        this.cbOnOff = cbOnOff;
        this.ivBack = ivBack;
        this.rvTimeConfig = rvTimeConfig;
    }

    public static ActivityAudioAssistantBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout attributes on the XML root are dropped; the root
        // must be a LinearLayout or the cast below fails.
        View root = inflater.inflate(R.layout.activity_audio_assistant, null, false);
        int resId = R.id.cbOnOff;
        // The checks are nested in declaration order, so cbOnOff is tested first, then ivBack,
        // then rvTimeConfig.
        SwitchCompat cbOnOff = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.cbOnOff);
        if (cbOnOff != null) {
            resId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
            if (ivBack != null) {
                resId = R.id.rvTimeConfig;
                RecyclerView rvTimeConfig = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvTimeConfig);
                if (rvTimeConfig != null) {
                    // Reached only when all three views exist.
                    return new ActivityAudioAssistantBinding((LinearLayout) root, cbOnOff, ivBack, rvTimeConfig);
                }
            }
        }
        // Names the first missing view, because resId is updated before each lookup.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the modify screen, whose twelve required views sit under a FrameLayout root and include
 * buttons, a seek bar, text labels, a volume control and two inner FrameLayouts. inflate creates
 * the tree and hands it to bind, which finds each id in a fixed order and builds the binding only
 * when all of them are present. Unlike the other bindings here, the ids are camelCase and match
 * the field names one to one. A missing view yields a NullPointerException naming it.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.widgets.HorizontalSeekbar;

/**
 * View binding of activity_modify (ModifyActivity).
 */
public final class ActivityModifyBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView btnBack;
    public final TextView btnExport;
    public final FrameLayout layoutContainer;
    /**
     * Typed as SeekBar, so callers can attach a change listener as well as set progress.
     */
    public final SeekBar progressBar;
    public final TextView tvProgress;
    public final TextView tvDuration;
    public final ImageView btnPlay;
    public final ImageView ivVolume;
    /**
     * HorizontalSeekbar is the app's own widget class; the lookup only casts to it and sets
     * nothing on it.
     */
    public final HorizontalSeekbar seekBarVolume;
    public final FrameLayout layoutLoading;
    public final TextView tvPercent;
    public final TextView btnCancelExport;

    /**
     * Takes twelve views after the root, and the parameter order must match the call at the end of
     * bind. The five TextView parameters could be swapped without a compile error.
     */
    public ActivityModifyBinding(FrameLayout rootView, ImageView btnBack, TextView btnExport, FrameLayout layoutContainer, SeekBar progressBar, TextView tvProgress, TextView tvDuration, ImageView btnPlay, ImageView ivVolume, HorizontalSeekbar seekBarVolume, FrameLayout layoutLoading, TextView tvPercent, TextView btnCancelExport) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnExport = btnExport;
        this.layoutContainer = layoutContainer;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvDuration = tvDuration;
        this.btnPlay = btnPlay;
        this.ivVolume = ivVolume;
        this.seekBarVolume = seekBarVolume;
        this.layoutLoading = layoutLoading;
        this.tvPercent = tvPercent;
        this.btnCancelExport = btnCancelExport;
    }

    public static ActivityModifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityModifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root, so it returns that root itself; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityModifyBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // btnBack is tried first: when the layout lacks it, no other lookup runs and its name
            // heads the message.
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnExport;
            TextView btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            // layoutContainer and layoutLoading are both FrameLayouts, so the cast check alone
            // cannot tell them apart; only their ids do.
            id = R.id.layoutContainer;
            FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.ivVolume;
            ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivVolume == null) {
                break missingId;
            }

            id = R.id.seekBarVolume;
            HorizontalSeekbar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVolume == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            // The last of twelve checks; getting past it means every field will be non-null.
            id = R.id.btnCancelExport;
            TextView btnCancelExport = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelExport == null) {
                break missingId;
            }

            // The root must be a FrameLayout. The cast comes after all lookups, so a wrong root
            // type surfaces as ClassCastException.
            return new ActivityModifyBinding((FrameLayout) rootView, btnBack, btnExport, layoutContainer, progressBar, tvProgress, tvDuration, btnPlay, ivVolume, seekBarVolume, layoutLoading, tvPercent, btnCancelExport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

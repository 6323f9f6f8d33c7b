/*
 * Connects the fragment_bass layout to typed fields for its two visualizers, its two circular
 * seekbars, the bass value text and two frames. inflate builds the tree and hands its root to
 * bind. bind looks up the seven views in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException that names the first missing id. The
 * fragment code reaches the views through these public final fields and shows getRoot.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.bass_visualizer_view.LeftBassVisualizerView;
import com.torvozo.bassbooster.common.bass_visualizer_view.RightBassVisualizerView;
import com.torvozo.bassbooster.common.circle_seekbar.VolumeCircleSeekbar;

/**
 * Binding of fragment_bass: the bass and virtualizer knobs with the side bass visualizers.
 */
public final class FragmentBassBinding implements ViewBinding {
    /**
     * The ConstraintLayout root, cast from the inflated view in bind and handed back by getRoot.
     */
    public final ConstraintLayout rootView;

    public final LeftBassVisualizerView leftVisualizer;
    public final RightBassVisualizerView rightVisualizer;
    /**
     * bassSeekbar and virtualizerSeekbar share the VolumeCircleSeekbar type, so swapping their ids
     * in the layout would still bind without error, and each would drive the other's setting.
     */
    public final VolumeCircleSeekbar bassSeekbar;
    public final AppCompatTextView tvBassValue;
    /**
     * viewBass and viewVirtualizer are the FrameLayouts with those ids; bind only looks them up
     * and sets nothing on them.
     */
    public final FrameLayout viewBass;
    public final FrameLayout viewVirtualizer;
    public final VolumeCircleSeekbar virtualizerSeekbar;

    /**
     * Stores the references without checks; only a binding built by bind is sure to have every
     * field non-null.
     */
    public FragmentBassBinding(ConstraintLayout rootView, LeftBassVisualizerView leftVisualizer, RightBassVisualizerView rightVisualizer, VolumeCircleSeekbar bassSeekbar, AppCompatTextView tvBassValue, FrameLayout viewBass, FrameLayout viewVirtualizer, VolumeCircleSeekbar virtualizerSeekbar) {
        this.rootView = rootView;

        this.leftVisualizer = leftVisualizer;
        this.rightVisualizer = rightVisualizer;
        this.bassSeekbar = bassSeekbar;
        this.tvBassValue = tvBassValue;
        this.viewBass = viewBass;
        this.viewVirtualizer = viewVirtualizer;
        this.virtualizerSeekbar = virtualizerSeekbar;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps root as the fragment_bass view itself, not the
        // parent; when attachToParent is true it is added by hand below, and parent must not be
        // null then.
        View root = inflater.inflate(R.layout.fragment_bass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that is missing, naming its id.
     */
    public static FragmentBassBinding bind(View rootView) {
        int id;
        // Lookups run in the order leftVisualizer, rightVisualizer, bassSeekbar, tvBassValue,
        // viewBass, viewVirtualizer, virtualizerSeekbar, and the first that returns null breaks
        // out with id still set to it.
        missingId: {
            id = R.id.leftVisualizer;
            LeftBassVisualizerView leftVisualizer = ViewBindings.findChildViewById(rootView, id);
            if (leftVisualizer == null) {
                break missingId;
            }
            id = R.id.rightVisualizer;
            RightBassVisualizerView rightVisualizer = ViewBindings.findChildViewById(rootView, id);
            if (rightVisualizer == null) {
                break missingId;
            }
            id = R.id.bassSeekbar;
            // findChildViewById is generic, so the result is cast to the local's type on
            // assignment; a view of another class under this id throws ClassCastException here
            // instead of returning null.
            VolumeCircleSeekbar bassSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (bassSeekbar == null) {
                break missingId;
            }
            id = R.id.tvBassValue;
            AppCompatTextView tvBassValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBassValue == null) {
                break missingId;
            }
            id = R.id.viewBass;
            FrameLayout viewBass = ViewBindings.findChildViewById(rootView, id);
            if (viewBass == null) {
                break missingId;
            }
            id = R.id.viewVirtualizer;
            FrameLayout viewVirtualizer = ViewBindings.findChildViewById(rootView, id);
            if (viewVirtualizer == null) {
                break missingId;
            }
            id = R.id.virtualizerSeekbar;
            VolumeCircleSeekbar virtualizerSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (virtualizerSeekbar == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout,
            // or this cast throws.
            return new FragmentBassBinding((ConstraintLayout) rootView, leftVisualizer, rightVisualizer, bassSeekbar, tvBassValue, viewBass, viewVirtualizer, virtualizerSeekbar);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, so a
        // missing tvBassValue yields a message ending in id/tvBassValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the left visualizer layout: a FrameLayout holding a guitar image, a BassView, and a plain
 * View for the glow. inflate creates the tree and passes it to bind, which looks up the three
 * children in order and throws on the first absent one. The fields are final, so a binding always
 * refers to the views it was built with.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.bass_visualizer_view.BassView;

/**
 * Binding of left_bass_visualizer_view: guitar image, bass level bar and its glow.
 */
public final class LeftBassVisualizerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView gbv;

    @NonNull
    public final BassView bassView;

    /**
     * Typed only as View, so any subtype behaviour of the glow needs a cast by the caller.
     */
    @NonNull
    public final View edgeLightingView;

    public LeftBassVisualizerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView gbv, @NonNull BassView bassView, @NonNull View edgeLightingView) {
        this.rootView = rootView;
        this.gbv = gbv;
        this.bassView = bassView;
        this.edgeLightingView = edgeLightingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeftBassVisualizerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeftBassVisualizerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.left_bass_visualizer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeftBassVisualizerViewBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is named in the exception.
        int id;
        missingId: {
            id = R.id.left_guitar_image;
            ImageView gbv = ViewBindings.findChildViewById(rootView, id);
            if (gbv == null) {
                break missingId;
            }

            id = R.id.left_bass_view;
            BassView bassView = ViewBindings.findChildViewById(rootView, id);
            if (bassView == null) {
                break missingId;
            }

            id = R.id.left_edge_lighting_view;
            View edgeLightingView = ViewBindings.findChildViewById(rootView, id);
            if (edgeLightingView == null) {
                break missingId;
            }

            return new LeftBassVisualizerViewBinding((FrameLayout) rootView, gbv, bassView, edgeLightingView);
        }
        // Reached only through a break, with id still set to the lookup that failed. That
        // resource's full name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

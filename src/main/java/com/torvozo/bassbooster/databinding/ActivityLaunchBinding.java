/*
 * Binds the launch screen's two images and its tap-to-start text, looked up under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, and bind also accepts a
 * tree inflated elsewhere. Binding either succeeds with all three views or throws a
 * NullPointerException naming the one that was absent.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

public final class ActivityLaunchBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivBackground;
    public final ImageView ivForeground;
    public final TextView tvTapToStart;

    public ActivityLaunchBinding(ConstraintLayout rootView, ImageView ivBackground, ImageView ivForeground, TextView tvTapToStart) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivForeground = ivForeground;
        this.tvTapToStart = tvTapToStart;
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied only by the explicit addView below, never by the inflater, so
        // the returned binding always wraps the layout's own root.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLaunchBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // iv_background is tried first, so if it is missing no other lookup runs and its name
            // is the one reported.
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_foreground;
            ImageView ivForeground = ViewBindings.findChildViewById(rootView, id);
            if (ivForeground == null) {
                break missingId;
            }

            id = R.id.tv_tap_to_start;
            TextView tvTapToStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTapToStart == null) {
                break missingId;
            }

            // All three views were found. Only now is the root cast to ConstraintLayout, which
            // throws ClassCastException for any other root type.
            return new ActivityLaunchBinding((ConstraintLayout) rootView, ivBackground, ivForeground, tvTapToStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Binds the exporting screen's layout: inflate builds the view tree, bind finds the progress bar,
 * info container and name text under its root, and the constructor stores them in public final
 * fields. Both inflate overloads finish in bind, so a view tree made elsewhere can be passed to
 * bind directly. A missing view ends binding with a NullPointerException carrying that view's
 * resource name.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of activity_exporting (ExportingActivity).
 */
public final class ActivityExportingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar pbLoading;
    public final LinearLayout llInfoContainer;
    public final TextView tvName;

    public ActivityExportingBinding(FrameLayout rootView, ProgressBar pbLoading, LinearLayout llInfoContainer, TextView tvName) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.llInfoContainer = llInfoContainer;
        this.tvName = tvName;
    }

    public static ActivityExportingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExportingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent, and attaching is then done by hand. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_exporting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExportingBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // A null lookup breaks out of this block and skips the return, so control falls to the
        // throw with id still set to the failed lookup.
        missingId: {
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.llInfoContainer;
            LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInfoContainer == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a FrameLayout; this cast runs only after all three lookups succeed.
            return new ActivityExportingBinding((FrameLayout) rootView, pbLoading, llInfoContainer, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

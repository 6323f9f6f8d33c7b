/*
 * Binds the dialog_sort layout to typed fields. inflate builds the tree and passes its root to
 * bind, which finds the four option rows and the progress bar by id. It returns a binding, or
 * throws for the first view that is missing. Unlike the other bindings here, rootView is private,
 * so callers reach the root only through getRoot.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * Binding of dialog_sort: rows s1 (by name) and s2 (by date) pick the key, s3 (descending) and
 * s4 (ascending) the direction.
 */
public final class DialogSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView s1;

    @NonNull
    public final TextView s2;

    @NonNull
    public final TextView s3;

    @NonNull
    public final TextView s4;

    /**
     * Bound from R.id.sort_progress_bar, so this field's name does not match its id; search for
     * that id, not for progressBar, when editing the layout.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the six references without checking them; the NonNull annotations are enforced only
     * by bind's lookups.
     */
    public DialogSortBinding(@NonNull LinearLayout rootView, @NonNull TextView s1, @NonNull TextView s2, @NonNull TextView s3, @NonNull TextView s4, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root, which
        // bind requires; attaching is done by hand below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSortBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is named in the exception.
        int id;
        // A break from this labelled block skips the return and reaches the throw, with id set to
        // the lookup that found nothing. For example, if s3 is absent, s1 and s2 are found and the
        // exception names s3, even if s4 is missing as well.
        missingId: {
            id = R.id.s1;
            TextView s1 = ViewBindings.findChildViewById(rootView, id);
            if (s1 == null) {
                break missingId;
            }

            id = R.id.s2;
            TextView s2 = ViewBindings.findChildViewById(rootView, id);
            if (s2 == null) {
                break missingId;
            }

            id = R.id.s3;
            TextView s3 = ViewBindings.findChildViewById(rootView, id);
            if (s3 == null) {
                break missingId;
            }

            id = R.id.s4;
            TextView s4 = ViewBindings.findChildViewById(rootView, id);
            if (s4 == null) {
                break missingId;
            }

            id = R.id.sort_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The dialog_sort root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogSortBinding((LinearLayout) rootView, s1, s2, s3, s4, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates one fixed layout with no parent and checks that three child views exist by ID. Two are
 * kept as text fields, and the root is kept as a ConstraintLayout. inflate searches in a fixed
 * order and records each ID before its lookup, so the exception names the first view that is
 * missing. getRoot returns the inflated root for the caller to attach.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCancelExportBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView firstText;
    public final TextView secondText;

    public DialogCancelExportBinding(ConstraintLayout rootView,  TextView firstText,  TextView secondText) {
        this.rootView = rootView;

        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static DialogCancelExportBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params on the layout's root element are not applied, and
        // the root comes back unattached.
        View root = inflater.inflate(2131558468, null, false);
        // resId always holds the ID being searched, so a failed lookup reaches the throw with that
        // ID still set.
        int resId = 2131361944;
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131361944);
        if (firstText != null) {
            resId = 2131361960;
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131361960);
            if (secondText != null) {
                resId = 2131362098;
                // required by the layout but not kept as a field
                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131362098) != null) {
                    // The cast requires the layout's root to be a ConstraintLayout, or a
                    // ClassCastException is thrown.
                    return new DialogCancelExportBinding((ConstraintLayout) root, firstText, secondText);
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the recorded ID into
        // its readable package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

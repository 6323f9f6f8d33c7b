/*
 * Inflates a list-item layout using parent only for layout params, and never attaches it. Three
 * children must exist by ID. The first is only checked, and the other two are kept as an image
 * view and a label. The resId variable follows the lookup order so a failure names the first
 * absent view. The root is cast to ConstraintLayout.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView iconView;
    public final AppCompatTextView labelText;

    public ItemLanguageBinding(ConstraintLayout rootView,  AppCompatImageView iconView,  AppCompatTextView labelText) {
        this.rootView = rootView;

        this.iconView = iconView;
        this.labelText = labelText;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attach is fixed to false; the caller must add getRoot to its container, e.g. a
        // RecyclerView adapter returning it from a view holder.
        View root = inflater.inflate(2131558524, parent, false);
        // If the first, unkept image view is missing, the exception names this ID.
        int resId = 2131361930;
        // required by the layout but not kept as a field
        if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131361930) != null) {
            // Reached only when the first image view exists.
            resId = 2131362332;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362332);
            if (iconView != null) {
                resId = 2131362995;
                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362995);
                if (labelText != null) {
                    // All three lookups succeeded; the root must be a ConstraintLayout or the cast
                    // throws.
                    return new ItemLanguageBinding((ConstraintLayout) root, iconView, labelText);
                }
            }
        }
        // Any missing child lands here, and the recorded resId is turned into its resource name
        // for the message.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Inflates a list-item layout against a parent, optionally adds it, then requires an image view
 * and a label text by ID. The root is cast to LinearLayout. Lookups run in order, and the tracked
 * ID names the first missing child in the exception.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView iconView;
    public final AppCompatTextView labelText;

    public ItemCategoryBinding(LinearLayout rootView,  ImageView iconView,  AppCompatTextView labelText) {
        this.rootView = rootView;

        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * parent supplies layout params; with attachToParent false the caller must add the returned
     * root itself.
     */
    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so root is the item itself and not the parent, and
        // the lookups below search the item's own subtree.
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        // Holds the ID of the lookup in progress, for the message if it fails.
        int resId = 2131362273;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, 2131362273);
        if (iconView != null) {
            resId = 2131362988;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362988);
            if (labelText != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new ItemCategoryBinding((LinearLayout) root, iconView, labelText);
            }
        }
        // Reached when either child is missing; by then the root may already have been added to
        // parent.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

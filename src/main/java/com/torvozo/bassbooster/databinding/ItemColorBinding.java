/*
 * Binds item_color, a FrameLayout root holding a check image and an EdgePreview. Unlike the
 * bind-based bindings, its single inflate both creates the layout and looks up check and then
 * preview. It either returns the binding or throws with the resource name of the first view not
 * found.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.ui.edgelighting.view.EdgePreview;

public final class ItemColorBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView check;
    public final EdgePreview preview;

    public ItemColorBinding(FrameLayout rootView, ImageView check, EdgePreview preview) {
        this.rootView = rootView;

        this.check = check;
        this.preview = preview;
    }

    /**
     * parent supplies layout params; with attachToParent true the root is also added to it.
     */
    public static ItemColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The root is added by addView below only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int resId = R.id.check;
        // preview is looked up only after check is found, so an absent check ends the search
        // early.
        ImageView check = (ImageView) ViewBindings.findChildViewById(root, R.id.check);
        if (check != null) {
            resId = R.id.preview;
            EdgePreview preview = (EdgePreview) ViewBindings.findChildViewById(root, R.id.preview);
            if (preview != null) {
                return new ItemColorBinding((FrameLayout) root, check, preview);
            }
        }
        // Names the first missing view, because resId is updated before each lookup.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}

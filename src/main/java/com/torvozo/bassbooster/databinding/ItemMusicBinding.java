/*
 * Binds item_music, a LinearLayout root holding an appName text and an imvIcon image. Its single
 * inflate does all the work: it creates the layout and finds appName and then imvIcon. It then
 * builds the binding, or throws with the resource name of the first one not found.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;

public final class ItemMusicBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView appName;
    public final ImageView imvIcon;

    public ItemMusicBinding(LinearLayout rootView, TextView appName, ImageView imvIcon) {
        this.rootView = rootView;

        this.appName = appName;
        this.imvIcon = imvIcon;
    }

    /**
     * parent supplies layout params; with attachToParent true the root is also added to it.
     */
    public static ItemMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater so it returns the item root itself. Attaching happens below
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int resId = R.id.appName;
        TextView appName = (TextView) ViewBindings.findChildViewById(root, R.id.appName);
        if (appName != null) {
            resId = R.id.imvIcon;
            ImageView imvIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.imvIcon);
            if (imvIcon != null) {
                // The cast fails with a ClassCastException if the root is not a LinearLayout.
                return new ItemMusicBinding((LinearLayout) root, appName, imvIcon);
            }
        }
        // Names the first missing view, because resId is updated before each lookup.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}

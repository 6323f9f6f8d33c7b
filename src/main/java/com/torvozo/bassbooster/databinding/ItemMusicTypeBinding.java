/*
 * Binds item_music_type: a LinearLayout root with an ivIcon image and a tvName text. inflate
 * builds the layout and hands its root to bind, which finds ivIcon and then tvName and builds the
 * binding, or throws naming the first absent id.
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

/**
 * View binding of item_music_type (MusicTypeAdapter).
 */
public final class ItemMusicTypeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivIcon;
    public final TextView tvName;

    public ItemMusicTypeBinding(LinearLayout rootView, ImageView ivIcon, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    public static ItemMusicTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMusicTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is explicit and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_music_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMusicTypeBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // If both views are absent the exception names ivIcon, since its check runs first and
        // breaks out before tvName is looked up.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast needs the root to be a
            // LinearLayout.
            return new ItemMusicTypeBinding((LinearLayout) rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

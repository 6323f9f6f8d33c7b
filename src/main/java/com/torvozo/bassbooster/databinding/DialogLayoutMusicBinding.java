/*
 * Inflates the music dialog layout without a parent and binds its close icon, empty-state layout
 * and list in a single step; there is no bind or parent overload. Lookups are nested, so each runs
 * only after the previous one has found its view.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;

public final class DialogLayoutMusicBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivClose;
    public final LinearLayout llNoData;
    public final RecyclerView rvAppMusic;

    public DialogLayoutMusicBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llNoData, RecyclerView rvAppMusic) {
        this.rootView = rootView;

        this.ivClose = ivClose;
        this.llNoData = llNoData;
        this.rvAppMusic = rvAppMusic;
    }

    public static DialogLayoutMusicBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams.
        View root = inflater.inflate(R.layout.dialog_layout_music, null, false);
        int resId = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, R.id.ivClose);
        if (ivClose != null) {
            resId = R.id.llNoData;
            LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llNoData);
            if (llNoData != null) {
                // Example: if ivClose and llNoData are found but rvAppMusic is missing, resId
                // equals R.id.rvAppMusic when control falls out of the nesting.
                resId = R.id.rvAppMusic;
                RecyclerView rvAppMusic = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvAppMusic);
                if (rvAppMusic != null) {
                    // The casts assume the declared types; a root other than a LinearLayout throws
                    // ClassCastException.
                    return new DialogLayoutMusicBinding((LinearLayout) root, ivClose, llNoData, rvAppMusic);
                }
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

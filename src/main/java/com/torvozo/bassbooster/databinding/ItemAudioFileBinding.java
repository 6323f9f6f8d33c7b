/*
 * Binds one row of item_audio_file: a LinearLayout holding the name, artist and duration text
 * views and an action image. inflate builds the row and passes its root to bind. bind finds the
 * four children by id in that order and constructs the binding, or throws naming the first id not
 * found.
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
 * View binding of item_audio_file (BaseAudioAdapter).
 */
public final class ItemAudioFileBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; a root that is not a LinearLayout fails with a
     * ClassCastException after the lookups succeed.
     */
    public final LinearLayout rootView;

    public final TextView tvName;
    public final TextView tvArtist;
    public final TextView tvDuration;
    public final ImageView ivAction;

    public ItemAudioFileBinding(LinearLayout rootView, TextView tvName, TextView tvArtist, TextView tvDuration, ImageView ivAction) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvArtist = tvArtist;
        this.tvDuration = tvDuration;
        this.ivAction = ivAction;
    }

    public static ItemAudioFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAudioFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the row layout params from parent without adding it.
        // addView below attaches only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_audio_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAudioFileBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // Lookups go tvName, tvArtist, tvDuration, ivAction. If tvArtist and ivAction are both
        // absent, the message names tvArtist because the break happens at the first null.
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvArtist;
            TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            return new ItemAudioFileBinding((LinearLayout) rootView, tvName, tvArtist, tvDuration, ivAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Inflates or wraps the music-type sheet layout and exposes its one RecyclerView. inflate always
 * ends in bind, which throws a NullPointerException naming the id if the list is absent. As a
 * result, recyclerView is never null in a binding built by bind.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of dialog_layout_music_type (MusicTypeBottomSheetDialog).
 */
public final class DialogLayoutMusicTypeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public DialogLayoutMusicTypeBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static DialogLayoutMusicTypeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static DialogLayoutMusicTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so bind sees the
        // inflated root itself. A true flag calls addView on parent, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_layout_music_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLayoutMusicTypeBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root.
            return new DialogLayoutMusicTypeBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

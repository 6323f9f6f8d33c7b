/*
 * Binds item_reverb, a FrameLayout root with one ReverbButton. inflate builds the layout and bind
 * finds the button by id, throwing with its resource name if it is absent. getRoot returns the
 * root typed as FrameLayout.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets.ReverbButton;

/**
 * Binding of item_reverb: one reverb preset row.
 */
public final class ItemReverbBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ReverbButton reverbButton;

    public ItemReverbBinding(FrameLayout rootView, ReverbButton reverbButton) {
        this.rootView = rootView;

        this.reverbButton = reverbButton;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static ItemReverbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReverbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params. addView below attaches on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_reverb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that is missing, naming its id.
     */
    public static ItemReverbBinding bind(View rootView) {
        // After a break this holds R.id.reverbButton, the sole lookup, so the message always names
        // that id.
        int id;
        missingId: {
            id = R.id.reverbButton;
            ReverbButton reverbButton = ViewBindings.findChildViewById(rootView, id);
            if (reverbButton == null) {
                break missingId;
            }
            // Reached only with a non-null button; the cast requires a FrameLayout root.
            return new ItemReverbBinding((FrameLayout) rootView, reverbButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the button_audio_assistance layout and wraps its FrameLayout root with the single
 * ImageView inside it. inflate creates the tree, optionally adds it to parent, then looks up
 * btnIcon. It returns a binding or throws an exception naming the missing id. getRoot returns the
 * root typed as FrameLayout.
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

public final class ButtonAudioAssistanceBinding implements ViewBinding {
    /**
     * The inflated root, cast to FrameLayout in inflate, so the layout's top element must be one.
     */
    public final FrameLayout rootView;

    public final ImageView btnIcon;

    /**
     * Stores both views without checking them.
     */
    public ButtonAudioAssistanceBinding(FrameLayout rootView, ImageView btnIcon) {
        this.rootView = rootView;

        this.btnIcon = btnIcon;
    }

    /**
     * parent supplies layout params; with attachToParent true the root is also added to it.
     */
    public static ButtonAudioAssistanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout's own root. When attachToParent is true the
        // root is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.button_audio_assistance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int resId = R.id.btnIcon;
        ImageView btnIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.btnIcon);
        // Success path: the cast to FrameLayout happens only once the icon was found.
        if (btnIcon != null) {
            return new ButtonAudioAssistanceBinding((FrameLayout) root, btnIcon);
        }
        // Names the first missing view, because resId is updated before each lookup.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
     */
    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Inflates the button_reverb layout and wraps its FrameLayout root with the TextView inside it.
 * inflate creates the tree, optionally adds it to parent, then looks up btnName. It returns a
 * binding or throws an exception naming the missing id. getRoot returns the root typed as
 * FrameLayout.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;

public final class ButtonReverbBinding implements ViewBinding {
    /**
     * The inflated root, cast to FrameLayout in inflate, so the layout's top element must be one.
     */
    public final FrameLayout rootView;

    public final TextView btnName;

    /**
     * Stores both views without checks.
     */
    public ButtonReverbBinding(FrameLayout rootView, TextView btnName) {
        this.rootView = rootView;

        this.btnName = btnName;
    }

    /**
     * parent supplies layout params; with attachToParent true the root is also added to it.
     */
    public static ButtonReverbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's own root. Attaching is a separate addView that
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.button_reverb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int resId = R.id.btnName;
        TextView btnName = (TextView) ViewBindings.findChildViewById(root, R.id.btnName);
        // Success path: the root cast happens only after btnName was found.
        if (btnName != null) {
            return new ButtonReverbBinding((FrameLayout) root, btnName);
        }
        // Names the first missing view, because resId is updated before each lookup.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the return type to FrameLayout so callers can use it without casting.
     */
    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}

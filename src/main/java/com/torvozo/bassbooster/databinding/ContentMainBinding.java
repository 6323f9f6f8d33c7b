/*
 * Wraps an existing FrameLayout as a ViewBinding root with no child views; bind validates the view
 * and getRoot returns that same instance.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentMainBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ContentMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ContentMainBinding bind(View rootView) {
        // Null fails here with the argument name as the message; a view that is not a FrameLayout
        // fails on the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ContentMainBinding((FrameLayout) rootView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

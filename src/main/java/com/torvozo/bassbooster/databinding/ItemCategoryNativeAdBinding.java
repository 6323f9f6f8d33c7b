/*
 * Binds item_category_native_ad: a FrameLayout root with an inner FrameLayout, layoutNativeAd.
 * inflate builds the layout and bind resolves layoutNativeAd by id, throwing with its resource
 * name if it is absent.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of item_category_native_ad (BaseAudioAdapter).
 */
public final class ItemCategoryNativeAdBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout layoutNativeAd;

    /**
     * Both arguments are FrameLayouts. rootView is the outer root, and layoutNativeAd is a view
     * found by id below it, never the root itself, since the lookup searches under the root.
     */
    public ItemCategoryNativeAdBinding(FrameLayout rootView, FrameLayout layoutNativeAd) {
        this.rootView = rootView;
        this.layoutNativeAd = layoutNativeAd;
    }

    public static ItemCategoryNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; with attachToParent true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.item_category_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryNativeAdBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            id = R.id.layoutNativeAd;
            FrameLayout layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeAd == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the root is not a FrameLayout.
            return new ItemCategoryNativeAdBinding((FrameLayout) rootView, layoutNativeAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Inflates one fixed layout with no parent and requires three children: a FrameLayout, a
 * RecyclerView and a title text. All three are kept, and the root is cast to LinearLayout. Lookups
 * run in a fixed order, and a resId variable follows them, so a failure names the first view that
 * is absent. The returned root is unattached, and the caller must place it.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutCategoryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    public DialogLayoutCategoryBinding(LinearLayout rootView,  FrameLayout frameLayout,  RecyclerView recyclerView,  AppCompatTextView titleText) {
        this.rootView = rootView;

        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public static DialogLayoutCategoryBinding inflate(LayoutInflater inflater) {
        // The null parent drops the root element's layout params; nothing is attached here.
        View root = inflater.inflate(2131558472, null, false);
        // Updated before each lookup, so if frameLayout is missing the exception names this ID,
        // and so on down the chain.
        int resId = 2131362192;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131362192);
        if (frameLayout != null) {
            resId = 2131362392;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362392);
            if (recyclerView != null) {
                resId = 2131363007;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363007);
                if (titleText != null) {
                    // Only reached when all three lookups succeeded; the root must actually be a
                    // LinearLayout or the cast throws.
                    return new DialogLayoutCategoryBinding((LinearLayout) root, frameLayout, recyclerView, titleText);
                }
            }
        }
        // Any null lookup falls through here, with resId naming the view that was missing.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Wraps the inflated permission suggestion layout and keeps its root and four child views in final
 * fields, so callers read them without further lookups. Both inflate overloads end in bind. bind
 * searches for each child by id in a fixed order and either builds the binding or throws for the
 * first child it cannot find. getRoot hands back the same view that was passed to bind.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

public final class LayoutSuggestPermisionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView action1;
    public final AppCompatImageView ivBg;
    public final AppCompatImageView ivOverlay;
    public final AppCompatTextView tvNotice;

    public LayoutSuggestPermisionBinding(ConstraintLayout rootView, AppCompatTextView action1, AppCompatImageView ivBg, AppCompatImageView ivOverlay, AppCompatTextView tvNotice) {
        this.rootView = rootView;
        this.action1 = action1;
        this.ivBg = ivBg;
        this.ivOverlay = ivOverlay;
        this.tvNotice = tvNotice;
    }

    public static LayoutSuggestPermisionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to LayoutInflater only so the root's layout parameters can be resolved.
     * Attaching is left to addView, which runs only when asked. Either way the binding's root is
     * the inflated view, never the parent.
     */
    public static LayoutSuggestPermisionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_suggest_permision, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSuggestPermisionBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            id = R.id.action1;
            AppCompatTextView action1 = ViewBindings.findChildViewById(rootView, id);
            if (action1 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_overlay;
            AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivOverlay == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all four lookups have passed.
            return new LayoutSuggestPermisionBinding((ConstraintLayout) rootView, action1, ivBg, ivOverlay, tvNotice);
        }
        // Only a break reaches this point, so id still holds the failing lookup. For example, if
        // iv_bg is absent, the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Wraps the language screen: a done button, a back icon and the RecyclerView of languages, all
 * found under a ConstraintLayout root. The call path is inflate, then bind, then the constructor,
 * and bind never builds a partial binding. The first id that cannot be found is turned into its
 * resource name and thrown in a NullPointerException.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

public final class ActivityLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnDone;
    public final AppCompatImageView ivBack;
    public final RecyclerView rvLanguages;

    public ActivityLanguageBinding(ConstraintLayout rootView, AppCompatTextView btnDone, AppCompatImageView ivBack, RecyclerView rvLanguages) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ivBack = ivBack;
        this.rvLanguages = rvLanguages;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * params from a container.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            id = R.id.btn_done;
            AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_languages;
            // Only located here: no adapter or layout manager is set, so the caller must supply
            // both before any rows appear.
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }

            return new ActivityLanguageBinding((ConstraintLayout) rootView, btnDone, ivBack, rvLanguages);
        }
        // getResourceName gives the package:type/entry form, so a missing rv_languages is reported
        // as a name ending in id/rv_languages.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

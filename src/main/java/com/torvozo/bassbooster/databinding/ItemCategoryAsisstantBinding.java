/*
 * Holds the views of one category item under a LinearLayout root: an image, the inner
 * LinearLayoutCompat clRoot and the name text. Only the constructor fills the fields, so the
 * caller finds the views itself and nothing here checks them for null.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryAsisstantBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatImageView image;
    public final LinearLayoutCompat clRoot;
    public final AppCompatTextView tvName;

    public ItemCategoryAsisstantBinding(LinearLayout rootView, AppCompatImageView image, LinearLayoutCompat clRoot, AppCompatTextView tvName) {
        this.rootView = rootView;

        this.image = image;
        this.clRoot = clRoot;
        this.tvName = tvName;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}

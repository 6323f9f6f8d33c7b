/*
 * Wraps the fragment_edge_color layout, whose root is itself the RecyclerView. inflate casts that
 * one root and stores it as both rootView and recyclerView, so both fields always refer to the
 * same object after inflate. No lookup by id takes place.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;

public final class FragmentEdgeColorBinding implements ViewBinding {
    public final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public FragmentEdgeColorBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;

        this.recyclerView = recyclerView;
    }

    public static FragmentEdgeColorBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflater has no container to resolve the root's layout params
        // against; the hosting code supplies them when it adds the view.
        View root = inflater.inflate(R.layout.fragment_edge_color, null, false);
        // The root must be a RecyclerView, or this cast throws ClassCastException; the same object
        // fills both fields.
        return new FragmentEdgeColorBinding((RecyclerView) root, (RecyclerView) root);
    }

    @Override
    public final RecyclerView getRoot() {
        return rootView;
    }
}

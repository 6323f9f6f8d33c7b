/*
 * Wraps the views of the fragment_file layout so callers reach them as typed final fields instead
 * of repeated id lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind fetches each child by id in a fixed order and passes them all to the constructor, and it
 * can also be called on a root inflated elsewhere. The fields are set once in the constructor and
 * never change, so a binding stays tied to the one view tree it was made from. A lookup that comes
 * back empty stops construction with an exception naming that id.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of fragment_file (FileFragment).
 */
public final class FragmentFileBinding implements ViewBinding {
    /**
     * The inflated root. bind casts the given view to FrameLayout, so a root of any other type
     * fails there with a ClassCastException after all child lookups have succeeded.
     */
    public final FrameLayout rootView;

    public final LinearLayout btnImport;
    public final ImageView btnImportHint;
    public final ImageView btnRecordHint;
    public final LinearLayout layoutHeader;
    public final ImageView btnSort;
    public final RecyclerView rvAudio;
    public final ProgressBar progressBar;
    public final FrameLayout layoutAds;
    public final FrameLayout adViewContainer;
    public final FrameLayout layoutLoading;

    /**
     * Stores the views exactly as given and does not check them; only bind guarantees that none is
     * null.
     */
    public FragmentFileBinding(FrameLayout rootView, LinearLayout btnImport, ImageView btnImportHint, ImageView btnRecordHint, LinearLayout layoutHeader, ImageView btnSort, RecyclerView rvAudio, ProgressBar progressBar, FrameLayout layoutAds, FrameLayout adViewContainer, FrameLayout layoutLoading) {
        this.rootView = rootView;
        this.btnImport = btnImport;
        this.btnImportHint = btnImportHint;
        this.btnRecordHint = btnRecordHint;
        this.layoutHeader = layoutHeader;
        this.btnSort = btnSort;
        this.rvAudio = rvAudio;
        this.progressBar = progressBar;
        this.layoutAds = layoutAds;
        this.adViewContainer = adViewContainer;
        this.layoutLoading = layoutLoading;
    }

    public static FragmentFileBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only lends layout params, and
        // the root is added by hand below, so with attachToParent true a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFileBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // Leaving this block with break skips the return and falls through to the throw, with id
        // still set to the lookup that came back null. For example, if btnSort and rvAudio are
        // both absent, the message names btnSort because it is checked first.
        missingId: {
            id = R.id.btnImport;
            LinearLayout btnImport = ViewBindings.findChildViewById(rootView, id);
            if (btnImport == null) {
                break missingId;
            }

            id = R.id.btnImportHint;
            ImageView btnImportHint = ViewBindings.findChildViewById(rootView, id);
            if (btnImportHint == null) {
                break missingId;
            }

            id = R.id.btnRecordHint;
            ImageView btnRecordHint = ViewBindings.findChildViewById(rootView, id);
            if (btnRecordHint == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.btnSort;
            ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.rvAudio;
            RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            return new FragmentFileBinding((FrameLayout) rootView, btnImport, btnImportHint, btnRecordHint, layoutHeader, btnSort, rvAudio, progressBar, layoutAds, adViewContainer, layoutLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

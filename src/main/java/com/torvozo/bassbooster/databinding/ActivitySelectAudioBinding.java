/*
 * Binds the views of the activity_select_audio layout: back and sort buttons, a search box with
 * its search and clear icons, the audio list, a loading overlay and an empty-state text. inflate
 * creates the tree and passes its root to bind. bind looks up all eight children by id and throws
 * on the first one missing. Callers therefore get either a complete binding or an exception naming
 * the absent id. getRoot returns the LinearLayout root.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of activity_select_audio (SelectAudioActivity).
 */
public final class ActivitySelectAudioBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout, or
     * a ClassCastException follows.
     */
    public final LinearLayout rootView;

    public final ImageView btnBack;
    public final EditText edtSearch;
    public final ImageView imgSearch;
    public final ImageView imgClear;
    public final ImageView btnSort;
    /**
     * The RecyclerView that lists audio items; its adapter and layout manager are left for the
     * caller to set.
     */
    public final RecyclerView rvAudio;
    public final FrameLayout layoutLoading;
    /**
     * Typed as TextView even though named like a layout, so only text-view methods apply to it.
     */
    public final TextView layoutEmpty;

    /**
     * Assigns each view once; no argument is checked, and only bind ensures none is null.
     */
    public ActivitySelectAudioBinding(LinearLayout rootView, ImageView btnBack, EditText edtSearch, ImageView imgSearch, ImageView imgClear, ImageView btnSort, RecyclerView rvAudio, FrameLayout layoutLoading, TextView layoutEmpty) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.edtSearch = edtSearch;
        this.imgSearch = imgSearch;
        this.imgClear = imgClear;
        this.btnSort = btnSort;
        this.rvAudio = rvAudio;
        this.layoutLoading = layoutLoading;
        this.layoutEmpty = layoutEmpty;
    }

    /**
     * Inflates without a parent, so the root is attached nowhere and gets no parent layout params.
     */
    public static ActivitySelectAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself. Attaching is done
        // separately with addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eight lookups in field order, setting id before each. Example: if rvAudio is missing,
     * the first five succeed, the sixth returns null, and the break leaves id equal to
     * R.id.rvAudio for the message.
     */
    public static ActivitySelectAudioBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // Any break lands after this block, skipping the return; only a run with all eight views
        // found returns a binding.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.imgClear;
            ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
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

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            // The root is cast only once all children exist, so a missing child is reported ahead
            // of a wrong root type.
            return new ActivitySelectAudioBinding((LinearLayout) rootView, btnBack, edtSearch, imgSearch, imgClear, btnSort, rvAudio, layoutLoading, layoutEmpty);
        }
        // Converts the stored id to its readable resource name, so the exception text shows which
        // id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the LinearLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

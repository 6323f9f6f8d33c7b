/*
 * Binds the fragment_volume3 layout. The two inflate overloads create the view tree and hand its
 * root to bind, which resolves fourteen child views by id and passes them to the constructor as
 * final fields. The eight preset buttons share one type, so only the field a caller reads tells
 * them apart. Every field is fixed at construction, so one binding always refers to one inflated
 * tree.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.LockableVerticalScrollView;
import com.torvozo.bassbooster.common.circle_seekbar.VolumeCircleSeekbar;
import com.torvozo.bassbooster.common.widgets.BoosterRadioButton;
import com.torvozo.bassbooster.common.widgets.HorizontalSeekbar;

/**
 * Binding of fragment_volume3: the volume level seekbar, the booster knob and the preset buttons.
 */
public final class FragmentVolume3Binding implements ViewBinding {
    /**
     * Set from the view given to bind, which casts it to FrameLayout; a root of another type gives
     * a ClassCastException once all lookups have passed.
     */
    public final FrameLayout rootView;

    public final BoosterRadioButton btn0;
    public final BoosterRadioButton btn100;
    public final BoosterRadioButton btn125;
    public final BoosterRadioButton btn150;
    public final BoosterRadioButton btn175;
    public final BoosterRadioButton btn200;
    public final BoosterRadioButton btn30;
    public final BoosterRadioButton btn60;
    public final FrameLayout flEdgeLighting;
    public final AppCompatImageView ivVolume;
    public final FrameLayout nativeAdFrame;
    public final LockableVerticalScrollView scrollView;
    public final HorizontalSeekbar seekbarVolume;
    public final VolumeCircleSeekbar volumeCircleSeekbar;

    /**
     * Takes the views as they come, with no null checks; the non-null guarantee comes only from
     * bind.
     */
    public FragmentVolume3Binding(FrameLayout rootView, BoosterRadioButton btn0, BoosterRadioButton btn100, BoosterRadioButton btn125, BoosterRadioButton btn150, BoosterRadioButton btn175, BoosterRadioButton btn200, BoosterRadioButton btn30, BoosterRadioButton btn60, FrameLayout flEdgeLighting, AppCompatImageView ivVolume, FrameLayout nativeAdFrame, LockableVerticalScrollView scrollView, HorizontalSeekbar seekbarVolume, VolumeCircleSeekbar volumeCircleSeekbar) {
        this.rootView = rootView;

        this.btn0 = btn0;
        this.btn100 = btn100;
        this.btn125 = btn125;
        this.btn150 = btn150;
        this.btn175 = btn175;
        this.btn200 = btn200;
        this.btn30 = btn30;
        this.btn60 = btn60;
        this.flEdgeLighting = flEdgeLighting;
        this.ivVolume = ivVolume;
        this.nativeAdFrame = nativeAdFrame;
        this.scrollView = scrollView;
        this.seekbarVolume = seekbarVolume;
        this.volumeCircleSeekbar = volumeCircleSeekbar;
    }

    /**
     * Returns the stored root typed as FrameLayout, which narrows the View of the ViewBinding
     * contract so callers need no cast.
     */
    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVolume3Binding inflate(LayoutInflater inflater) {
        // Null parent and false, so the root is created without parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentVolume3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false always goes to the inflater so it returns the layout root rather than the parent.
        // Attaching is done explicitly next, which means attachToParent true needs a non-null
        // parent or addView throws.
        View root = inflater.inflate(R.layout.fragment_volume3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that is missing, naming its id.
     */
    public static FragmentVolume3Binding bind(View rootView) {
        // Holds the id of the latest lookup; after a break it still names the view that was not
        // found.
        int id;
        // Checks run in field order, not in numeric order of the presets, so btn30 and btn60 come
        // after btn200. If btn30 and btn150 are both absent, the exception names btn150, the
        // earlier check.
        missingId: {
            id = R.id.btn0;
            BoosterRadioButton btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }
            id = R.id.btn100;
            BoosterRadioButton btn100 = ViewBindings.findChildViewById(rootView, id);
            if (btn100 == null) {
                break missingId;
            }
            id = R.id.btn125;
            BoosterRadioButton btn125 = ViewBindings.findChildViewById(rootView, id);
            if (btn125 == null) {
                break missingId;
            }
            id = R.id.btn150;
            BoosterRadioButton btn150 = ViewBindings.findChildViewById(rootView, id);
            if (btn150 == null) {
                break missingId;
            }
            id = R.id.btn175;
            BoosterRadioButton btn175 = ViewBindings.findChildViewById(rootView, id);
            if (btn175 == null) {
                break missingId;
            }
            id = R.id.btn200;
            BoosterRadioButton btn200 = ViewBindings.findChildViewById(rootView, id);
            if (btn200 == null) {
                break missingId;
            }
            id = R.id.btn30;
            BoosterRadioButton btn30 = ViewBindings.findChildViewById(rootView, id);
            if (btn30 == null) {
                break missingId;
            }
            id = R.id.btn60;
            BoosterRadioButton btn60 = ViewBindings.findChildViewById(rootView, id);
            if (btn60 == null) {
                break missingId;
            }
            id = R.id.flEdgeLighting;
            FrameLayout flEdgeLighting = ViewBindings.findChildViewById(rootView, id);
            if (flEdgeLighting == null) {
                break missingId;
            }
            id = R.id.ivVolume;
            AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivVolume == null) {
                break missingId;
            }
            id = R.id.nativeAdFrame;
            FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFrame == null) {
                break missingId;
            }
            id = R.id.scrollView;
            LockableVerticalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.seekbarVolume;
            HorizontalSeekbar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekbarVolume == null) {
                break missingId;
            }
            id = R.id.volumeCircleSeekbar;
            VolumeCircleSeekbar volumeCircleSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (volumeCircleSeekbar == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a view, so no constructor argument is
            // null here.
            return new FragmentVolume3Binding((FrameLayout) rootView, btn0, btn100, btn125, btn150, btn175, btn200, btn30, btn60, flEdgeLighting, ivVolume, nativeAdFrame, scrollView, seekbarVolume, volumeCircleSeekbar);
        }
        // Builds the message from the full resource name of id, of the form package:id/entry,
        // rather than from the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

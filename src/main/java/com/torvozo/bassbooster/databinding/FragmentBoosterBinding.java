/*
 * Turns the fragment_booster layout into typed references for the music-type row and for the
 * speed, echo, treble-gate and reverb controls. inflate creates the tree and passes its root to
 * bind. bind checks the twelve ids in turn and builds the binding only when every one of them
 * resolves. Otherwise it throws a NullPointerException that names the first id it could not find.
 * getRoot exposes the root as a plain View, so callers that need LinearLayout methods use the
 * rootView field.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.brightness_eekBar.CenterSeekBar;

/**
 * View binding of fragment_booster (BoosterModifyFragment).
 */
public final class FragmentBoosterBinding implements ViewBinding {
    /**
     * Typed as LinearLayout here, though getRoot hands it out as a View.
     */
    public final LinearLayout rootView;

    /**
     * Each control is an icon paired with its own seekbar, and the music type and reverb each have
     * a text view as well.
     */
    public final LinearLayout layoutMusicType;
    public final ImageView ivMusicType;
    public final TextView tvMusicType;
    public final ImageView ivSpeed;
    /**
     * Speed, echo and treble gate use the project's CenterSeekBar, while reverb uses a plain
     * SeekBar; a layout change that swaps these widget types makes bind throw ClassCastException.
     */
    public final CenterSeekBar seekBarSpeed;
    public final ImageView ivEcho;
    public final CenterSeekBar seekBarEcho;
    public final ImageView ivTrebleGate;
    public final CenterSeekBar seekBarTrebleGate;
    public final ImageView ivReverb;
    public final SeekBar seekBarReverb;
    public final TextView tvReverb;

    /**
     * Assigns the thirteen references without checks; bind is the path that guarantees none of
     * them is null.
     */
    public FragmentBoosterBinding(LinearLayout rootView, LinearLayout layoutMusicType, ImageView ivMusicType, TextView tvMusicType, ImageView ivSpeed, CenterSeekBar seekBarSpeed, ImageView ivEcho, CenterSeekBar seekBarEcho, ImageView ivTrebleGate, CenterSeekBar seekBarTrebleGate, ImageView ivReverb, SeekBar seekBarReverb, TextView tvReverb) {
        this.rootView = rootView;
        this.layoutMusicType = layoutMusicType;
        this.ivMusicType = ivMusicType;
        this.tvMusicType = tvMusicType;
        this.ivSpeed = ivSpeed;
        this.seekBarSpeed = seekBarSpeed;
        this.ivEcho = ivEcho;
        this.seekBarEcho = seekBarEcho;
        this.ivTrebleGate = ivTrebleGate;
        this.seekBarTrebleGate = seekBarTrebleGate;
        this.ivReverb = ivReverb;
        this.seekBarReverb = seekBarReverb;
        this.tvReverb = tvReverb;
    }

    public static FragmentBoosterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBoosterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach disabled, the inflater returns the fragment_booster root itself, which bind
        // casts. The parent is used only for layout params, and it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_booster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBoosterBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // The lookups follow the order of the fields above. A null result breaks to the throw with
        // id naming that view, so if both ivEcho and tvReverb are absent, only ivEcho is reported.
        missingId: {
            id = R.id.layoutMusicType;
            LinearLayout layoutMusicType = ViewBindings.findChildViewById(rootView, id);
            if (layoutMusicType == null) {
                break missingId;
            }

            id = R.id.ivMusicType;
            ImageView ivMusicType = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicType == null) {
                break missingId;
            }

            id = R.id.tvMusicType;
            TextView tvMusicType = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicType == null) {
                break missingId;
            }

            id = R.id.ivSpeed;
            ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.seekBarSpeed;
            // The generic lookup casts its result to CenterSeekBar on assignment, so a view of
            // another class under this id throws ClassCastException rather than breaking.
            CenterSeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSpeed == null) {
                break missingId;
            }

            id = R.id.ivEcho;
            ImageView ivEcho = ViewBindings.findChildViewById(rootView, id);
            if (ivEcho == null) {
                break missingId;
            }

            id = R.id.seekBarEcho;
            CenterSeekBar seekBarEcho = ViewBindings.findChildViewById(rootView, id);
            if (seekBarEcho == null) {
                break missingId;
            }

            id = R.id.ivTrebleGate;
            ImageView ivTrebleGate = ViewBindings.findChildViewById(rootView, id);
            if (ivTrebleGate == null) {
                break missingId;
            }

            id = R.id.seekBarTrebleGate;
            CenterSeekBar seekBarTrebleGate = ViewBindings.findChildViewById(rootView, id);
            if (seekBarTrebleGate == null) {
                break missingId;
            }

            id = R.id.ivReverb;
            ImageView ivReverb = ViewBindings.findChildViewById(rootView, id);
            if (ivReverb == null) {
                break missingId;
            }

            id = R.id.seekBarReverb;
            SeekBar seekBarReverb = ViewBindings.findChildViewById(rootView, id);
            if (seekBarReverb == null) {
                break missingId;
            }

            id = R.id.tvReverb;
            TextView tvReverb = ViewBindings.findChildViewById(rootView, id);
            if (tvReverb == null) {
                break missingId;
            }

            // All twelve children were found; the root must be a LinearLayout, or this cast fails.
            return new FragmentBoosterBinding((LinearLayout) rootView, layoutMusicType, ivMusicType, tvMusicType, ivSpeed, seekBarSpeed, ivEcho, seekBarEcho, ivTrebleGate, seekBarTrebleGate, ivReverb, seekBarReverb, tvReverb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared to return View rather than LinearLayout, so callers see only View methods through
     * getRoot.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Wraps the views of the activity_preview_audio layout in one object, so callers reach them
 * through typed final fields instead of repeated id lookups. inflate builds the view tree from the
 * layout and hands its root to bind. bind finds each required child by id in a fixed order and
 * passes all of them to the constructor. It throws as soon as one lookup fails, so a binding
 * returned by bind always has every field non-null. getRoot hands back the FrameLayout root for
 * attaching to the screen.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.bass_visualizer_view.LeftBassVisualizerView;
import com.torvozo.bassbooster.common.bass_visualizer_view.RightBassVisualizerView;

/**
 * View binding of activity_preview_audio (PreviewAudioActivity).
 */
public final class ActivityPreviewAudioBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it receives to FrameLayout, so the layout's
     * root must be one, or the cast throws ClassCastException.
     */
    public final FrameLayout rootView;

    /**
     * Each field refers to a live child of rootView found in bind, so changes made through these
     * fields show on screen directly.
     */
    public final ImageView btnBack;
    public final TextView txtTitle;
    public final ImageView btnMore;
    public final LeftBassVisualizerView leftVisualizer;
    public final RightBassVisualizerView rightVisualizer;
    public final TextView tvName;
    public final TextView tvArtist;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final ImageView btnVolume;
    public final ImageView btnRewind;
    public final ImageView btnPlay;
    public final ImageView btnForward;
    public final FrameLayout layoutLoading;

    /**
     * Stores the views as given, with no null or type checks; bind is the path that guarantees
     * every argument was found.
     */
    public ActivityPreviewAudioBinding(FrameLayout rootView, ImageView btnBack, TextView txtTitle, ImageView btnMore, LeftBassVisualizerView leftVisualizer, RightBassVisualizerView rightVisualizer, TextView tvName, TextView tvArtist, SeekBar seekBar, TextView tvCurrentTime, TextView tvDuration, ImageView btnVolume, ImageView btnRewind, ImageView btnPlay, ImageView btnForward, FrameLayout layoutLoading) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.txtTitle = txtTitle;
        this.btnMore = btnMore;
        this.leftVisualizer = leftVisualizer;
        this.rightVisualizer = rightVisualizer;
        this.tvName = tvName;
        this.tvArtist = tvArtist;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.btnVolume = btnVolume;
        this.btnRewind = btnRewind;
        this.btnPlay = btnPlay;
        this.btnForward = btnForward;
        this.layoutLoading = layoutLoading;
    }

    /**
     * Same as the three-argument form with no parent: the root gets no layout params from a parent
     * and is attached nowhere.
     */
    public static ActivityPreviewAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPreviewAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. That way the parent only supplies
        // layout params, inflate returns the layout's own root rather than the parent, and bind
        // searches the right tree. The root is added by addView afterwards. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_preview_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up fifteen children in field order. Each step sets id before its lookup, so a null
     * result leaves id naming that view. Example: if tvArtist is absent, btnBack through tvName
     * succeed, id holds R.id.tvArtist at the break, and the exception names that entry. Only the
     * first missing view is reported.
     */
    public static ActivityPreviewAudioBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // Labelled block: every break jumps past the return below straight to the throw, so the
        // return is reached only when all lookups succeed.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.btnMore;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            // The visualizer fields use the app's own view classes, so the layout must declare
            // those classes (or subclasses) under these ids, or the assignment fails with
            // ClassCastException.
            id = R.id.leftVisualizer;
            LeftBassVisualizerView leftVisualizer = ViewBindings.findChildViewById(rootView, id);
            if (leftVisualizer == null) {
                break missingId;
            }

            id = R.id.rightVisualizer;
            RightBassVisualizerView rightVisualizer = ViewBindings.findChildViewById(rootView, id);
            if (rightVisualizer == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvArtist;
            TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.btnVolume;
            ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnVolume == null) {
                break missingId;
            }

            id = R.id.btnRewind;
            ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
            if (btnRewind == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnForward;
            ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
            if (btnForward == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            // The root is cast only after all children were found, so a missing child is reported
            // before a wrong root type would be.
            return new ActivityPreviewAudioBinding((FrameLayout) rootView, btnBack, txtTitle, btnMore, leftVisualizer, rightVisualizer, tvName, tvArtist, seekBar, tvCurrentTime, tvDuration, btnVolume, btnRewind, btnPlay, btnForward, layoutLoading);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example
        // ending in id/tvArtist, so the message names the absent layout id rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same FrameLayout the constructor stored, typed as View to satisfy ViewBinding.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

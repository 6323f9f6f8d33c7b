/*
 * Inflates or wraps the audio preview sheet. It holds the title and singer texts, a seek bar with
 * current and total time labels, a play image and a save button. Both inflate overloads feed bind,
 * which resolves seven children in a fixed order and throws a NullPointerException with the
 * resource name of the first one absent. The constructor trusts its arguments and checks nothing.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of dialog_preview_audio (BottomSheetAudioPreview).
 */
public final class DialogPreviewAudioBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvTitle;
    public final TextView tvSinger;
    public final SeekBar sbAudio;
    public final TextView tvCurrent;
    public final TextView tvDuration;
    public final ImageView btnPlay;
    public final Button btnSave;

    public DialogPreviewAudioBinding(LinearLayout rootView, TextView tvTitle, TextView tvSinger, SeekBar sbAudio, TextView tvCurrent, TextView tvDuration, ImageView btnPlay, Button btnSave) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSinger = tvSinger;
        this.sbAudio = sbAudio;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
        this.btnPlay = btnPlay;
        this.btnSave = btnSave;
    }

    public static DialogPreviewAudioBinding inflate(LayoutInflater inflater) {
        // With no parent, there are no container LayoutParams and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogPreviewAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The flag is applied through addView after inflation, so bind always receives the layout
        // root; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_preview_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPreviewAudioBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // Lookups go title, singer, seek bar, current, duration, play, save. Example: if
            // everything but btnSave is found, id holds R.id.btnSave at the break, and that name
            // ends the exception message.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSinger;
            TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvSinger == null) {
                break missingId;
            }

            id = R.id.sbAudio;
            SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
            if (sbAudio == null) {
                break missingId;
            }

            id = R.id.tvCurrent;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            // btnPlay is looked up as an ImageView. A view of an unrelated class under this id
            // would throw ClassCastException at the assignment, because the generic lookup's
            // result is cast to the variable type.
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast assumes a LinearLayout.
            return new DialogPreviewAudioBinding((LinearLayout) rootView, tvTitle, tvSinger, sbAudio, tvCurrent, tvDuration, btnPlay, btnSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

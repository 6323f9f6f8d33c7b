/*
 * Inflates or wraps the audio-file options sheet and holds its cover image, three text lines and
 * three action rows. inflate always routes through bind, which looks up seven children in a fixed
 * order. It throws a NullPointerException naming the first one missing, so a binding returned by
 * bind has every field set.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of dialog_more_audio_file (MoreAudioBottomSheetDialog).
 */
public final class DialogMoreAudioFileBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imageCover;
    public final TextView textName;
    public final TextView textArtist;
    public final TextView textDate;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutRename;
    public final LinearLayout layoutDelete;

    public DialogMoreAudioFileBinding(LinearLayout rootView, ImageView imageCover, TextView textName, TextView textArtist, TextView textDate, LinearLayout layoutShare, LinearLayout layoutRename, LinearLayout layoutDelete) {
        this.rootView = rootView;
        this.imageCover = imageCover;
        this.textName = textName;
        this.textArtist = textArtist;
        this.textDate = textDate;
        this.layoutShare = layoutShare;
        this.layoutRename = layoutRename;
        this.layoutDelete = layoutDelete;
    }

    public static DialogMoreAudioFileBinding inflate(LayoutInflater inflater) {
        // A shortcut with no parent, so the root gets no container LayoutParams and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static DialogMoreAudioFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the flag is honoured by addView, so the view passed to bind
        // is always the layout root. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_more_audio_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMoreAudioFileBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // Lookups run cover, name, artist, date, share, rename, delete. Example: if
            // layoutRename and layoutDelete are both absent, the first five succeed. id is then
            // set to R.id.layoutRename, break fires there, and only that name is reported.
            id = R.id.imageCover;
            // findChildViewById is generic, so a view of another class under this id fails with
            // ClassCastException at the assignment rather than returning null.
            ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textArtist;
            TextView textArtist = ViewBindings.findChildViewById(rootView, id);
            if (textArtist == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.layoutShare;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layoutRename;
            LinearLayout layoutRename = ViewBindings.findChildViewById(rootView, id);
            if (layoutRename == null) {
                break missingId;
            }

            id = R.id.layoutDelete;
            LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match the field; any other root type throws
            // here.
            return new DialogMoreAudioFileBinding((LinearLayout) rootView, imageCover, textName, textArtist, textDate, layoutShare, layoutRename, layoutDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Inflates or wraps the delete-audio dialog layout and holds its name label and its cancel and
 * delete buttons. Every inflate call passes through bind. bind looks the three views up in a fixed
 * order and throws on the first one missing, so a binding returned by bind never carries a null
 * view.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of dialog_delete_audio (DeleteAudioDialog).
 */
public final class DialogDeleteAudioBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvName;
    public final Button btnCancel;
    public final Button btnDelete;

    public DialogDeleteAudioBinding(LinearLayout rootView, TextView tvName, Button btnCancel, Button btnDelete) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
    }

    public static DialogDeleteAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeleteAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind runs on the root alone. The parent only shapes
        // the LayoutParams, and attachToParent true requires it to be non-null.
        View root = inflater.inflate(R.layout.dialog_delete_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteAudioBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // Order decides the error: if both buttons are absent, break fires at btnCancel, so
            // only its resource name appears in the exception.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new DialogDeleteAudioBinding((LinearLayout) rootView, tvName, btnCancel, btnDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

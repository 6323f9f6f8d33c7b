/*
 * Inflates or wraps the rename-audio dialog and holds its name input, error text and cancel and
 * rename buttons. inflate always passes through bind, which resolves the four children in order
 * and throws a NullPointerException naming the first one absent. A binding built by bind therefore
 * never has a null field.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of dialog_rename_audio (RenameAudioDialog).
 */
public final class DialogRenameAudioBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EditText edtName;
    public final TextView txtError;
    public final Button btnCancel;
    public final Button btnRename;

    public DialogRenameAudioBinding(LinearLayout rootView, EditText edtName, TextView txtError, Button btnCancel, Button btnRename) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.txtError = txtError;
        this.btnCancel = btnCancel;
        this.btnRename = btnRename;
    }

    public static DialogRenameAudioBinding inflate(LayoutInflater inflater) {
        // With no parent, there are no container LayoutParams and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogRenameAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation through addView, which keeps the inflated root as the
        // bound view. With attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_rename_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRenameAudioBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // Lookups go edtName, txtError, btnCancel, btnRename. Example: if txtError is absent,
            // break fires with id equal to R.id.txtError, and the two buttons are never looked up.
            id = R.id.edtName;
            // An EditText is required under this id; a plain TextView there would throw
            // ClassCastException at this assignment.
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnRename;
            Button btnRename = ViewBindings.findChildViewById(rootView, id);
            if (btnRename == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout.
            return new DialogRenameAudioBinding((LinearLayout) rootView, edtName, txtError, btnCancel, btnRename);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

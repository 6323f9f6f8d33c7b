/*
 * Ties the dialog_save_equalizer layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up the three child views by id and returns a
 * binding that holds them, or throws for one that is missing. Callers then read the public fields
 * directly and use getRoot as the dialog's content view.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;

/**
 * Binding of dialog_save_equalizer: the name field and the cancel and save buttons.
 */
public final class DialogSaveEqualizerBinding implements ViewBinding {
    /**
     * The layout's top view, returned unchanged by getRoot; bind casts the inflated root to
     * LinearLayout before storing it here.
     */
    public final LinearLayout rootView;

    public final AppCompatTextView cancelButton;
    public final AppCompatEditText nameEditText;
    public final AppCompatTextView saveButton;

    /**
     * Stores the references as given and checks nothing; only bind guarantees that none of them is
     * null.
     */
    public DialogSaveEqualizerBinding(LinearLayout rootView, AppCompatTextView cancelButton, AppCompatEditText nameEditText, AppCompatTextView saveButton) {
        this.rootView = rootView;

        this.cancelButton = cancelButton;
        this.nameEditText = nameEditText;
        this.saveButton = saveButton;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSaveEqualizerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSaveEqualizerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false always returns the layout's own root rather than the
        // parent, which bind needs for its cast, while passing parent still lets the inflater
        // build layout params from it. When attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.dialog_save_equalizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that is missing, naming its id.
     */
    public static DialogSaveEqualizerBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding that lookup's
        // id, so the lines after the block run only on failure; full success returns from inside
        // it.
        missingId: {
            id = R.id.cancelButton;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.nameEditText;
            AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }
            id = R.id.saveButton;
            AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogSaveEqualizerBinding((LinearLayout) rootView, cancelButton, nameEditText, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

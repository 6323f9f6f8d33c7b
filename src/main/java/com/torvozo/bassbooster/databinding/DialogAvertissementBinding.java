/*
 * Inflates or wraps the dialog_avertissement layout and exposes its one action button. Both
 * inflate overloads end in bind, which looks the button up under the root. If the button is
 * absent, bind throws a NullPointerException carrying the full resource name of the id.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * Binding of dialog_avertissement, the booster volume warning sheet.
 */
public final class DialogAvertissementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    public DialogAvertissementBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvertissementBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no LayoutParams, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvertissementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutParams are built for it. Attaching happens below
        // instead, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_avertissement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvertissementBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is named in the exception.
        int id;
        // On a miss, break leaves the labelled block and skips the return. The label and the
        // String missingId below share a name without clashing, because labels have their own
        // namespace.
        missingId: {
            id = R.id.avertissement_action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogAvertissementBinding((LinearLayout) rootView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the redirect dialog and holds its title, message, call-to-action button and
 * close icon. The root is private and reached only through getRoot, which returns it as a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up four children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * Binding of dialog_redirect_user, the full-screen "move to our other app" dialog.
 */
public final class DialogRedirectUserBinding implements ViewBinding {
    /**
     * Private, unlike the child views, so code outside this class uses getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final AppCompatButton btnCta;

    @NonNull
    public final ImageView ivClose;

    public DialogRedirectUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull AppCompatButton btnCta, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnCta = btnCta;
        this.ivClose = ivClose;
    }

    /**
     * The covariant ConstraintLayout return lets callers use constraint-layout methods without
     * casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedirectUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, there are no container LayoutParams and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedirectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always sees the layout root. attachToParent true
        // calls addView on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_redirect_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedirectUserBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is named in the exception.
        int id;
        missingId: {
            // Ids are prefixed redirect_ and differ from the field names: redirect_title maps to
            // tvTitle, redirect_message to tvMessage, redirect_cta to btnCta and redirect_close to
            // ivClose. Example: if only redirect_close is missing, three lookups pass and the
            // exception names redirect_close.
            id = R.id.redirect_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.redirect_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.redirect_cta;
            AppCompatButton btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }

            id = R.id.redirect_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout.
            return new DialogRedirectUserBinding((ConstraintLayout) rootView, tvTitle, tvMessage, btnCta, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

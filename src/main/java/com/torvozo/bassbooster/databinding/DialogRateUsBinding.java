/*
 * Inflates or wraps the rate-us dialog. It holds the rate and skip text buttons, a sticker image,
 * a ScaleRatingBar from the com.willy.ratingbar library and a message text. bind resolves the five
 * children by their snake_case ids in order and throws a NullPointerException naming the first
 * missing id, so the fields are filled only by a complete layout.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateUsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnRate;
    public final AppCompatTextView btnSkip;
    public final AppCompatImageView imageSticker;
    public final ScaleRatingBar ratingBar;
    public final AppCompatTextView textMessage;

    public DialogRateUsBinding(ConstraintLayout rootView, AppCompatTextView btnRate, AppCompatTextView btnSkip, AppCompatImageView imageSticker, ScaleRatingBar ratingBar, AppCompatTextView textMessage) {
        this.rootView = rootView;
        this.btnRate = btnRate;
        this.btnSkip = btnSkip;
        this.imageSticker = imageSticker;
        this.ratingBar = ratingBar;
        this.textMessage = textMessage;
    }

    public static DialogRateUsBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogRateUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that bind receives the layout root; a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRateUsBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // Resource ids use snake_case (btn_rate, btn_skip, image_sticker, rating_bar,
            // text_message) while fields use camelCase, so renaming a field does not change which
            // view is found. Example: if only rating_bar is missing, the first three lookups
            // succeed and the exception message ends with id/rating_bar.
            id = R.id.btn_rate;
            AppCompatTextView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.image_sticker;
            AppCompatImageView imageSticker = ViewBindings.findChildViewById(rootView, id);
            if (imageSticker == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            // The rating bar class comes from the library, so a layout using another rating widget
            // under this id fails with ClassCastException here.
            ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.text_message;
            AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout.
            return new DialogRateUsBinding((ConstraintLayout) rootView, btnRate, btnSkip, imageSticker, ratingBar, textMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

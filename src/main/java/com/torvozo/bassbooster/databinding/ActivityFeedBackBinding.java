/*
 * Builds the feedback screen binding, holding its send button, text input and back icon as public
 * final fields under a ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which checks each id in a fixed order and calls the constructor only when all three are present.
 * Any absent view stops the process with a NullPointerException naming it.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

public final class ActivityFeedBackBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnSendFeedback;
    public final AppCompatEditText edtFeedBack;
    public final AppCompatImageView imvBack;

    public ActivityFeedBackBinding(ConstraintLayout rootView, AppCompatTextView btnSendFeedback, AppCompatEditText edtFeedBack, AppCompatImageView imvBack) {
        this.rootView = rootView;
        this.btnSendFeedback = btnSendFeedback;
        this.edtFeedBack = edtFeedBack;
        this.imvBack = imvBack;
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent still supplies layout params for the root, even though the inflater
        // itself never attaches it.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedBackBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            id = R.id.btn_send_feedback;
            AppCompatTextView btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnSendFeedback == null) {
                break missingId;
            }

            // Lookups run in a fixed order: if both edt_feed_back and imv_back are absent, the
            // message names edt_feed_back, because the break comes before imv_back is tried.
            id = R.id.edt_feed_back;
            AppCompatEditText edtFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (edtFeedBack == null) {
                break missingId;
            }

            id = R.id.imv_back;
            AppCompatImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every lookup has passed.
            return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnSendFeedback, edtFeedBack, imvBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored ConstraintLayout typed as plain View, as the interface declares.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

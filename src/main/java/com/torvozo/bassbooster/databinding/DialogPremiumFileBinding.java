/*
 * Inflates or wraps the premium-file dialog and holds its premium, watch-ad and cancel buttons and
 * a loading overlay. Whichever entry point is used, bind finds the four views in order and throws
 * at the first missing one. All fields of a binding returned by bind are therefore non-null.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * View binding of dialog_premium_file (DialogPremiumFile).
 */
public final class DialogPremiumFileBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final Button btnPremium;
    public final Button btnWatchAd;
    public final Button btnCancel;
    public final FrameLayout layoutLoading;

    public DialogPremiumFileBinding(FrameLayout rootView, Button btnPremium, Button btnWatchAd, Button btnCancel, FrameLayout layoutLoading) {
        this.rootView = rootView;
        this.btnPremium = btnPremium;
        this.btnWatchAd = btnWatchAd;
        this.btnCancel = btnCancel;
        this.layoutLoading = layoutLoading;
    }

    public static DialogPremiumFileBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogPremiumFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done below by addView, which keeps the inflated root as the value bound.
        // With attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_premium_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPremiumFileBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // The order is premium, watch-ad, cancel, loading. Example: if btnWatchAd is missing,
            // id holds R.id.btnWatchAd at the break, and btnCancel and layoutLoading are never
            // looked up.
            id = R.id.btnPremium;
            Button btnPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.btnWatchAd;
            Button btnWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchAd == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            // findChildViewById skips the root itself, so this id must sit on a descendant, not on
            // the FrameLayout root.
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException.
            return new DialogPremiumFileBinding((FrameLayout) rootView, btnPremium, btnWatchAd, btnCancel, layoutLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

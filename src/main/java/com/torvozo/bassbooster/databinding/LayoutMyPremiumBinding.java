/*
 * Wraps an existing view tree without inflating anything, and checks nine child IDs in a fixed
 * nested order. Six of them are only tested for presence, and three are kept: a LinearLayout, a
 * title and a description. The root itself is cast to ConstraintLayout and used both as rootView
 * and as containerLayout, so those two fields are always the same object. resId follows each
 * lookup, so a failure throws a NullPointerException naming the first absent ID. Callers pass a
 * view that has already been inflated elsewhere.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutMyPremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout containerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final LinearLayout lnPremium;

    /**
     * Fields are assigned in an order different from the parameters, but each is plain assignment,
     * so the order has no effect.
     */
    public LayoutMyPremiumBinding(ConstraintLayout rootView,  ConstraintLayout containerLayout,  AppCompatTextView titleText,  AppCompatTextView descriptionText,  LinearLayout lnPremium) {
        this.rootView = rootView;
        this.lnPremium = lnPremium;

        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Binds an already-inflated view and inflates nothing. All nine lookups must succeed. Four of
     * the views are checked for presence only and are not kept as fields.
     */
    public static LayoutMyPremiumBinding bind(View root) {
        // The ID checked first; if this image view is missing, the message names it.
        int resId = 2131362261;
        // the views checked here without being kept are required by the layout
        if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131362261) != null) {
            resId = 2131362262;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131362262) != null) {
                resId = 2131362263;
                if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131362263) != null) {
                    resId = 2131362333;
                    // The fourth required child is a Lottie animation view; it is checked for
                    // presence only.
                    if ((LottieAnimationView) ViewBindings.findChildViewById(root, 2131362333) != null) {
                        resId = 2131362347;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362347) != null) {
                            // containerLayout is the root passed in, not the ConstraintLayout
                            // child just checked; root must be a ConstraintLayout or this cast
                            // throws.
                            ConstraintLayout containerLayout = (ConstraintLayout) root;
                            resId = 2131362397;
                            LinearLayout lnPremium = (LinearLayout) ViewBindings.findChildViewById(root, 2131362397);
                            if (lnPremium != null) {
                                resId = 2131362977;
                                // This text view is checked but not kept.
                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131362977) != null) {
                                    resId = 2131362979;
                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362979);
                                    if (titleText != null) {
                                        resId = 2131362965;
                                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362965);
                                        if (descriptionText != null) {
                                            // The same root object fills both rootView and
                                            // containerLayout.
                                            return new LayoutMyPremiumBinding(containerLayout, containerLayout, titleText, descriptionText, lnPremium);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any of the nine lookups returned null; resId names that view.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

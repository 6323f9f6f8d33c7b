/*
 * Binds the premium screen: sixteen views under a ConstraintLayout root, among them three plan
 * rows with their price texts, continue, retry and restore controls, and separate containers for
 * errors and loading. inflate builds the tree and calls bind, which tries each id in alphabetical
 * order. bind passes all sixteen views to the constructor only when every lookup succeeds. The
 * first absent id is reported by resource name in a NullPointerException. Fields are final and
 * public, so callers read them directly after construction.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

public final class ActivityPremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnContinue;
    public final AppCompatTextView btnRetry;
    public final AppCompatImageView ivBack;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutError;
    /**
     * layoutLoading and loadingView are separate FrameLayouts with different ids, and both must
     * exist for binding to succeed.
     */
    public final FrameLayout layoutLoading;
    /**
     * lifetimePlan, monthlyPlan and yearlyPlan are LinearLayouts, each matched by name to a price
     * text field below.
     */
    public final LinearLayout lifetimePlan;
    public final LinearLayout lnLabel;
    public final LinearLayout lnVip;
    public final FrameLayout loadingView;
    public final LinearLayout monthlyPlan;
    public final AppCompatTextView tvPriceLifetime;
    public final AppCompatTextView tvPriceMonthly;
    public final AppCompatTextView tvPriceYearly;
    /**
     * tvRestore is an AppCompatTextView like the price texts, so only its id separates it from
     * them at lookup time.
     */
    public final AppCompatTextView tvRestore;
    public final LinearLayout yearlyPlan;

    /**
     * Parameter order follows bind's call. With seven LinearLayout and six AppCompatTextView
     * parameters, a swap of same-typed arguments compiles without warning.
     */
    public ActivityPremiumBinding(ConstraintLayout rootView, AppCompatTextView btnContinue, AppCompatTextView btnRetry, AppCompatImageView ivBack, LinearLayout layoutBottom, LinearLayout layoutError, FrameLayout layoutLoading, LinearLayout lifetimePlan, LinearLayout lnLabel, LinearLayout lnVip, FrameLayout loadingView, LinearLayout monthlyPlan, AppCompatTextView tvPriceLifetime, AppCompatTextView tvPriceMonthly, AppCompatTextView tvPriceYearly, AppCompatTextView tvRestore, LinearLayout yearlyPlan) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnRetry = btnRetry;
        this.ivBack = ivBack;
        this.layoutBottom = layoutBottom;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
        this.lifetimePlan = lifetimePlan;
        this.lnLabel = lnLabel;
        this.lnVip = lnVip;
        this.loadingView = loadingView;
        this.monthlyPlan = monthlyPlan;
        this.tvPriceLifetime = tvPriceLifetime;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvPriceYearly = tvPriceYearly;
        this.tvRestore = tvRestore;
        this.yearlyPlan = yearlyPlan;
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here. Attaching, when asked, is done by addView below,
        // so the binding always wraps the layout's own root.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPremiumBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            // btn_continue is checked first; if it and yearly_plan are both missing, only
            // btn_continue is named.
            id = R.id.btn_continue;
            AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // R.id.iv_back is the same app-wide id that ActivityLanguageBinding looks up. The
            // search is limited to views under this rootView, so the two screens do not interfere.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            // layout_loading and, further on, loading_view are both FrameLayout lookups, so only
            // their ids tell them apart.
            id = R.id.layout_loading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.lifetime_plan;
            LinearLayout lifetimePlan = ViewBindings.findChildViewById(rootView, id);
            if (lifetimePlan == null) {
                break missingId;
            }

            id = R.id.ln_label;
            LinearLayout lnLabel = ViewBindings.findChildViewById(rootView, id);
            if (lnLabel == null) {
                break missingId;
            }

            id = R.id.ln_vip;
            LinearLayout lnVip = ViewBindings.findChildViewById(rootView, id);
            if (lnVip == null) {
                break missingId;
            }

            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.monthly_plan;
            LinearLayout monthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPlan == null) {
                break missingId;
            }

            id = R.id.tv_price_lifetime;
            AppCompatTextView tvPriceLifetime = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLifetime == null) {
                break missingId;
            }

            id = R.id.tv_price_monthly;
            AppCompatTextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMonthly == null) {
                break missingId;
            }

            id = R.id.tv_price_yearly;
            AppCompatTextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceYearly == null) {
                break missingId;
            }

            id = R.id.tv_restore;
            AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            // The sixteenth and last lookup; past it, every argument to the constructor is
            // non-null.
            id = R.id.yearly_plan;
            LinearLayout yearlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (yearlyPlan == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            return new ActivityPremiumBinding((ConstraintLayout) rootView, btnContinue, btnRetry, ivBack, layoutBottom, layoutError, layoutLoading, lifetimePlan, lnLabel, lnVip, loadingView, monthlyPlan, tvPriceLifetime, tvPriceMonthly, tvPriceYearly, tvRestore, yearlyPlan);
        }
        // Reached only through a break, never after the return above, so id always names a lookup
        // that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout typed as View, as the interface requires.
        return rootView;
    }
}

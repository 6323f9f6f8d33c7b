/*
 * Holds typed references to the sale screen's views, so code can use them without further id
 * lookups. The class has no inflate or bind method: the constructor stores whatever it is given.
 * That includes a nested LayoutMyPremiumBinding as well as plain views. getRoot returns the
 * ConstraintLayout root.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvozo.bassbooster.ui.sale.widgets.SaleBanner;

/**
 * SaleActivity looks its views up itself and builds this binding through the constructor.
 */
public final class ActivitySaleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton btnBuy;
    public final FrameLayout flBanner;
    public final FrameLayout layoutBack;
    public final LinearLayoutCompat layoutBuy;
    /**
     * A binding rather than a view, so its views are reached one level deeper, through
     * layoutMyPremium's own fields and its getRoot.
     */
    public final LayoutMyPremiumBinding layoutMyPremium;
    public final SaleBanner saleBanner;
    public final AppCompatTextView tvTerm;
    public final AppCompatTextView tvInfo1;
    public final AppCompatTextView tvInfo2;
    public final AppCompatTextView tvRestore;
    public final AppCompatTextView tvSaleBuy;

    /**
     * Performs no null or type checks, so each field is only as valid as the reference the caller
     * passed in.
     */
    public ActivitySaleBinding(ConstraintLayout rootView, AppCompatButton btnBuy, FrameLayout flBanner, FrameLayout layoutBack, LinearLayoutCompat layoutBuy, LayoutMyPremiumBinding layoutMyPremium, SaleBanner saleBanner, AppCompatTextView tvTerm, AppCompatTextView tvInfo1, AppCompatTextView tvInfo2, AppCompatTextView tvRestore, AppCompatTextView tvSaleBuy) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.flBanner = flBanner;
        this.layoutBack = layoutBack;
        this.layoutBuy = layoutBuy;
        this.layoutMyPremium = layoutMyPremium;
        this.saleBanner = saleBanner;
        this.tvTerm = tvTerm;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
        this.tvRestore = tvRestore;
        this.tvSaleBuy = tvSaleBuy;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, typed as View to satisfy ViewBinding.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

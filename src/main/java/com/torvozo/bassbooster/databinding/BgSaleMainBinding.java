/*
 * Binds a sale banner layout made of a content text, a countdown text and a plain View, rooted in
 * a ConstraintLayout. There is no inflate here: callers must already hold the inflated root and
 * pass it to bind. bind looks up the three children in order and throws, naming the id, at the
 * first absent one. getRoot returns that root.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

public final class BgSaleMainBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so only a root of that type can be
     * bound.
     */
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvContentBgSaleMain;
    public final AppCompatTextView tvCountDown;
    /**
     * Typed as a plain View, so only View methods such as click listeners and visibility apply to
     * it.
     */
    public final View vActionSaleMain;

    public BgSaleMainBinding(ConstraintLayout rootView, AppCompatTextView tvContentBgSaleMain, AppCompatTextView tvCountDown, View vActionSaleMain) {
        this.rootView = rootView;
        this.tvContentBgSaleMain = tvContentBgSaleMain;
        this.tvCountDown = tvCountDown;
        this.vActionSaleMain = vActionSaleMain;
    }

    /**
     * Three lookups with id set before each. Example: if tv_count_down is missing,
     * tv_content_bg_sale_main succeeds, and id holds R.id.tv_count_down at the break, which the
     * exception then names.
     */
    public static BgSaleMainBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // A break leaves this block past the return; only a run with all three views found returns
        // a binding.
        missingId: {
            id = R.id.tv_content_bg_sale_main;
            AppCompatTextView tvContentBgSaleMain = ViewBindings.findChildViewById(rootView, id);
            if (tvContentBgSaleMain == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.v_action_sale_main;
            View vActionSaleMain = ViewBindings.findChildViewById(rootView, id);
            if (vActionSaleMain == null) {
                break missingId;
            }

            // The root cast runs only after all three children exist.
            return new BgSaleMainBinding((ConstraintLayout) rootView, tvContentBgSaleMain, tvCountDown, vActionSaleMain);
        }
        // Converts the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

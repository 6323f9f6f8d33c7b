/*
 * Binds the main screen under a ConstraintLayout root: twenty direct views plus two nested
 * bindings for included sections. inflate produces the tree and calls bind, which looks the ids up
 * in alphabetical order. As bind meets each included view it wraps it through that view's own
 * binding class, then passes everything to the constructor in one call. If any lookup returns
 * null, bind stops at once and throws a NullPointerException naming that id. Callers then read the
 * fields directly; since all are final, nothing changes after construction.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.ui.edgelighting.view.EdgeView;

public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A nested binding built by BgSaleMainBinding.bind from the view found at bg_sale_main, not a
     * view itself.
     */
    public final BgSaleMainBinding bgSaleMain;
    public final AppCompatImageView btnSale;
    public final ConstraintLayout clController;
    public final ConstraintLayout clSaleBanner;
    /**
     * Like bgSaleMain, a nested binding, made by ContentMainBinding.bind from the view at
     * content_main.
     */
    public final ContentMainBinding contentMain;
    public final EdgeView edgeView;
    public final AppCompatImageView ivActionSale;
    public final AppCompatImageView ivCloseBgSaleMain;
    public final AppCompatImageView ivEdgeLighting;
    public final AppCompatImageView ivEffectPresets;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatImageView ivPreview;
    public final AppCompatImageView ivSave;
    public final AppCompatImageView ivSleepMode;
    public final ConstraintLayout layoutPlayer;
    /**
     * Found but not connected to vp here; any pairing of tabs with pages is left to the caller.
     */
    public final TabLayout tabs;
    public final AppCompatTextView tvArtist;
    public final AppCompatTextView tvMaxPercent;
    public final AppCompatTextView tvSong;
    /**
     * Typed only as View, so any widget class under v_action satisfies the lookup with no cast
     * failure; the same holds for vEmptyController.
     */
    public final View vAction;
    public final View vEmptyController;
    public final ViewPager2 vp;

    /**
     * Arguments must come in the same order bind passes them. Many share the AppCompatImageView
     * type, so a swapped pair would compile and bind the wrong views.
     */
    public ActivityMainBinding(ConstraintLayout rootView, BgSaleMainBinding bgSaleMain, AppCompatImageView btnSale, ConstraintLayout clController, ConstraintLayout clSaleBanner, ContentMainBinding contentMain, EdgeView edgeView, AppCompatImageView ivActionSale, AppCompatImageView ivCloseBgSaleMain, AppCompatImageView ivEdgeLighting, AppCompatImageView ivEffectPresets, AppCompatImageView ivPlayPause, AppCompatImageView ivPreview, AppCompatImageView ivSave, AppCompatImageView ivSleepMode, ConstraintLayout layoutPlayer, TabLayout tabs, AppCompatTextView tvArtist, AppCompatTextView tvMaxPercent, AppCompatTextView tvSong, View vAction, View vEmptyController, ViewPager2 vp) {
        this.rootView = rootView;
        this.bgSaleMain = bgSaleMain;
        this.btnSale = btnSale;
        this.clController = clController;
        this.clSaleBanner = clSaleBanner;
        this.contentMain = contentMain;
        this.edgeView = edgeView;
        this.ivActionSale = ivActionSale;
        this.ivCloseBgSaleMain = ivCloseBgSaleMain;
        this.ivEdgeLighting = ivEdgeLighting;
        this.ivEffectPresets = ivEffectPresets;
        this.ivPlayPause = ivPlayPause;
        this.ivPreview = ivPreview;
        this.ivSave = ivSave;
        this.ivSleepMode = ivSleepMode;
        this.layoutPlayer = layoutPlayer;
        this.tabs = tabs;
        this.tvArtist = tvArtist;
        this.tvMaxPercent = tvMaxPercent;
        this.tvSong = tvSong;
        this.vAction = vAction;
        this.vEmptyController = vEmptyController;
        this.vp = vp;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; attaching happens below, so root
        // stays the layout's own root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        missingId: {
            id = R.id.bg_sale_main;
            // Fetched as plain View because it is handed on to another binding class rather than
            // stored directly.
            View bgSaleMainView = ViewBindings.findChildViewById(rootView, id);
            if (bgSaleMainView == null) {
                break missingId;
            }
            // Runs as soon as the included view is found, before the remaining lookups. An
            // exception thrown inside it propagates out of this method as is, since only null
            // lookups here break to missingId.
            BgSaleMainBinding bgSaleMain = BgSaleMainBinding.bind(bgSaleMainView);

            id = R.id.btn_sale;
            AppCompatImageView btnSale = ViewBindings.findChildViewById(rootView, id);
            if (btnSale == null) {
                break missingId;
            }

            id = R.id.cl_controller;
            ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
            if (clController == null) {
                break missingId;
            }

            id = R.id.cl_sale_banner;
            ConstraintLayout clSaleBanner = ViewBindings.findChildViewById(rootView, id);
            if (clSaleBanner == null) {
                break missingId;
            }

            id = R.id.content_main;
            View contentMainView = ViewBindings.findChildViewById(rootView, id);
            if (contentMainView == null) {
                break missingId;
            }
            // Same pattern as bgSaleMain: the included view is wrapped at once, so a failure while
            // wrapping happens before edge_view is even looked up.
            ContentMainBinding contentMain = ContentMainBinding.bind(contentMainView);

            id = R.id.edge_view;
            // EdgeView is the app's own class, and the assignment casts to it, so a view of
            // another type under edge_view throws ClassCastException here.
            EdgeView edgeView = ViewBindings.findChildViewById(rootView, id);
            if (edgeView == null) {
                break missingId;
            }

            id = R.id.iv_action_sale;
            AppCompatImageView ivActionSale = ViewBindings.findChildViewById(rootView, id);
            if (ivActionSale == null) {
                break missingId;
            }

            id = R.id.iv_close_bg_sale_main;
            AppCompatImageView ivCloseBgSaleMain = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBgSaleMain == null) {
                break missingId;
            }

            id = R.id.iv_edge_lighting;
            AppCompatImageView ivEdgeLighting = ViewBindings.findChildViewById(rootView, id);
            if (ivEdgeLighting == null) {
                break missingId;
            }

            id = R.id.iv_effect_presets;
            AppCompatImageView ivEffectPresets = ViewBindings.findChildViewById(rootView, id);
            if (ivEffectPresets == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.iv_save;
            AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_sleep_mode;
            AppCompatImageView ivSleepMode = ViewBindings.findChildViewById(rootView, id);
            if (ivSleepMode == null) {
                break missingId;
            }

            id = R.id.layout_player;
            ConstraintLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) {
                break missingId;
            }

            // An example of the order rule: if tabs and vp are both absent, the message names
            // tabs, since vp is never reached.
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tv_artist;
            AppCompatTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tv_max_percent;
            AppCompatTextView tvMaxPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxPercent == null) {
                break missingId;
            }

            id = R.id.tv_song;
            AppCompatTextView tvSong = ViewBindings.findChildViewById(rootView, id);
            if (tvSong == null) {
                break missingId;
            }

            id = R.id.v_action;
            View vAction = ViewBindings.findChildViewById(rootView, id);
            if (vAction == null) {
                break missingId;
            }

            id = R.id.v_empty_controller;
            View vEmptyController = ViewBindings.findChildViewById(rootView, id);
            if (vEmptyController == null) {
                break missingId;
            }

            id = R.id.vp;
            // The last lookup; passing it means all twenty direct views and both nested bindings
            // are ready.
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The root cast happens only after every lookup has passed, so a wrong root type shows
            // up as ClassCastException, not as a missing-view error.
            return new ActivityMainBinding((ConstraintLayout) rootView, bgSaleMain, btnSale, clController, clSaleBanner, contentMain, edgeView, ivActionSale, ivCloseBgSaleMain, ivEdgeLighting, ivEffectPresets, ivPlayPause, ivPreview, ivSave, ivSleepMode, layoutPlayer, tabs, tvArtist, tvMaxPercent, tvSong, vAction, vEmptyController, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Typed as View per the interface; use rootView or a cast to ConstraintLayout when
        // layout-specific calls are needed.
        return rootView;
    }
}

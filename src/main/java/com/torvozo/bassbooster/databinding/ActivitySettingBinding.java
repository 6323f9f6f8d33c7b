/*
 * Binds the settings screen layout (activity_setting): back and premium icons, eight clickable
 * rows and two switches. inflate creates the tree and passes its root to bind. bind finds the
 * twelve children by id in a fixed order, then builds the binding. The first failed lookup ends
 * the method with an exception that names the absent id. getRoot returns the ConstraintLayout
 * root.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.bassbooster.R;

/**
 * Layout ids here are snake_case while fields are camelCase; for example,
 * R.id.layout_privacy_policy fills layoutPrivacyPolicy.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so the layout root must be one.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivPremium;
    /**
     * Each row is a LinearLayout; the binding only exposes it, and click handling is left to
     * whoever uses the binding.
     */
    public final LinearLayout layoutAssistant;
    public final LinearLayout layoutConsent;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutLanguage;
    public final LinearLayout layoutMusicApp;
    public final LinearLayout layoutPremium;
    public final LinearLayout layoutPrivacyPolicy;
    public final LinearLayout layoutRateUs;
    /**
     * Two SwitchCompat toggles. Their checked state is whatever the layout declares until a caller
     * sets it.
     */
    public final SwitchCompat switchFloatingWindow;
    public final SwitchCompat switchVisualizer;

    /**
     * Stores the twelve views without checks; bind is the route that guarantees all are non-null.
     */
    public ActivitySettingBinding(ConstraintLayout rootView, AppCompatImageView ivBack, AppCompatImageView ivPremium, LinearLayout layoutAssistant, LinearLayout layoutConsent, LinearLayout layoutFeedback, LinearLayout layoutLanguage, LinearLayout layoutMusicApp, LinearLayout layoutPremium, LinearLayout layoutPrivacyPolicy, LinearLayout layoutRateUs, SwitchCompat switchFloatingWindow, SwitchCompat switchVisualizer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPremium = ivPremium;
        this.layoutAssistant = layoutAssistant;
        this.layoutConsent = layoutConsent;
        this.layoutFeedback = layoutFeedback;
        this.layoutLanguage = layoutLanguage;
        this.layoutMusicApp = layoutMusicApp;
        this.layoutPremium = layoutPremium;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutRateUs = layoutRateUs;
        this.switchFloatingWindow = switchFloatingWindow;
        this.switchVisualizer = switchVisualizer;
    }

    /**
     * Parentless inflate: nothing is attached, and the root gets no parent layout params.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than parent, so bind
        // searches the right tree. The root is added manually when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up twelve children, setting id before each lookup. Example: if switch_visualizer is
     * missing, the eleven lookups before it succeed, the twelfth returns null, and id still holds
     * R.id.switch_visualizer when the block is left. Only that first absent view is named, even if
     * later ones were also missing.
     */
    public static ActivitySettingBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // A break from any step skips the return at the end of the block and falls through to the
        // throw below.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_premium;
            AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.layout_assistant;
            LinearLayout layoutAssistant = ViewBindings.findChildViewById(rootView, id);
            if (layoutAssistant == null) {
                break missingId;
            }

            id = R.id.layout_consent;
            LinearLayout layoutConsent = ViewBindings.findChildViewById(rootView, id);
            if (layoutConsent == null) {
                break missingId;
            }

            id = R.id.layout_feedback;
            LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }

            id = R.id.layout_language;
            LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguage == null) {
                break missingId;
            }

            id = R.id.layout_music_app;
            LinearLayout layoutMusicApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutMusicApp == null) {
                break missingId;
            }

            id = R.id.layout_premium;
            LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
            if (layoutPremium == null) {
                break missingId;
            }

            id = R.id.layout_privacy_policy;
            LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.layout_rate_us;
            LinearLayout layoutRateUs = ViewBindings.findChildViewById(rootView, id);
            if (layoutRateUs == null) {
                break missingId;
            }

            id = R.id.switch_floating_window;
            SwitchCompat switchFloatingWindow = ViewBindings.findChildViewById(rootView, id);
            if (switchFloatingWindow == null) {
                break missingId;
            }

            id = R.id.switch_visualizer;
            SwitchCompat switchVisualizer = ViewBindings.findChildViewById(rootView, id);
            if (switchVisualizer == null) {
                break missingId;
            }

            // The root cast runs only after every child was found.
            return new ActivitySettingBinding((ConstraintLayout) rootView, ivBack, ivPremium, layoutAssistant, layoutConsent, layoutFeedback, layoutLanguage, layoutMusicApp, layoutPremium, layoutPrivacyPolicy, layoutRateUs, switchFloatingWindow, switchVisualizer);
        }
        // Resolves the stored numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ConstraintLayout root stored by the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

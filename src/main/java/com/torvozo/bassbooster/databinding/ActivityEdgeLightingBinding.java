/*
 * Inflates the edge-lighting layout and gathers its six required child views into public final
 * fields, so an activity can reach each one without its own findViewById calls. The single inflate
 * method inflates with no parent and looks the views up one id at a time. It then either builds
 * the binding through the constructor or throws a NullPointerException naming the first view it
 * could not find. getRoot hands back the inflated root for the activity to show.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.ui.edgelighting.view.EdgeView;

public final class ActivityEdgeLightingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final SwitchCompat cbOnOff;
    public final SwitchCompat edgeSwitch;
    public final ImageView ivBack;
    public final TabLayout tabLayout;
    public final EdgeView viewEdge;
    public final ViewPager2 viewPager;

    public ActivityEdgeLightingBinding(FrameLayout rootView, SwitchCompat cbOnOff, SwitchCompat edgeSwitch, ImageView ivBack, TabLayout tabLayout, EdgeView viewEdge, ViewPager2 viewPager) {
        this.rootView = rootView;

        this.cbOnOff = cbOnOff;
        this.edgeSwitch = edgeSwitch;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewEdge = viewEdge;
        this.viewPager = viewPager;
    }

    public static ActivityEdgeLightingBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached and no container layout params are applied, so
        // the caller must set the returned root as content itself.
        View root = inflater.inflate(R.layout.activity_edge_lighting, null, false);
        int resId = R.id.cbOnOff;
        // The explicit cast throws ClassCastException if this id belongs to a view of another
        // type; a null result passes the cast and is caught by the check below.
        SwitchCompat cbOnOff = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.cbOnOff);
        if (cbOnOff != null) {
            resId = R.id.edgeSwitch;
            SwitchCompat edgeSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.edgeSwitch);
            if (edgeSwitch != null) {
                resId = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
                if (ivBack != null) {
                    resId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tabLayout);
                    if (tabLayout != null) {
                        resId = R.id.viewEdge;
                        EdgeView viewEdge = (EdgeView) ViewBindings.findChildViewById(root, R.id.viewEdge);
                        if (viewEdge != null) {
                            resId = R.id.viewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
                            if (viewPager != null) {
                                // Reached only when all six lookups found a view, and the cast
                                // requires the layout's root to be a FrameLayout.
                                return new ActivityEdgeLightingBinding((FrameLayout) root, cbOnOff, edgeSwitch, ivBack, tabLayout, viewEdge, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view, because resId is updated before each lookup.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the View return type of the ViewBinding interface to FrameLayout, so callers need no
     * cast.
     */
    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}

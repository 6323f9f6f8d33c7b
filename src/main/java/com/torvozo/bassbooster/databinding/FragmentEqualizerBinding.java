/*
 * Maps the fragment_equalizer layout onto thirty-four typed fields: the band board and its scroll
 * views, the category and preset rows, the equalizer and reverb switches with their indicators,
 * the edge and indicator views, the overlay, and the save button. inflate builds the tree and
 * passes its root to bind. bind resolves every id in alphabetical order and returns the binding
 * only when all of them exist. Otherwise it throws a NullPointerException that names the first
 * missing id. The fragment code then works through the public fields and shows getRoot.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.common.LockableHorizontalScrollView;
import com.torvozo.bassbooster.common.LockableVerticalScrollView;

/**
 * Binding of fragment_equalizer: the equalizer switch, the preset (category) row, the band seekbars
 * and the reverb row of the equalizer tab.
 */
public final class FragmentEqualizerBinding implements ViewBinding {
    /**
     * The FrameLayout root, cast from the inflated view in bind and returned by getRoot.
     */
    public final FrameLayout rootView;

    public final FrameLayout bandScrollView;
    /**
     * Fields typed only as View, such as this one, bassRng, connectButton and leftEdge, accept
     * whatever widget the layout puts under their ids, so changing that widget never breaks
     * binding.
     */
    public final View bassBoosterBoardBlocker;
    public final View bassRng;
    /**
     * boardCarouselScroll and horizontalScrollView are both LockableHorizontalScrollView under
     * different ids; the lookup checks only the class, so swapping their ids in the layout would
     * still bind.
     */
    public final LockableHorizontalScrollView boardCarouselScroll;
    public final LinearLayout bottomLayout;
    public final AppCompatImageView categoryIcon;
    public final AppCompatImageView categoryImage;
    public final LinearLayout categoryLayout;
    public final AppCompatTextView categoryName;
    public final View connectButton;
    public final NestedScrollView controlNestedScroll;
    public final FrameLayout customCategoryLayout;
    public final View disabledOverlay;
    public final FrameLayout effectLayout;
    public final ConstraintLayout eqBoardConstraint;
    public final AppCompatImageView equalizerActionIcon;
    public final View equalizerActionView;
    /**
     * equalizerSwitch and reverbSwitch are separate SwitchCompat views; bind only finds them, and
     * wiring their listeners is left to the code that holds the binding.
     */
    public final SwitchCompat equalizerSwitch;
    public final LockableHorizontalScrollView horizontalScrollView;
    public final View leftEdge;
    public final AppCompatImageView leftIndicator;
    public final LinearLayout presetCarousel;
    public final LinearLayout presetsLayout;
    public final View reverbIndicator;
    public final LinearLayout reverbLayout;
    public final AppCompatTextView reverbName;
    public final View reverbRng;
    public final SwitchCompat reverbSwitch;
    public final View rightEdge;
    public final AppCompatImageView rightIndicator;
    public final AppCompatTextView saveButton;
    public final ConstraintLayout seekbarContainer;
    public final LinearLayout settingsLayout;
    /**
     * The vertical counterpart, LockableVerticalScrollView, is bound under verticalScrollView and
     * is the last lookup in bind.
     */
    public final LockableVerticalScrollView verticalScrollView;

    /**
     * Stores all thirty-four references as given, with no null or type checks; only bind ensures
     * that each one was present in the tree.
     */
    public FragmentEqualizerBinding(FrameLayout rootView, FrameLayout bandScrollView, View bassBoosterBoardBlocker, View bassRng, LockableHorizontalScrollView boardCarouselScroll, LinearLayout bottomLayout, AppCompatImageView categoryIcon, AppCompatImageView categoryImage, LinearLayout categoryLayout, AppCompatTextView categoryName, View connectButton, NestedScrollView controlNestedScroll, FrameLayout customCategoryLayout, View disabledOverlay, FrameLayout effectLayout, ConstraintLayout eqBoardConstraint, AppCompatImageView equalizerActionIcon, View equalizerActionView, SwitchCompat equalizerSwitch, LockableHorizontalScrollView horizontalScrollView, View leftEdge, AppCompatImageView leftIndicator, LinearLayout presetCarousel, LinearLayout presetsLayout, View reverbIndicator, LinearLayout reverbLayout, AppCompatTextView reverbName, View reverbRng, SwitchCompat reverbSwitch, View rightEdge, AppCompatImageView rightIndicator, AppCompatTextView saveButton, ConstraintLayout seekbarContainer, LinearLayout settingsLayout, LockableVerticalScrollView verticalScrollView) {
        this.rootView = rootView;

        this.bandScrollView = bandScrollView;
        this.bassBoosterBoardBlocker = bassBoosterBoardBlocker;
        this.bassRng = bassRng;
        this.boardCarouselScroll = boardCarouselScroll;
        this.bottomLayout = bottomLayout;
        this.categoryIcon = categoryIcon;
        this.categoryImage = categoryImage;
        this.categoryLayout = categoryLayout;
        this.categoryName = categoryName;
        this.connectButton = connectButton;
        this.controlNestedScroll = controlNestedScroll;
        this.customCategoryLayout = customCategoryLayout;
        this.disabledOverlay = disabledOverlay;
        this.effectLayout = effectLayout;
        this.eqBoardConstraint = eqBoardConstraint;
        this.equalizerActionIcon = equalizerActionIcon;
        this.equalizerActionView = equalizerActionView;
        this.equalizerSwitch = equalizerSwitch;
        this.horizontalScrollView = horizontalScrollView;
        this.leftEdge = leftEdge;
        this.leftIndicator = leftIndicator;
        this.presetCarousel = presetCarousel;
        this.presetsLayout = presetsLayout;
        this.reverbIndicator = reverbIndicator;
        this.reverbLayout = reverbLayout;
        this.reverbName = reverbName;
        this.reverbRng = reverbRng;
        this.reverbSwitch = reverbSwitch;
        this.rightEdge = rightEdge;
        this.rightIndicator = rightIndicator;
        this.saveButton = saveButton;
        this.seekbarContainer = seekbarContainer;
        this.settingsLayout = settingsLayout;
        this.verticalScrollView = verticalScrollView;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root gets no layout params from a
     * container.
     */
    public static FragmentEqualizerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEqualizerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than the parent, which
        // the cast in bind depends on; parent is used only to build layout params.
        View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
        if (attachToParent) {
            // Attaching is done here, after inflation, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that is missing, naming its id.
     */
    public static FragmentEqualizerBinding bind(View rootView) {
        int id;
        // The lookups are ordered alphabetically by id name, from bandScrollView to
        // verticalScrollView. A failure breaks out with id set to the failing lookup, so the
        // message names the alphabetically first missing view.
        missingId: {
            id = R.id.bandScrollView;
            // The result is cast to FrameLayout on assignment; a different view class under this
            // id throws ClassCastException here instead of breaking to the missing-view path.
            FrameLayout bandScrollView = ViewBindings.findChildViewById(rootView, id);
            if (bandScrollView == null) {
                break missingId;
            }
            id = R.id.bassBoosterBoardBlocker;
            View bassBoosterBoardBlocker = ViewBindings.findChildViewById(rootView, id);
            if (bassBoosterBoardBlocker == null) {
                break missingId;
            }
            id = R.id.bassRng;
            View bassRng = ViewBindings.findChildViewById(rootView, id);
            if (bassRng == null) {
                break missingId;
            }
            id = R.id.boardCarouselScroll;
            // The layout must declare the project's LockableHorizontalScrollView class for this
            // id; a plain HorizontalScrollView would pass the lookup and then fail this cast.
            LockableHorizontalScrollView boardCarouselScroll = ViewBindings.findChildViewById(rootView, id);
            if (boardCarouselScroll == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.categoryIcon;
            AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }
            id = R.id.categoryImage;
            AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }
            id = R.id.categoryLayout;
            LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }
            id = R.id.categoryName;
            AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.connectButton;
            View connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }
            id = R.id.controlNestedScroll;
            // NestedScrollView comes from androidx core; a framework ScrollView under this id
            // would fail the typed assignment.
            NestedScrollView controlNestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (controlNestedScroll == null) {
                break missingId;
            }
            id = R.id.customCategoryLayout;
            FrameLayout customCategoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (customCategoryLayout == null) {
                break missingId;
            }
            id = R.id.disabledOverlay;
            // disabledOverlay is bound as a plain View, so any widget with this id satisfies the
            // lookup.
            View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
            if (disabledOverlay == null) {
                break missingId;
            }
            id = R.id.effectLayout;
            FrameLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
            if (effectLayout == null) {
                break missingId;
            }
            id = R.id.eqBoardConstraint;
            ConstraintLayout eqBoardConstraint = ViewBindings.findChildViewById(rootView, id);
            if (eqBoardConstraint == null) {
                break missingId;
            }
            id = R.id.equalizerActionIcon;
            AppCompatImageView equalizerActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (equalizerActionIcon == null) {
                break missingId;
            }
            id = R.id.equalizerActionView;
            View equalizerActionView = ViewBindings.findChildViewById(rootView, id);
            if (equalizerActionView == null) {
                break missingId;
            }
            id = R.id.equalizerSwitch;
            // A failure at this point reports equalizerSwitch even when later ids such as
            // reverbSwitch are missing as well, since the block stops at the first null.
            SwitchCompat equalizerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (equalizerSwitch == null) {
                break missingId;
            }
            id = R.id.horizontalScrollView;
            // This is the second LockableHorizontalScrollView, distinct from boardCarouselScroll;
            // each id must be present on its own.
            LockableHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }
            id = R.id.leftEdge;
            View leftEdge = ViewBindings.findChildViewById(rootView, id);
            if (leftEdge == null) {
                break missingId;
            }
            id = R.id.leftIndicator;
            AppCompatImageView leftIndicator = ViewBindings.findChildViewById(rootView, id);
            if (leftIndicator == null) {
                break missingId;
            }
            id = R.id.presetCarousel;
            LinearLayout presetCarousel = ViewBindings.findChildViewById(rootView, id);
            if (presetCarousel == null) {
                break missingId;
            }
            id = R.id.presetsLayout;
            LinearLayout presetsLayout = ViewBindings.findChildViewById(rootView, id);
            if (presetsLayout == null) {
                break missingId;
            }
            id = R.id.reverbIndicator;
            View reverbIndicator = ViewBindings.findChildViewById(rootView, id);
            if (reverbIndicator == null) {
                break missingId;
            }
            id = R.id.reverbLayout;
            LinearLayout reverbLayout = ViewBindings.findChildViewById(rootView, id);
            if (reverbLayout == null) {
                break missingId;
            }
            id = R.id.reverbName;
            AppCompatTextView reverbName = ViewBindings.findChildViewById(rootView, id);
            if (reverbName == null) {
                break missingId;
            }
            id = R.id.reverbRng;
            View reverbRng = ViewBindings.findChildViewById(rootView, id);
            if (reverbRng == null) {
                break missingId;
            }
            id = R.id.reverbSwitch;
            // reverbSwitch must be a SwitchCompat; a framework Switch would not match this type.
            SwitchCompat reverbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (reverbSwitch == null) {
                break missingId;
            }
            id = R.id.rightEdge;
            View rightEdge = ViewBindings.findChildViewById(rootView, id);
            if (rightEdge == null) {
                break missingId;
            }
            id = R.id.rightIndicator;
            AppCompatImageView rightIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rightIndicator == null) {
                break missingId;
            }
            id = R.id.saveButton;
            AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.seekbarContainer;
            ConstraintLayout seekbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekbarContainer == null) {
                break missingId;
            }
            id = R.id.settingsLayout;
            LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = R.id.verticalScrollView;
            // The last lookup; reaching the return below means that every one of the thirty-four
            // ids resolved to a view of the expected type.
            LockableVerticalScrollView verticalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (verticalScrollView == null) {
                break missingId;
            }
            // The fragment_equalizer root must be a FrameLayout, or this cast throws
            // ClassCastException. Arguments follow the constructor's alphabetical order, and
            // because many share a type, a swap here would compile without error.
            return new FragmentEqualizerBinding((FrameLayout) rootView, bandScrollView, bassBoosterBoardBlocker, bassRng, boardCarouselScroll, bottomLayout, categoryIcon, categoryImage, categoryLayout, categoryName, connectButton, controlNestedScroll, customCategoryLayout, disabledOverlay, effectLayout, eqBoardConstraint, equalizerActionIcon, equalizerActionView, equalizerSwitch, horizontalScrollView, leftEdge, leftIndicator, presetCarousel, presetsLayout, reverbIndicator, reverbLayout, reverbName, reverbRng, reverbSwitch, rightEdge, rightIndicator, saveButton, seekbarContainer, settingsLayout, verticalScrollView);
        }
        // The numeric id of the failed lookup becomes a resource name of the form
        // package:id/entry, for example ending in id/reverbName when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

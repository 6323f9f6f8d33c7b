/*
 * Binds the walkthrough layout: a ViewPager2 for pages, a SpringDotsIndicator from the
 * viewpagerdotsindicator library, title and description texts, next and start buttons and an ad
 * container. inflate builds the tree and passes its root to bind. bind finds the seven children by
 * id and hands them to the constructor. It throws, naming the id, at the first one that is absent.
 * getRoot returns the ConstraintLayout root.
 */
package com.torvozo.bassbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.torvozo.bassbooster.R;

public final class ActivityWalkthroughBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout adContainer;
    public final TextView descriptionText;
    /**
     * The indicator does not follow the pager on its own; a caller has to connect it to the
     * ViewPager2.
     */
    public final SpringDotsIndicator indicator;
    public final TextView nextButton;
    /**
     * A ViewPager2 needs an adapter set by the caller before it shows pages.
     */
    public final ViewPager2 pager;
    public final TextView startButton;
    public final TextView titleText;

    /**
     * Assigns the views as given, without checks.
     */
    public ActivityWalkthroughBinding(ConstraintLayout rootView, FrameLayout adContainer, TextView descriptionText, SpringDotsIndicator indicator, TextView nextButton, ViewPager2 pager, TextView startButton, TextView titleText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.descriptionText = descriptionText;
        this.indicator = indicator;
        this.nextButton = nextButton;
        this.pager = pager;
        this.startButton = startButton;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent; the root is left unattached and without parent layout params.
     */
    public static ActivityWalkthroughBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWalkthroughBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root, not parent. Attachment is a separate
        // addView that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_walkthrough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups in alphabetical id order, with id set before each. Example: if pager is
     * missing, ad_container through next_button succeed, and id equals R.id.pager at the break, so
     * the message names pager.
     */
    public static ActivityWalkthroughBinding bind(View rootView) {
        // The id of the lookup in progress, so a missing view can be named.
        int id;
        // Every break skips the return and reaches the throw; a binding is returned only when all
        // seven views were found.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.indicator;
            SpringDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.next_button;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.start_button;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast after the children are found, so a missing child is reported first.
            return new ActivityWalkthroughBinding((ConstraintLayout) rootView, adContainer, descriptionText, indicator, nextButton, pager, startButton, titleText);
        }
        // Turns the stored id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ConstraintLayout root given to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

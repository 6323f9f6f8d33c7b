/*
 * Keeps the equalizer's edge hints in step with the horizontal scroll position. On each scroll
 * change it asks the scroll view whether it can still move right or left, and shows or hides that
 * side's indicator and edge view to match.
 */
package com.torvozo.bassbooster.ui.equalizer;

import android.view.View;
import android.view.ViewTreeObserver;

public final class EqualizerScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final EqualizerFragment fragment;

    public EqualizerScrollListener(EqualizerFragment equalizerFragment) {
        this.fragment = equalizerFragment;
    }

    // Shows the edge hints only on the sides where the content can still scroll.
    @Override
    public final void onScrollChanged() {
        EqualizerFragment equalizerFragment = this.fragment;
        // Direction 1 checks for hidden content to the right and -1 for content to the left; if
        // the content fits without overflow, both are false and all four hints hide.
        boolean canScrollRight = equalizerFragment.getBinding().horizontalScrollView.canScrollHorizontally(1);
        boolean canScrollLeft = equalizerFragment.getBinding().horizontalScrollView.canScrollHorizontally(-1);
        if (!canScrollRight) {
            // INVISIBLE rather than GONE keeps the hint's layout space, so hiding it does not
            // shift neighbouring views.
            equalizerFragment.getBinding().rightIndicator.setVisibility(View.INVISIBLE);
            equalizerFragment.getBinding().rightEdge.setVisibility(View.INVISIBLE);
        } else {
            equalizerFragment.getBinding().rightIndicator.setVisibility(View.VISIBLE);
            equalizerFragment.getBinding().rightEdge.setVisibility(View.VISIBLE);
        }
        if (!canScrollLeft) {
            equalizerFragment.getBinding().leftIndicator.setVisibility(View.INVISIBLE);
            equalizerFragment.getBinding().leftEdge.setVisibility(View.INVISIBLE);
        } else {
            equalizerFragment.getBinding().leftIndicator.setVisibility(View.VISIBLE);
            equalizerFragment.getBinding().leftEdge.setVisibility(View.VISIBLE);
        }
    }
}

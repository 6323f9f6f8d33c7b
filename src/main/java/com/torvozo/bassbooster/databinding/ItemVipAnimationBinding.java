/*
 * Holds a ConstraintLayout root and the LottieAnimationView inside it as final fields. getRoot
 * returns the root as a plain View, and no lookup or null check happens in this class.
 */
package com.torvozo.bassbooster.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * SliderAdapter looks its view up itself and builds this binding through the constructor.
 */
public final class ItemVipAnimationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView animationView;

    public ItemVipAnimationBinding(ConstraintLayout rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

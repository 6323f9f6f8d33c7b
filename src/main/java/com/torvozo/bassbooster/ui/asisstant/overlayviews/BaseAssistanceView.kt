/*
 * Turns window attach and detach into overridable hooks for overlay panels. Every hook is empty
 * here, so a subclass overrides only the ones it needs.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the assistant's overlay panels. Attaching to a window runs onAttach then initListens;
 * detaching runs removeListens then onDetach, so subclasses register and unregister in pairs.
 */
open class BaseAssistanceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttach()
        initListens()
    }

    /**
     * Teardown runs before super, while the view is still attached, in the reverse order of setup.
     */
    override fun onDetachedFromWindow() {
        removeListens()
        onDetach()
        super.onDetachedFromWindow()
    }

    open fun onAttach() {}

    open fun onDetach() {}

    open fun initListens() {}

    open fun removeListens() {}
}

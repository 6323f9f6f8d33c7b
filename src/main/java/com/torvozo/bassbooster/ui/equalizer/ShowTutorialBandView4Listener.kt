/*
 * When the fourth band showcase inflates, passes its view and tutorialBandView4 to
 * configureTutorialView2; a null field skips it.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShowTutorialBandView4Listener(private val fragment: EqualizerFragment) :
    OnViewInflateListener {
    override fun onViewInflated(view: View) {
        fragment.tutorialBandView4?.let { fancyShowCase ->
            fragment.configureTutorialView2(view, fancyShowCase)
        }
    }
}

/*
 * When the second band showcase inflates, passes its view and tutorialBandView2 to
 * configureTutorialView2; a null field skips it.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShowTutorialBandView2Listener(private val fragment: EqualizerFragment) :
    OnViewInflateListener {
    override fun onViewInflated(view: View) {
        fragment.tutorialBandView2?.let { fancyShowCase ->
            fragment.configureTutorialView2(view, fancyShowCase)
        }
    }
}

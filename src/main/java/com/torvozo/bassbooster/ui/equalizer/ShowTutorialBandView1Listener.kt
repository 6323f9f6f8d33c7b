/*
 * When the first band showcase inflates, passes its view and tutorialBandView1 to
 * configureTutorialView2, doing nothing while that field is null.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShowTutorialBandView1Listener(private val fragment: EqualizerFragment) :
    OnViewInflateListener {
    override fun onViewInflated(view: View) {
        fragment.tutorialBandView1?.let { fancyShowCase ->
            fragment.configureTutorialView2(view, fancyShowCase)
        }
    }
}

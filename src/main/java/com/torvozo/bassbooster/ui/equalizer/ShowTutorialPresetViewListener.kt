/*
 * When the preset showcase inflates, passes its view and tutorialPresetView to
 * configureTutorialView1, doing nothing while that field is null.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShowTutorialPresetViewListener(private val fragment: EqualizerFragment) :
    OnViewInflateListener {
    override fun onViewInflated(view: View) {
        fragment.tutorialPresetView?.let { fancyShowCase ->
            fragment.configureTutorialView1(view, fancyShowCase)
        }
    }
}

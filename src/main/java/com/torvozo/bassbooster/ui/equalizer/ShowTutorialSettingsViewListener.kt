/*
 * When the settings showcase inflates, passes its view and tutorialSettingsView to
 * configureTutorialView1, doing nothing while that field is null.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShowTutorialSettingsViewListener(private val fragment: EqualizerFragment) :
    OnViewInflateListener {
    override fun onViewInflated(view: View) {
        fragment.tutorialSettingsView?.let { fancyShowCase ->
            fragment.configureTutorialView1(view, fancyShowCase)
        }
    }
}

/*
 * Connects the showcase library's inflate callback to the activity: each inflated view gets its
 * own click listener, which is given MainActivity.
 */
package com.torvozo.bassbooster.ui

import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * Custom view of the audio tutorial: a tap on it ends the tutorial (ActionClickListener id 12).
 */
class TutorialAudioViewListener(private val activity: MainActivity) : OnViewInflateListener {
    override fun onViewInflated(view: View) {
        view.setOnClickListener(ActionClickListener(activity, 12))
    }
}

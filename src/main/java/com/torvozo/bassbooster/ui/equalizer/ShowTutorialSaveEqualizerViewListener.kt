/*
 * When the save showcase inflates, posts an EqualizerLayoutRunnable with code 1, holding the
 * inflated view and fragment, to the main looper after 700 ms.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.os.Handler
import android.os.Looper
import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShowTutorialSaveEqualizerViewListener(private val fragment: EqualizerFragment) :
    OnViewInflateListener {
    override fun onViewInflated(view: View) {
        Handler(Looper.getMainLooper()).postDelayed(
            EqualizerLayoutRunnable(
                view,
                fragment,
                1
            ), 700
        )
    }
}

/*
 * Prepares the virtualizer step on the same showcase layout as the bass step, but inverted: ll_1
 * is hidden, ll_2 is shown, and only ll_2 gets a click handler, BassClickListener action 2 on the
 * fragment.
 */
package com.torvozo.bassbooster.ui.bass

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.tutorial.BassClickListener

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show

import me.toptas.fancyshowcase.listener.OnViewInflateListener

class VirtualizerTutorialInflateListener(private val fragment: BassFragment) :
    OnViewInflateListener {

    override fun onViewInflated(view: View) {
        val llFastUp = view.findViewById<ConstraintLayout>(R.id.ll_1)
        val llFastDown = view.findViewById<ConstraintLayout>(R.id.ll_2)

        llFastUp.hide()
        llFastDown.show()
        llFastDown.setOnClickListener(BassClickListener(fragment, 2))
    }
}

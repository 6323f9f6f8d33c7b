/*
 * Fills in the bass step of the showcase layout once it inflates. The first block (ll_1) is shown
 * and the second (ll_2) is hidden. The "got it" text is wired to BassClickListener action 0 and
 * the shown block to action 1, both on the fragment.
 */
package com.torvozo.bassbooster.ui.bass

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.tutorial.BassClickListener

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show

import me.toptas.fancyshowcase.listener.OnViewInflateListener

class BassTutorialInflateListener(private val fragment: BassFragment) :
    OnViewInflateListener {
    override fun onViewInflated(view: View) {
        val llFastUp = view.findViewById<ConstraintLayout>(R.id.ll_1)
        val llFastDown = view.findViewById<ConstraintLayout>(R.id.ll_2)
        val tvGotIt = view.findViewById<AppCompatTextView>(R.id.tv_got_it)
        tvGotIt.setOnClickListener(BassClickListener(fragment, 0))
        llFastUp.show()
        llFastDown.hide()
        llFastUp.setOnClickListener(BassClickListener(fragment, 1))
    }
}

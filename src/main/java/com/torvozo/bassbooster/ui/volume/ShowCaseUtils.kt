package com.torvozo.bassbooster.ui.volume

import android.app.Activity
import android.view.View
import com.torvozo.bassbooster.R
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * Builds the four steps of the volume tab's first-use tutorial. Every step shows
 * layout_tutorial_volume over its target; the inflate listener picks the step's panel.
 */
object ShowCaseUtils {

    fun firstShowCase(view: View, listener: OnViewInflateListener): FancyShowCaseView =
        showCase(view, listener)

    fun secondShowCase(view: View, listener: OnViewInflateListener): FancyShowCaseView =
        showCase(view, listener)

    fun thirdShowCase(view: View, listener: OnViewInflateListener): FancyShowCaseView =
        showCase(view, listener)

    fun fourthShowCase(view: View, listener: OnViewInflateListener): FancyShowCaseView =
        showCase(view, listener)

    // The target view must belong to an activity, whose window shows the step.
    private fun showCase(view: View, listener: OnViewInflateListener): FancyShowCaseView =
        FancyShowCaseView.Builder(view.context as Activity)
            .focusOn(view)
            .customView(R.layout.layout_tutorial_volume, listener)
            .build()
}

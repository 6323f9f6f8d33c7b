package com.torvozo.bassbooster.ui.volume

import android.app.Activity
import android.content.ContextWrapper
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

    // The step shows in the window of the activity the target view belongs to; a fragment's views
    // carry the activity wrapped in the fragment's context.
    private fun showCase(view: View, listener: OnViewInflateListener): FancyShowCaseView =
        FancyShowCaseView.Builder(generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first())
            .focusOn(view)
            .customView(R.layout.layout_tutorial_volume, listener)
            .build()
}

/*
 * Sets up a two-step tutorial over a BassFragment, one step for the bass view and one for the
 * virtualizer view. Case 0 builds both views, stores them on the fragment and shows a queue
 * holding only the bass step. Any other case reads the stored virtualizer view into a fresh queue.
 * Case 0 therefore has to run first, or that field is still null and nothing is shown.
 */
package app.tutorial

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.bass.BassFragment
import com.torvozo.bassbooster.ui.bass.BassTutorialInflateListener
import com.torvozo.bassbooster.ui.bass.VirtualizerTutorialInflateListener
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.internal.Properties

/**
 * Case 0 builds both tutorial views and starts the queue with the first one;
 * any other case starts a new queue with the second view.
 */
class TutorialSetup(val fragment: BassFragment, val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                fragment.run {
                    // requireActivity throws if the fragment is detached, and the cast assumes the
                    // host is MainActivity.
                    val activity = requireActivity() as MainActivity

                    val bassBuilder = FancyShowCaseView.Builder(activity)
                    bassBuilder.focusOn(binding.viewBass)
                    // The builder's Properties object is edited field by field. It gets the same
                    // values here as for the virtualizer step below.
                    val bassProperties: Properties = bassBuilder.a
                    bassProperties.a = 0.75
                    bassProperties.i = true
                    // The inflated tips get their got-it and step handlers (BassClickListener).
                    bassBuilder.customView(R.layout.layout_tutorial_bass_tips) { fragment.run {

                            // Each inflation of the tips layout gets a new listener bound to this
                            // fragment.
                            BassTutorialInflateListener(fragment).onViewInflated(it)
                        }}
                    bassProperties.h = false
                    bassTutorialView = bassBuilder.build()

                    // The virtualizer step mirrors the bass step and reuses the same tips layout.
                    // It differs only in its focus view and its inflate listener.
                    val virtualizerBuilder = FancyShowCaseView.Builder(activity)
                    virtualizerBuilder.focusOn(binding.viewVirtualizer)
                    val virtualizerProperties: Properties = virtualizerBuilder.a
                    virtualizerProperties.a = 0.75
                    virtualizerProperties.i = true
                    virtualizerBuilder.customView(R.layout.layout_tutorial_bass_tips) { fragment.run {

                            VirtualizerTutorialInflateListener(fragment).onViewInflated(it)
                        }}
                    virtualizerProperties.h = false
                    virtualizerTutorialView = virtualizerBuilder.build()

                    // Only the bass step is queued here, and show is called even if no view was
                    // added.
                    tutorialQueue = FancyShowCaseQueue().apply {
                        bassTutorialView?.let { add(it) }
                        show()
                    }
                }
            }
            else -> {
                fragment.run {
                    // This replaces the earlier queue in tutorialQueue. Show is called only when a
                    // virtualizer view exists.
                    tutorialQueue = FancyShowCaseQueue().apply {
                        virtualizerTutorialView?.let { add(it); show() }
                    }
                }
            }
        }
    }
}

/*
 * Each step either builds FancyShowCaseView overlays, stores them on the fragment and shows one,
 * or shows an overlay stored earlier. Step 0 builds the presets and settings overlays, step 1 the
 * save button one, step 2 the reverb one, and step 3 four band overlays. Steps 4, 5, 6 and any
 * other value show the stored band 2, settings, band 4 and band 3 overlays. Every step replaces
 * fragment.tutorialQueue with a new queue, and the later steps depend on step 0 or 3 having run on
 * the same fragment.
 */
package com.torvozo.bassbooster.ui.equalizer

import androidx.core.view.get

import com.torvozo.bassbooster.ui.MainActivity

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

// Builds and shows the equalizer screen's tutorial overlays; step selects which one
class EqualizerTutorialRunnable(private val fragment: EqualizerFragment, private val step: Int) :
    Runnable {
    override fun run() {
        when (step) {
            0 -> {
                // requireActivity throws if the fragment is detached, and the cast fails unless
                // the host is MainActivity, so this must run while the fragment is attached to
                // that activity.
                val activity = fragment.requireActivity() as MainActivity
                val builderView1 = FancyShowCaseView.Builder(activity)
                builderView1.apply {
                    val properties = a
                    d()
                    properties.g = 100
                    properties.b = 2.0
                    properties.i = true
                    focusOn(fragment.binding.presetsLayout)
                    // tutorial overlay layout
                    customView(2131558540, ShowTutorialPresetViewListener(fragment))
                    properties.h = false
                }
                fragment.tutorialPresetView = builderView1.build()

                val builderView2 = FancyShowCaseView.Builder(activity)
                builderView2.apply {
                    val properties = a
                    d()
                    properties.g = 100
                    properties.b = 2.0
                    properties.i = true
                    focusOn(fragment.binding.settingsLayout)
                    customView(2131558540, ShowTutorialSettingsViewListener(fragment))
                    properties.h = false
                }
                fragment.tutorialSettingsView = builderView2.build()

                //queue
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    // Only the presets overlay is queued here; the settings overlay waits for step
                    // 5.
                    fragment.tutorialPresetView?.let { add(it) }
                    show()
                }
            }
            1 -> {
                val activity = fragment.requireActivity() as MainActivity
                val builderSave = FancyShowCaseView.Builder(activity)
                builderSave.apply {
                    val properties = a
                    d()
                    properties.g = 50
                    properties.b = 1.5
                    properties.i = true
                    focusOn(fragment.binding.saveButton)
                    // Steps 1 and 2 share one custom layout id, and the four band overlays in step
                    // 3 share another.
                    customView(2131558542, ShowTutorialSaveEqualizerViewListener(fragment))
                    properties.h = false
                }
                // This overlay focuses the save button but is stored in tutorialReverbView, while
                // step 2 stores its reverb overlay in tutorialSaveView.
                fragment.tutorialReverbView = builderSave.build()
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    fragment.tutorialReverbView?.let { add(it) }
                    show()
                }
            }
            2 -> {
                val activity = fragment.requireActivity() as MainActivity
                val builderReset = FancyShowCaseView.Builder(activity)
                builderReset.apply {
                    val properties = a
                    d()
                    properties.g = 50
                    properties.b = 1.0
                    properties.i = true
                    focusOn(fragment.binding.reverbLayout)
                    customView(2131558542, ShowTutorialReverbViewListener(fragment))
                    properties.h = false
                }
                fragment.tutorialSaveView = builderReset.build()
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    fragment.tutorialSaveView?.let { add(it) }
                    show()
                }
            }
            // All four band overlays are built here, so steps 4, 6 and the else branch only need
            // to show them.
            3 -> {

                val activity = fragment.requireActivity() as MainActivity
                val builderEffect = FancyShowCaseView.Builder(activity)
                builderEffect.apply {
                    val properties = a
                    d()
                    properties.g = 100
                    properties.b = 1.0
                    properties.i = true
                    focusOn(fragment.binding.effectLayout)
                    customView(2131558544, ShowTutorialBandView1Listener(fragment))
                    properties.h = false
                }
                fragment.tutorialBandView1 = builderEffect.build()

                val builderRes = FancyShowCaseView.Builder(activity)
                builderRes.apply {
                    val properties = a
                    d()
                    properties.g = 100
                    properties.b = 0.2
                    properties.i = true
                    // seekbarContainer[0] throws IndexOutOfBoundsException when the container has
                    // no children, so the band seekbars must already be added before step 3 runs.
                    focusOn(fragment.binding.seekbarContainer[0])
                    customView(2131558544, ShowTutorialBandView2Listener(fragment))
                    properties.h = false
                }
                fragment.tutorialBandView2 = builderRes.build()

                val builderScroll = FancyShowCaseView.Builder(activity)
                builderScroll.apply {
                    val properties = a
                    d()
                    properties.g = 150
                    properties.b = 0.95
                    properties.i = true
                    focusOn(fragment.binding.bandScrollView)
                    customView(2131558544, ShowTutorialBandView3Listener(fragment))
                    properties.h = false
                }
                fragment.tutorialBandView3 = builderScroll.build()

                val builderBottom = FancyShowCaseView.Builder(activity)
                builderBottom.apply {
                    val properties = a
                    d()
                    properties.g = 60
                    properties.b = 1.2
                    properties.i = true
                    focusOn(fragment.binding.bottomLayout)
                    customView(2131558544, ShowTutorialBandView4Listener(fragment))
                    properties.h = false
                }
                fragment.tutorialBandView4 = builderBottom.build()
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    // Only the first band overlay is queued now; the second, fourth and third are
                    // shown by steps 4, 6 and the else branch.
                    fragment.tutorialBandView1?.let { add(it) }
                    show()
                }
            }
            4 -> {
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    // Inside let, both add and show happen only when the stored overlay exists. A
                    // null one leaves the new queue empty and shows nothing.
                    fragment.tutorialBandView2?.let {
                        add(it)
                        show()
                    }
                }
            }
            5 -> {
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    fragment.tutorialSettingsView?.let {
                        add(it)
                        show()
                    }
                }
            }
            6 -> {
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    fragment.tutorialBandView4?.let {
                        add(it)
                        show()
                    }
                }
            }
            else -> {
                // Any step above 6, or a negative one, lands here and shows the stored band 3
                // overlay.
                fragment.tutorialQueue = FancyShowCaseQueue().apply {
                    fragment.tutorialBandView3?.let {
                        add(it)
                        show()
                    }
                }
            }
        }
    }
}

/*
 * Handles the two switches of the equalizer screen, chosen by action. Action 0 enables or disables
 * the equalizer manager and then sets every band seekbar and the related controls to the switch
 * value; any other action does the same for the reverb manager and its label. Either branch, when
 * turned on, may post a tutorial step to the fragment's view, depending on a stored preference
 * flag and on which tutorial views are showing.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.widget.CompoundButton
import androidx.core.view.children
import androidx.core.view.isVisible
import com.torvozo.bassbooster.common.custom_thumb.VerticalSeekbarGroup

class EqualizerCheckedChangeListener(
    val fragment: EqualizerFragment,
    val action: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment) {
            when (action) {
                // Equalizer switch
                0 -> {
                    if (isChecked) {
                        // isShown != true counts a null tutorial view as not shown, so step 3 is
                        // posted only if the flag is unset and no band tutorial view is visible.
                        if (
                            canShowTutorial &&
                            !sharePref.preferences.getBoolean(sharePref.context.getString(2131886091), false) &&
                            tutorialBandView1?.isShown != true &&
                            tutorialBandView2?.isShown != true &&
                            tutorialBandView3?.isShown != true &&
                            tutorialBandView4?.isShown != true
                        ) {
                            view?.post(
                                EqualizerTutorialRunnable(
                                    fragment,
                                    3
                                )
                            )
                        }

                        equalizerManager.notifyEnabled()
                    } else {
                        equalizerManager.notifyDisabled()
                    }

                    with(binding) {
                        // Only VerticalSeekbarGroup children are touched, with the same
                        // enable-and-redraw step used when the bands were first built.
                        seekbarContainer.children
                            .filterIsInstance(VerticalSeekbarGroup::class.java)
                            .map {
                                it.seekbar
                            }
                            .forEach {
                                if (isChecked) {
                                    it.enabled = true
                                    it.invalidate()
                                } else {
                                    it.enabled = false
                                    it.invalidate()
                                }
                            }

                        categoryLayout.isEnabled = isChecked
                        categoryName.isActivated = isChecked

                        fragment.updateIconColors(isChecked)

                        equalizerActionView.isEnabled = isChecked

                        // Locks horizontal scrolling of the bands while the equalizer is off.
                        horizontalScrollView.scrollingEnabled = isChecked

                        // The overlay is shown over the bands exactly while the equalizer is off.
                        disabledOverlay.isVisible = !isChecked

                        equalizerActionIcon.isEnabled = isChecked
                        // The reverb range control follows the equalizer switch, not the reverb
                        // switch.
                        reverbRng.isEnabled = isChecked
                    }
                }

                // Reverb switch
                else -> {
                    if (isChecked) {
                        reverbManager.notifyEnabled()

                        // Unlike the equalizer branch, this check ignores canShowTutorial; it
                        // posts step 2 when the flag is unset and the save tutorial view is not
                        // shown.
                        if (
                            !sharePref.preferences.getBoolean(sharePref.context.getString(2131886088), false) &&
                            tutorialSaveView?.isShown != true
                        ) {
                            view?.post(
                                EqualizerTutorialRunnable(
                                    fragment,
                                    2
                                )
                            )
                        }
                    } else {
                        reverbManager.notifyDisabled()
                    }

                    with(binding) {
                        reverbName.isEnabled = isChecked
                        reverbName.isActivated = isChecked
                    }
                }
            }
        }
    }
}

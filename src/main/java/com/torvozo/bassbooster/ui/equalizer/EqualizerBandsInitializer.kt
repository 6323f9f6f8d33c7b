/*
 * Lays out one VerticalSeekbarGroup per band of the manager inside the given ConstraintLayout,
 * chained left to right, each a fifth of the layout wide. Every group gets a color from bands by
 * index, the band name as its label, an enabled state that follows the manager, and an
 * EqualizerBandSeekbarListener that forwards to the optional outer listener. Once every group is
 * placed, onComplete is invoked.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbarListener
import com.torvozo.bassbooster.common.custom_thumb.VerticalSeekbarGroup
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManagerImpl

class EqualizerBandsInitializer(
    val layout: ConstraintLayout,
    val manager: EqualizerManager,
    val onComplete: (() -> Any)?,
    val bands: List<Int>,
    val seekbarListener: VerticalBoosterSeekbarListener?
) : Runnable {
    override fun run() {
        // Starts as the layout's own id so the first group anchors to the parent; afterwards it
        // holds the previous group's id.
        var lastViewGroupId: Int = layout.id

        val constraintSet = ConstraintSet()

        // Cloning keeps the constraints the layout already has, so applyTo only adds to them.
        constraintSet.clone(layout)

        // Read when run executes, so it is 0 until the layout has been measured; a 1080 px wide
        // layout gives 216 px per group.
        val itemWidth = (layout.width * 0.2f).toInt()

        manager.bands.forEachIndexed { index, eqBand ->
            val viewGroup = VerticalSeekbarGroup(
                layout.context
            )

            with(viewGroup) {
                // The cast requires an EqualizerManagerImpl; invalidate redraws the seekbar in its
                // new state.
                if ((manager as EqualizerManagerImpl).isEnabled) {
                    seekbar.enabled = true
                    seekbar.invalidate()
                } else {
                    seekbar.enabled = false
                    seekbar.invalidate()
                }
            }

            viewGroup.id = View.generateViewId()

            // Progress is centred on the maximum band level
            viewGroup.setMax(manager.getMaxGain() * 2)
            viewGroup.setProgress(manager.getMaxGain())
            viewGroup.setColor(layout.context.getColor(bands[index]))
            viewGroup.setHZValue(eqBand.name)
            // Progress is shifted back to a signed level: with a maximum band level of 1500 the
            // range is 0..3000, so 0 gives -1500, 1500 gives 0 and 3000 gives +1500.
            viewGroup.verticalBoosterSeekbarListener = EqualizerBandSeekbarListener(eqBand, manager, seekbarListener)

            layout.addView(viewGroup)

            // The first group's start meets the parent's start, and each later one meets the
            // previous group's end.
            if (index == 0) {
                constraintSet.connect(
                    viewGroup.id,
                    ConstraintSet.START,
                    lastViewGroupId,
                    ConstraintSet.START
                )
            } else {
                constraintSet.connect(
                    viewGroup.id,
                    ConstraintSet.START,
                    lastViewGroupId,
                    ConstraintSet.END
                )
            }

            constraintSet.connect(
                viewGroup.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )

            constraintSet.connect(
                viewGroup.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            constraintSet.getConstraint(viewGroup.id).layout.mWidth = itemWidth

            constraintSet.applyTo(layout)

            lastViewGroupId = viewGroup.id
        }

        onComplete?.invoke()
    }
}

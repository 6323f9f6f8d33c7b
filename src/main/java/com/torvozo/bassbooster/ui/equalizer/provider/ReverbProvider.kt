/*
 * Builds a fixed list of seven reverb options with ids 0 to 6 in list order, so each id equals its
 * index. Each value is a PresetReverb preset constant, which is a Short, widened to Int.
 */
package com.torvozo.bassbooster.ui.equalizer.provider

import android.media.audiofx.PresetReverb
import com.torvozo.bassbooster.ui.equalizer.model.Reverb

/**
 * Being an object, the list is built once on first access, and every caller shares the same Reverb
 * instances.
 */
object ReverbProvider {
/*
 * Available reverb presets, each mapped to a PresetReverb preset value.
 */
    val reverbs = listOf(

        Reverb(
            0, "None",
            PresetReverb.PRESET_NONE.toInt()
        ),
        Reverb(
            1, "Small Room",
            PresetReverb.PRESET_SMALLROOM.toInt()
        ),
        Reverb(
            2, "Middle Room",
            PresetReverb.PRESET_MEDIUMROOM.toInt()
        ),
        Reverb(
            3, "Large Room",
            PresetReverb.PRESET_LARGEROOM.toInt()
        ),
        Reverb(
            4, "Medium Hall",
            PresetReverb.PRESET_MEDIUMHALL.toInt()
        ),
        Reverb(
            5, "Large Hall",
            PresetReverb.PRESET_LARGEHALL.toInt()
        ),
        Reverb(
            6, "Plate",
            PresetReverb.PRESET_PLATE.toInt()
        )
    )


}

/*
 * A fixed, shared list of eight volume presets whose ids equal their list positions, 0 to 7.
 */
package com.torvozo.bassbooster.ui.volume.provider

import com.torvozo.bassbooster.ui.volume.model.Volume

object VolumeProvider {
    /**
     * The four presets up to "100%" have isVolume true and a value equal to their percentage. The
     * other four have isVolume false, and their values 25, 50 and 75 are the label minus 100; for
     * example, "150%" is stored as 50, and "Max" is stored as 100. The list is mutable, so any
     * change is seen by every reader.
     */
    val volumes =
        arrayListOf(
            Volume(
                name = "Mute",
                id = 0,
                value = 0,
                isVolume = true
            ),
            Volume(
                name = "30%",
                id = 1,
                value = 30,
                isVolume = true
            ),
            Volume(
                name = "60%",
                id = 2,
                value = 60,
                isVolume = true
            ),
            Volume(
                name = "100%",
                id = 3,
                value = 100,
                isVolume = true
            ),
            Volume(
                name = "125%",
                id = 4,
                value = 25,
                isVolume = false
            ),
            Volume(
                name = "150%",
                id = 5,
                value = 50,
                isVolume = false
            ),
            Volume(
                name = "175%",
                id = 6,
                value = 75,
                isVolume = false
            ),
            Volume(
                name = "Max",
                id = 7,
                value = 100,
                isVolume = false
            )
        )



}

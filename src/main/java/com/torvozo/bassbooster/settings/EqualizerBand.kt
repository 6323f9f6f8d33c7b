/*
 * Holds one equalizer band's label, its processing index and mutable gain.
 */
package com.torvozo.bassbooster.settings

data class EqualizerBand(
    val name: String,
    val band: Int,
    var gain: Int = 0
)

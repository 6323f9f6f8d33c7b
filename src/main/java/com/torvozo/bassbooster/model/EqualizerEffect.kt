/*
 * Holds one equalizer band: its id, frequency label, current level, which can be changed, and the
 * band's lower and upper level limits.
 */
package com.torvozo.bassbooster.model

data class EqualizerEffect(
    val id: Int = 0,
    val frequency: String,
    var value: Int = 0,
    val lowerEqualizerBandLevel: Int = 0,
    val upperEqualizerBandLevel: Int = 0
)

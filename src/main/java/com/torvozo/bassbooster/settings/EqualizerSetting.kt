/*
 * Declares equalizer operations: read and set band gains, apply preset categories, switch on or
 * off, and report the gain limit.
 */
package com.torvozo.bassbooster.settings

import com.torvozo.bassbooster.ui.equalizer.model.Category

interface EqualizerSetting {
    fun getBands(): ArrayList<EqualizerBand>
    fun setBand(band: EqualizerBand)
    fun disable()
    fun applyCategory(category: Category)
    fun enable()
    fun getPresets(): List<Category>
    fun getMaxGain(): Int
}

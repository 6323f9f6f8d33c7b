/*
 * Implements the equalizer interface over a shared ProcessingSettings and keeps an on/off flag and
 * the last chosen category. disable() pushes the flat normal category into the processing chain,
 * and enable() reapplies the remembered category, so switching off and on restores the user's
 * choice.
 */
package com.torvozo.bassbooster.settings

import android.os.Build

import androidx.annotation.RequiresApi

import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.equalizer.provider.CategoryProvider

@RequiresApi(Build.VERSION_CODES.P)
class EqualizerSettingsOnAndroidP(val processingSettings: ProcessingSettings) : EqualizerSetting {
    private var enabled = false
    private var category: Category? = null
    override fun getPresets(): List<Category> {
        return CategoryProvider.categoryPresets
    }

    override fun getBands(): ArrayList<EqualizerBand> {
        return processingSettings.bands
    }

    /**
     * Fixed limit reported to callers as the largest band gain.
     */
    override fun getMaxGain(): Int {
        return 15
    }

    override fun setBand(band: EqualizerBand) {
        processingSettings.setBandGain(band.band, band.gain)
    }

    override fun disable() {
        if (enabled) {
            enabled = false
            processingSettings.applyCategory(category = CategoryProvider.normalCategory)
        }
    }

    override fun applyCategory(category: Category) {
        this.category = category
        // While off the gains stay flat; enable() applies the remembered category.
        if (!enabled) return
        category.listValue?.forEachIndexed { index, gain ->
            try {
                // An index past the band list throws and is swallowed, so extra preset values are
                // ignored.
                processingSettings.bands[index].let { band ->
                    band.gain = gain.toInt()
                    setBand(band)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun enable() {
        if (!enabled) {
            enabled = true
            // If no category has been chosen yet, enabling leaves the gains unchanged.
            category?.let {
                processingSettings.applyCategory(it)
            }
        }
    }
}

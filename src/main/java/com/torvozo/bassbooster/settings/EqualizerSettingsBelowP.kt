/*
 * Drives the platform Equalizer on the global output mix. The init block first tries a
 * LoudnessEnhancer at zero gain, then creates and enables the Equalizer, then builds the band
 * list. If the equalizer step fails, equalizer stays null; after that every method that touches it
 * does nothing, getBands stays empty and getMaxGain falls back to 1500. bands holds one
 * EqualizerBand per hardware band, and applyCategory writes gains into those same objects before
 * sending them through setBand.
 */
package com.torvozo.bassbooster.settings

import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.util.Log

import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.equalizer.provider.CategoryProvider

class EqualizerSettingsBelowP : EqualizerSetting {
    /**
     * Filled once by initBands and then changed in place; getBands returns this list itself, so
     * callers share its gain values.
     */
    private val bands = ArrayList<EqualizerBand>()
    private var equalizer: Equalizer? = null
    private var initialized = false

    init {
        val loudnessEnhancerHelper = LoudnessEnhancerHelper()
        Log.d("log_hehehehe", "initDynamicsProcessing 0")
        if (!initialized) {
            try {
                if (loudnessEnhancerHelper.loudnessEnhancer == null) {
                    try {
                        // Failure here is ignored so the equalizer is still created.
                        val enhancer = LoudnessEnhancer(0)
                        loudnessEnhancerHelper.loudnessEnhancer = enhancer
                        // Target gain is in millibels, so 0 adds no loudness while the enhancer is
                        // enabled.
                        enhancer.setTargetGain(0)
                        enhancer.enabled = true
                    } catch (_: Exception) {
                    }
                }
                Log.d("log_hehehehe", "initDynamicsProcessing 1")
                // Priority Int.MAX_VALUE requests control of the effect; audio session 0 is the
                // global output mix.
                val equalizer = Equalizer(Int.MAX_VALUE, 0)
                Log.d("log_hehehehe", "initDynamicsProcessing 2")
                equalizer.enabled = true
                Log.d("log_hehehehe", "initDynamicsProcessing 3")
                this.equalizer = equalizer
                // Runs after this.equalizer is set, because initBands() reads that field.
                initBands()
                Log.d("log_hehehehe", "initDynamicsProcessing 4")
                initialized = true
            } catch (e: Exception) {
                // The equalizer field is still null here, so later calls turn into no-ops.
                Log.d("log_hehehehe", "initDynamicsProcessing: $e")
                initialized = false
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getBands(): ArrayList<EqualizerBand> {
        // Rebuilds the list only when it is empty, so a list left partly filled by initBands() is
        // never rebuilt.
        if (bands.isEmpty()) {
            initBands()
        }
        return bands
    }

    override fun getPresets(): List<Category> {
        CategoryProvider.customCategory
        return CategoryProvider.categories
    }

    override fun getMaxGain(): Int {
        // bandLevelRange is {min, max} in millibels; 1500 mB is 15 dB.
        return equalizer?.bandLevelRange?.get(1)?.toInt() ?: 1500
    }

    override fun setBand(band: EqualizerBand) {
        try {
            // Gain is in millibels and is narrowed to Short, so values outside -32768..32767 wrap.
            equalizer?.setBandLevel(band.band.toShort(), band.gain.toShort())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * disable and enable only switch the effect; band levels set earlier stay as they are.
     */
    override fun disable() {
        equalizer?.enabled = false
    }

    override fun applyCategory(category: Category) {
        // A null listValue changes nothing. Values past the last band throw and are skipped one by
        // one.
        category.listValue?.forEachIndexed { index, gain ->
            try {
                // applyCategory reads bands directly, not getBands, so with an empty list every
                // value is skipped; apply stores the gain in the shared band even if the equalizer
                // then rejects it.
                setBand(
                    bands[index].apply {
                        this.gain = gain.toInt()
                    }
                )
            } catch (_: Exception) {
            }
        }
    }

    override fun enable() {
        equalizer?.enabled = true
    }

    /**
     * Appends without clearing, so it must only run on an empty list, as init and getBands make
     * sure.
     */
    private fun initBands() {
        equalizer?.let { eq ->
            try {
                for (i in 0 until eq.numberOfBands) {
                    // getCenterFreq returns milliHertz and integer division by 1000 gives whole
                    // hertz, so 60000 becomes "60dHz"; i stays the band number that setBand sends
                    // later.
                    val band = EqualizerBand(
                        "${eq.getCenterFreq(i.toShort()) / 1000}dHz", i
                    )
                    bands.add(band)
                }
            } catch (_: Exception) {
            }
        }
    }
}

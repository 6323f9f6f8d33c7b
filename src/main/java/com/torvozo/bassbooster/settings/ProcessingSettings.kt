/*
 * Builds an Android DynamicsProcessing effect with ten-band pre-EQ, multiband compressor, post-EQ
 * and limiter stages, and keeps per-band gains and labelled band objects. setBandGain records a
 * gain and pushes it into both equalizer stages, and applyCategory feeds preset values through it.
 * If the effect cannot be created, the stage fields stay null, bands stays empty and gains are
 * only stored.
 */
package com.torvozo.bassbooster.settings

import android.media.audiofx.DynamicsProcessing
import android.os.Build

import androidx.annotation.RequiresApi

import com.torvozo.bassbooster.ui.equalizer.model.Category

@RequiresApi(Build.VERSION_CODES.P)
class ProcessingSettings {
    var dynamicsProcessing: DynamicsProcessing? = null
        private set
    var equalizer: DynamicsProcessing.Eq? = null
        private set
    var multiBandCompressor: DynamicsProcessing.Mbc? = null
        private set
    var limiter: DynamicsProcessing.Limiter? = null
        private set
    val bandGains = IntArray(ProcessingSettings.UI_BANDS)
    val bands = ArrayList<EqualizerBand>()

    fun setBandGain(bandIndex: Int, gain: Int) {
        // The gain is stored before the null checks, so it is kept even when no effect exists.
        bandGains[bandIndex] = gain
        val processing = dynamicsProcessing ?: return
        val eq = equalizer ?: return
        try {
            eq.getBand(bandIndex).isEnabled = true
            eq.getBand(bandIndex).gain = bandGains[bandIndex].toFloat()
            // The same Eq band object is set on both the pre- and post-EQ stages, so one gain
            // change affects both.
            processing.setPreEqBandAllChannelsTo(bandIndex, eq.getBand(bandIndex))
            processing.setPostEqBandAllChannelsTo(bandIndex, eq.getBand(bandIndex))
        } catch (_: Exception) {
        }
    }

    fun applyCategory(category: Category) {
        // A value past bands is skipped. If init failed and bands is empty, nothing is applied.
        category.listValue?.forEachIndexed { index, gain ->
            bands.getOrNull(index)?.let { band ->
                band.gain = gain.toInt()
                setBandGain(band.band, band.gain)
            }
        }
    }

    init {
        try {
            if (dynamicsProcessing == null) {
                val cfg = DynamicsProcessing.Config.Builder(
                    DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                    UI_BANDS, true, UI_BANDS,
                    true, UI_BANDS,
                    true, UI_BANDS, true
                ).build()

                // Priority 0 and audio session 0 attach the effect to the global output mix.
                dynamicsProcessing = DynamicsProcessing(0, 0, cfg)

                dynamicsProcessing!!.enabled = true
                equalizer = DynamicsProcessing.Eq(true, true, UI_BANDS)

                equalizer!!.isEnabled = true
                multiBandCompressor = DynamicsProcessing.Mbc(true, true, UI_BANDS)

                multiBandCompressor!!.isEnabled = true
                limiter = DynamicsProcessing.Limiter(true, true, 0, 1f, 60f, 10f, -2f, 0f)

                limiter!!.isEnabled = true
            }

            // Each band takes its cutoff from BAND_FREQUENCIES, so band 5 ends at 1000 Hz. The
            // stored gains, all zero at this point, are then pushed in.
            for (band in 0 until UI_BANDS) {
                equalizer?.getBand(band)?.setCutoffFrequency(BAND_FREQUENCIES[band].toFloat())
                setBandGain(band, bandGains[band])
                multiBandCompressor?.getBand(band)
                    ?.setCutoffFrequency(BAND_FREQUENCIES[band].toFloat())
            }
            if (dynamicsProcessing != null) {
                // Stages are set on all channels only after their bands are configured, so the
                // channels get the cutoffs.
                dynamicsProcessing!!.setPreEqAllChannelsTo(equalizer)
                dynamicsProcessing!!.setMbcAllChannelsTo(multiBandCompressor)
                dynamicsProcessing!!.setPostEqAllChannelsTo(equalizer)
                dynamicsProcessing!!.setLimiterAllChannelsTo(limiter)
            }

            // Band objects are added only after setup succeeds, and index follows i, so band n
            // drives equalizer band n.
            bands.apply {
                var index = 0
                repeat(BAND_LABELS.size) { i ->
                    add(EqualizerBand(BAND_LABELS[i], index++))
                }
            }
            dynamicsProcessing?.let { it.enabled = true }
        } catch (exception: Exception) {
        }
    }

    companion object {
        private const val UI_BANDS = 10
        private val BAND_LABELS = arrayOf(
            "31HZ", "62HZ", "125HZ", "250HZ", "500HZ", "1KHZ", "2KHZ", "4KHZ", "8KHZ", "16KHZ"
        )
        private val BAND_FREQUENCIES = intArrayOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)
    }
}

/*
 * Connects a vertical seekbar to one equalizer band. Tracking start and stop pass straight to the
 * optional wrapped listener, and each progress change becomes a gain on the band, which is then
 * sent to the EqualizerManager.
 */
package com.torvozo.bassbooster.ui.equalizer

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbarListener
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.settings.EqualizerBand

class EqualizerBandSeekbarListener(
    private val band: EqualizerBand,
    private val equalizerManager: EqualizerManager,
    private val listener: VerticalBoosterSeekbarListener?,
) : VerticalBoosterSeekbarListener {

    override fun onStartTracking(view: VerticalBoosterSeekbar) {
        listener?.onStartTracking(view)
    }

    override fun onStopTracking(view: VerticalBoosterSeekbar) {
        listener?.onStopTracking(view)
    }

    override fun onProgressChanged(view: VerticalBoosterSeekbar, progress: Int) {

        // Zero gain sits at progress equal to the maximum gain. With a maximum of 10, progress 15
        // gives gain 5 and progress 0 gives -10.
        band.gain = progress - equalizerManager.getMaxGain()

        // The band is changed in place before it is handed over, so the same object always carries
        // the latest gain.
        equalizerManager.updateBand(band)

    }
}

/*
 * Starts equalizer band setup for a seekbar section. It posts an EqualizerBandsInitializer to that
 * section, passing the manager, the band listener, an optional setup callback and ten color
 * resources.
 */
package com.torvozo.bassbooster.ui.equalizer

import androidx.constraintlayout.widget.ConstraintLayout

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbarListener
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager

object EqualizerUtil {
    /**
     * The setup work is handed to EqualizerBandsInitializer with one color resource per band.
     */
    fun initEqualizerSettings(
        equalizerManager: EqualizerManager,
        verticalBoosterSeekbarSection: ConstraintLayout,
        equalizerBandSeekbarListener: VerticalBoosterSeekbarListener,
        equalizerSetupListener: (() -> Any)?
    ) {
        // Color resources for the ten band seekbars, in band order
        val bandIds = listOf(
            2131099733,
            2131099735,
            2131099736,
            2131099737,
            2131099738,
            2131099739,
            2131099740,
            2131099741,
            2131099742,
            2131099734
        )

        // View.post queues the initializer on the UI thread instead of running it here, so band
        // setup happens after this call returns.
        verticalBoosterSeekbarSection.post(
            EqualizerBandsInitializer(
                verticalBoosterSeekbarSection,
                equalizerManager,
                equalizerSetupListener,
                bandIds,
                equalizerBandSeekbarListener
            )
        )
    }
}

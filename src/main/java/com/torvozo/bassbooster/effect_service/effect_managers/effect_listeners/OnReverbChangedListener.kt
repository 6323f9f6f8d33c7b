/*
 * One callback that receives the Reverb that was just applied.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners

import com.torvozo.bassbooster.ui.equalizer.model.Reverb

/**
 * Called after a reverb preset was applied.
 */
interface OnReverbChangedListener {
    fun onReverbChanged(reverb: Reverb)
}

/*
 * Declares the reverb manager contract over BaseEffectManager: the available reverbs, the selected
 * and current reverb, setting and applying a reverb, selection checks and listener registration.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager

import com.torvozo.bassbooster.effect_service.effect_managers.BaseEffectManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnReverbChangedListener
import com.torvozo.bassbooster.ui.equalizer.model.Reverb

abstract class ReverbManager : BaseEffectManager() {

    abstract fun getSelectedReverbId(): Int

    abstract val reverbs: List<Reverb>

    abstract fun setReverb(reverb: Reverb)

    abstract fun getCurrentReverb(): Reverb

    /**
     * The default casts each entry of the base class's enableListeners to OnEnableEffectListener
     * and reports the effect as enabled; PresetReverbManager's override replaces this entirely.
     */
    open fun applyReverb(reverb: Reverb) {
        for (l in enableListeners) {
            (l as OnEnableEffectListener).onEnabled()
        }
    }

    abstract fun isSelected(reverb: Reverb): Boolean

    abstract fun addListener(listener: OnReverbChangedListener)

    abstract fun removeListener(listener: OnReverbChangedListener)
}

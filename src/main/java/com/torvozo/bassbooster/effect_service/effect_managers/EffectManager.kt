/*
 * Lists the operations an effect manager offers: bass, virtualizer and volume levels, one
 * equalizer band at a time, and add/remove of on/off listeners next to notifyEnabled and
 * notifyDisabled.
 */
package com.torvozo.bassbooster.effect_service.effect_managers

import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnDisableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.settings.EqualizerBand

/**
 * Contract shared by every effect manager.
 */
interface EffectManager {
    fun setBassStrength(strength: Float)
    fun setVirtualizerStrength(strength: Float)
    /**
     * fromUser carries the same flag that OnBoosterVolumeListener passes on.
     */
    fun setVolume(volume: Int, fromUser: Boolean)
    fun updateBand(band: EqualizerBand)
    fun notifyDisabled()
    fun notifyEnabled()
    fun addDisableListener(ls: OnDisableEffectListener)
    fun addEnableListener(ls: OnEnableEffectListener)
    fun removeDisableListener(ls: OnDisableEffectListener)
    fun removeEnableListener(ls: OnEnableEffectListener)
}

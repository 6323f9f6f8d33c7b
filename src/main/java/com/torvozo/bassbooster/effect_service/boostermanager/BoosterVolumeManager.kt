package com.torvozo.bassbooster.effect_service.boostermanager

import com.torvozo.bassbooster.effect_service.effect_managers.BaseEffectManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBoosterVolumeListener

/**
 * Contract for a volume control made of a 0..100 level tied to the system music stream and an
 * extra booster amount above it. The combined total is gated by a warning step until the user
 * accepts it.
 */
abstract class BoosterVolumeManager : BaseEffectManager() {
    /**
     * Volume level, ranging from 0 to 100.
     */
    abstract val volumeLevel: Int

    /**
     * Extra booster volume on top of the volume level.
     */
    abstract val extraVolume: Int

    /**
     * Get the max volume level.
     */
    abstract val maxLevel: Int

    /**
     * False while the booster is switched off.
     */
    abstract var ready: Boolean

    /**
     * Add a warning listener that triggers when the combined volume would reach 150
     * and the booster volume has not been accepted yet.
     */
    abstract fun addWarningListener(ls: BaseBoosterVolumeManager.OnBoosterVolumeWarning)

    /**
     * Add a booster volume listener.
     */
    abstract fun addVolumeListener(ls: OnBoosterVolumeListener)

    /**
     * Change the booster volume.
     */
    abstract fun changeVolume(volume: Int, fromUser: Boolean)

    /**
     * Sync the volume level with the system volume.
     **/
    abstract fun refreshVolume()

    /**
     * Remove a warning listener.
     */
    abstract fun removeWarningListener(ls: BaseBoosterVolumeManager.OnBoosterVolumeWarning)

    /**
     * Remove a booster volume listener.
     */
    abstract fun removeVolumeListener(ls: OnBoosterVolumeListener)
}

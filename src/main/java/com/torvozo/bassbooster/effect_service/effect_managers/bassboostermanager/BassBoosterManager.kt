/*
 * Declares the bass-boost manager contract on top of BaseEffectManager: a readable level and
 * OnBassBoosterListener registration.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager

import com.torvozo.bassbooster.effect_service.effect_managers.BaseEffectManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBassBoosterListener

abstract class BassBoosterManager : BaseEffectManager() {

    /**
     * Read-only here; BassBoostManagerImpl overrides it as a var.
     */
    abstract val level: Float

    abstract fun addListener(listener: OnBassBoosterListener)

    abstract fun removeListener(listener: OnBassBoosterListener)
}

package com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager

import com.torvozo.bassbooster.effect_service.effect_managers.BaseEffectManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnVirtualizerBoosteListener

/**
 * Virtualizer contract: listener registration plus reading back the strength last requested.
 */
abstract class VirtualizerManager : BaseEffectManager() {

    abstract fun addListener(listener: OnVirtualizerBoosteListener)

    abstract fun removeListener(listener: OnVirtualizerBoosteListener)

    abstract val strength: Float
}

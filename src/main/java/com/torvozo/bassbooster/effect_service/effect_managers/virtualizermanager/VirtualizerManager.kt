/*
 * Declares the virtualizer effect manager contract on top of BaseEffectManager: callers can add
 * and remove OnVirtualizerBoosterListener instances and read the current strength as a Float.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager

import com.torvozo.bassbooster.effect_service.effect_managers.BaseEffectManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnVirtualizerBoosterListener

abstract class VirtualizerManager : BaseEffectManager() {

    abstract fun addListener(listener: OnVirtualizerBoosterListener)

    abstract fun removeListener(listener: OnVirtualizerBoosterListener)

    abstract val strength: Float
}

/*
 * One callback with no arguments for the switch to on.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners

/**
 * Called by an effect manager after its effect was switched on.
 */
interface OnEnableEffectListener {
    fun onEnabled()
}

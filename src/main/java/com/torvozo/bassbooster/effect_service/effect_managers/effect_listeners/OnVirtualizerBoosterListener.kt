/*
 * One callback with no arguments; listeners receive no strength value.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners

/**
 * Called after a new virtualizer strength was applied.
 */
interface OnVirtualizerBoosterListener {
    fun onVirtualizerChanged()
}

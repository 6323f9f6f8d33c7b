/*
 * One callback with no arguments; listeners receive no strength value.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners

/**
 * Called after a new bass boost strength was applied.
 */
interface OnBassBoosterListener {
    fun onBassBoostChanged()
}

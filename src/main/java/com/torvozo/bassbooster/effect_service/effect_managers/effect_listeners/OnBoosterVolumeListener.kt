/*
 * One callback that carries both volume values and whether the user caused the change.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners

/**
 * Called after the volume level (0..100) or the extra booster volume changed.
 */
interface OnBoosterVolumeListener {
    fun onBoosterVolumeChanged(volumeLevel: Int, extraVolume: Int, fromUser: Boolean)
}

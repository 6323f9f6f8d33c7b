package com.torvozo.bassbooster.effect_service.effect_managers

/**
 * EventBus event posted whenever an effect was switched on or off or changed.
 */
object EffectUpdateEvent

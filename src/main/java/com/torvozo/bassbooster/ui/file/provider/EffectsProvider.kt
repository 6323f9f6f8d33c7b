/*
 * Contract for turning effect bar progress into effect parameters and for reading the current,
 * default and preset settings.
 */
package com.torvozo.bassbooster.ui.file.provider

import com.torvozo.bassbooster.ui.file.model.effects.Settings

interface EffectsProvider {
    /**
     * Setters default to doing nothing, so an implementer overrides only the ones it supports.
     */
    fun setSpeed(progress: Int) {}
    fun setPitch(progress: Float) {}
    fun setTone(progress: Float) {}
    fun setVolume(progress: Float) {}
    fun setEcho(progress: Int) {}
    fun setTrebleGate(progress: Int) {}
    fun setReverb(progress: Int) {}
    fun getCurrentSettings(): Settings
    fun getAllSettings(): ArrayList<Settings>
    fun getDefaultSettings(): Settings
}

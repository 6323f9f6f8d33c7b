/*
 * Keeps an attached Virtualizer's strength and on/off state in step with calls from outside.
 * setVirtualizerStrength stores the level, then posts an EffectSettingsTask on the main looper 200
 * ms later, so a burst of calls sends only the last level to the effect. notifyEnabled switches
 * the effect on and then sends the stored strength through that same delayed path. Both notify
 * methods finish by calling the base class, even when the Virtualizer call throws.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager

import app.effects.EffectSettingsTask
import android.media.audiofx.Virtualizer
import android.os.Handler
import android.os.Looper
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnVirtualizerBoosterListener

class VirtualizerManagerImpl : VirtualizerManager() {
    var virtualizer: Virtualizer? = null
    @JvmField val listeners: ArrayList<OnVirtualizerBoosterListener> = ArrayList()

    var strengthHandler: Handler? = null
    var enabled = false
    override var strength = 0f

    override fun setVirtualizerStrength(level: Float) {
        scheduleUpdate()
        try {
            // The level is kept even when no Virtualizer is attached, so a later notifyEnabled can
            // apply it.
            strength = level
            virtualizer?.let {
                // Debounce: only the latest strength is applied, after a short delay on the main thread
                strengthHandler?.removeCallbacksAndMessages(null)
                strengthHandler = Handler(Looper.getMainLooper())
                strengthHandler?.postDelayed(EffectSettingsTask(it, level, this, 1), 200)
            }
        } catch (e: Exception) {
        }
    }

    override fun notifyDisabled() {
        try {
            enabled = false
            virtualizer?.enabled = false
        } catch (e: Exception) {
        }

        super.notifyDisabled()
    }

    override fun notifyEnabled() {
        try {
            enabled = true
            virtualizer?.enabled = true
            // The effect may have been off or missing when the strength last changed, so the saved
            // level is sent again here.
            setVirtualizerStrength(strength)
        } catch (e: Exception) {
        }

        super.notifyEnabled()
    }

    override fun addListener(listener: OnVirtualizerBoosterListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: OnVirtualizerBoosterListener) {
        listeners.remove(listener)
    }
}

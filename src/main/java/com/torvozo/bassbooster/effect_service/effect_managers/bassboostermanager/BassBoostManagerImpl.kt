/*
 * Keeps a bass-boost level and an enabled flag, pushes them to an optional platform BassBoost
 * effect, and holds a list of bass listeners. Strength changes are debounced: each call cancels
 * the pending task and posts a new EffectSettingsTask on the main looper 200 ms later. Calling
 * notifyEnabled after an effect is attached pushes the stored level through that same delayed
 * path.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager

import android.media.audiofx.BassBoost
import android.os.Handler
import android.os.Looper
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBassBoosterListener
import app.effects.EffectSettingsTask

class BassBoostManagerImpl  : BassBoosterManager() {
    /**
     * Set by notifyEnabled and notifyDisabled, which copy it onto bassBoost.enabled.
     */
    var enabled = false
    override var level = 0f
    var bassBoost: BassBoost? = null
    private var strengthHandler: Handler? = null
    @JvmField val listeners = arrayListOf<OnBassBoosterListener>()

    /**
     * The level is stored even when bassBoost is null, so a later notifyEnabled can reapply it; a
     * task is posted only when an effect is attached.
     */
    override fun setBassStrength(level: Float) {
        try {
            this.level = level
            bassBoost?.let {
                // Drop any pending update so only the latest strength is applied after the delay
                strengthHandler?.removeCallbacksAndMessages(null)
                // The removal above acts on the previous handler, so calls at 0 ms and 100 ms
                // leave one task, which runs at about 300 ms.
                strengthHandler = Handler(Looper.getMainLooper())
                strengthHandler?.postDelayed(
                    EffectSettingsTask(
                        it,
                        level,
                        this,
                        0
                    ), 200
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun notifyDisabled() {
        try {
            enabled = false
            bassBoost?.enabled = enabled
        } catch (e: Exception) {
        }
        // Runs even when touching the effect threw, since the catch above ends without rethrowing.
        super.notifyDisabled()
    }

    override fun notifyEnabled() {
       try {
           enabled = true
           bassBoost?.enabled = enabled
           setBassStrength(level)
       } catch (e: Exception) {
       }
        super.notifyEnabled()
    }

    override fun addListener(listener: OnBassBoosterListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: OnBassBoosterListener) {
        listeners.remove(listener)
    }
}

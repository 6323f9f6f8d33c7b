package com.torvozo.bassbooster.effect_service.effect_managers

import android.os.Handler
import android.os.Looper
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnDisableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.settings.EqualizerBand
import org.greenrobot.eventbus.EventBus

/**
 * Every setter here only schedules a deferred update. Subclasses override them to apply the value
 * and still rely on scheduleUpdate to coalesce the refresh.
 */
abstract class BaseEffectManager : EffectManager {

    protected val enableListeners = mutableListOf<OnEnableEffectListener>()
    private val disableListeners = mutableListOf<OnDisableEffectListener>()
    private var handler: Handler? = null


    /**
     * Set the bass strength.
     */
    override fun setBassStrength(strength: Float) {
        scheduleUpdate()
    }

    /**
     * Set the virtualizer strength.
     */
    override fun setVirtualizerStrength(strength: Float) {
        scheduleUpdate()
    }

    override fun setVolume(volume: Int, fromUser: Boolean) {
        scheduleUpdate()
    }

    override fun updateBand(band: EqualizerBand) {
        scheduleUpdate()
    }

    /**
     * Notify all listeners that this effect is disabled.
     */
    override fun notifyDisabled() {
        disableListeners.forEach { listener ->
            listener.onDisabled()
        }
        // Posted after the direct listeners, so EventBus subscribers learn of the change once the
        // listeners have run.
        EventBus.getDefault().post(EffectUpdateEvent)
    }

    /**
     * Notify all listeners that this effect is enabled.
     */
    override fun notifyEnabled() {
        enableListeners.forEach { listener ->
            listener.onEnabled()
        }
        EventBus.getDefault().post(EffectUpdateEvent)
    }

    /**
     * Add a listener.
     */
    final override fun addDisableListener(ls: OnDisableEffectListener) {
        disableListeners.add(ls)
    }

    /**
     * Add a listener.
     */
    final override fun addEnableListener(ls: OnEnableEffectListener) {
        enableListeners.add(ls)
    }

    /**
     * Remove a listener.
     */
    final override fun removeDisableListener(ls: OnDisableEffectListener) {
        disableListeners.remove(ls)
    }

    /**
     * Remove a listener.
     */
    final override fun removeEnableListener(ls: OnEnableEffectListener) {
        enableListeners.remove(ls)
    }

    fun scheduleUpdate() {
        // Cancels whatever the previous handler still has pending. A burst of calls within 300 ms
        // therefore ends in a single EffectUpdateEvent posted on the main thread.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({ EventBus.getDefault().post(EffectUpdateEvent) }, 300)
    }
}

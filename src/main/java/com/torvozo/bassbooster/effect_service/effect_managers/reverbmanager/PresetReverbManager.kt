/*
 * Applies reverb choices to an optional platform PresetReverb, persists the enabled flag and the
 * chosen reverb through ReverbPref, and notifies OnReverbChangedListener callbacks. setReverb and
 * applyReverb both save the reverb; applyReverb then sets the effect preset and notifies
 * listeners. The current reverb is read back from an int preference and matched by id against
 * ReverbProvider's list.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager

import android.media.audiofx.PresetReverb
import androidx.core.content.ContextCompat
import com.torvozo.bassbooster.data.shared.ReverbPref
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnReverbChangedListener
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import com.torvozo.bassbooster.ui.equalizer.provider.ReverbProvider

class PresetReverbManager(val reverbPref: ReverbPref) : ReverbManager() {
    var presetReverb: PresetReverb? = null
    private val listeners = arrayListOf<OnReverbChangedListener>()

    override fun notifyDisabled() {
        try {
            reverbPref.editor.putBoolean(reverbPref.context.getString(2131886426), false).apply()
            presetReverb?.enabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when writing the flag or touching the effect threw.
        super.notifyDisabled()
    }

    override fun notifyEnabled() {
        try {
            reverbPref.editor.putBoolean(reverbPref.context.getString(2131886426), true).apply()
            presetReverb?.enabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.notifyEnabled()
    }

    override fun setReverb(reverb: Reverb) {
        reverbPref.saveReverb(reverb)
        // applyReverb saves as well, so calling applyReverb alone also persists the choice.
        applyReverb(reverb)
    }

    override fun addListener(listener: OnReverbChangedListener) {
        listeners.add(listener)
    }

    /**
     * Overrides without calling super, so ReverbManager's enable-listener loop does not run for
     * this class.
     */
    override fun applyReverb(reverb: Reverb) {
        reverbPref.saveReverb(reverb)
        try {
            // reverb.value is narrowed to Short; listeners are still notified when no effect is
            // attached or setting the preset throws.
            presetReverb?.preset = reverb.value.toShort()
        } catch (e: Exception) {
        }
        for (l in listeners) {
            l.onReverbChanged(reverb)
        }
    }

    override fun getSelectedReverbId(): Int {
        // Same key and default 0 that getCurrentReverb reads.
        return reverbPref.sharedPreferences.getInt(ContextCompat.getString(reverbPref.context, 2131886729), 0)
    }

    override val reverbs: List<Reverb>
        get() = ReverbProvider.reverbs

    override fun getCurrentReverb(): Reverb {
        val currentPreset =
            reverbPref.sharedPreferences.getInt(ContextCompat.getString(reverbPref.context, 2131886729), 0)
        // An id that is not in the list, such as a stored 99, falls back to the last entry of
        // ReverbProvider.reverbs.
        return ReverbProvider.reverbs.firstOrNull { it.id == currentPreset }
            ?: ReverbProvider.reverbs.last()
    }

    override fun isSelected(reverb: Reverb): Boolean {
        // Compares ids only, and rereads preferences on every call through getCurrentReverb.
        return reverb.id == getCurrentReverb().id
    }

    override fun removeListener(listener: OnReverbChangedListener) {
        listeners.remove(listener)
    }
}

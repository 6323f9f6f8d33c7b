/*
 * Reverb preference store. saveReverb bumps a per-reverb activation count and records the chosen
 * reverb id, and the getters read the enabled and activated switches from the file named by the
 * reverb string resource.
 */
package com.torvozo.bassbooster.data.shared

import android.content.Context
import androidx.core.content.ContextCompat
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import app.helpers.CommonHelpers

class ReverbPref(override val context: Context) : BaseSharedPref(context) {
    override fun getPrefName(): String {
        return context.getString(R.string.reverb)
    }

    // Increments the activation counter of this reverb and stores it as the current one
    fun saveReverb(reverb: Reverb) {
        val id = reverb.id
        // The count stored is one more than the value read, which is 0 when missing, so a first
        // save writes 1; both writes use the shared editor and apply asynchronously.
        editor.putInt(CommonHelpers.buildKey(id, "com.torvozo.bassbooster.data.shared.ReverbPref","number.activate"), sharedPreferences.getInt("com.torvozo.bassbooster.data.shared.ReverbPref" + id + "number.activate",0) + 1).apply()
        editor.putInt(
            ContextCompat.getString(
                context,
                R.string.current_reverb
            ), id).apply()
    }

    /**
     * The reverb switch, stored by the reverb manager under key_reverb_enabled.
     */
    val isEnabled: Boolean
        get() = sharedPreferences.getBoolean(context.getString(R.string.key_reverb_enabled), false)

    fun isEnable(): Boolean = isEnabled

    /**
     * Defaults to false when the activated key has never been written.
     */
    fun isActivated(): Boolean{
        return sharedPreferences.getBoolean(context.getString(R.string.activated),false)
    }

}

package com.torvozo.bassbooster.data.shared

import android.content.Context
import com.torvozo.bassbooster.R
import app.helpers.CommonHelpers

class SharePref(override val context: Context) : BaseSharedPref(context) {
    override fun getPrefName(): String {
        return context.getString(R.string.share_preferences_name)
    }

    fun getFlagFalse(): Boolean{
        return sharedPreferences.getBoolean(context.getString(R.string.flag_false),false)
    }
    fun getFlagOff(): Boolean{
        return sharedPreferences.getBoolean(context.getString(R.string.flag_off),false)
    }
    /**
     * True once the user has bought premium: setVip writes this key, and ads and sale offers stay
     * hidden while it is set.
     */
    fun getFlagDisabled(): Boolean{
        return sharedPreferences.getBoolean(context.getString(R.string.connect_vip),false)
    }

    fun isPremium(): Boolean {
        return getFlagDisabled()
    }
    /**
     * The visualizer (edges glow) switch of the settings.
     */
    fun isVisualizerEnabled(): Boolean{
        // Defaults to true when never set, unlike the flags above.
        return sharedPreferences.getBoolean(context.getString(R.string.saved_boolean_on),true)
    }

    var flag: Boolean
        get() = getFlagFalse()
        set(bool) {
            // Writes the same key that getFlagFalse reads.
            CommonHelpers.saveBoolean(context,R.string.flag_false,editor,bool)
        }

    fun markShown() {
        CommonHelpers.saveBoolean(context,R.string.shown,editor,true)
    }

    /**
     * The volume screen's tutorial, which its last step marks as shown.
     */
    fun isTutorialShown(): Boolean {
        return sharedPreferences.getBoolean(context.getString(R.string.key_new_user_show_case_1), false)
    }

    /**
     * Package of the music app chosen to be controlled, or null before one is chosen.
     */
    val audioPlaying: String?
        get() = sharedPreferences.getString(context.getString(R.string.saved_key),null)

    fun getLongValue(): Long{
        return sharedPreferences.getLong(context.getString(R.string.saved_initial_time),0L)
    }

    fun setLongValue(long: Long){
        editor.putLong(context.getString(R.string.saved_initial_time),long).apply()
    }

    fun setVisualizerEnabled(enabled: Boolean){
        CommonHelpers.saveBoolean(context,R.string.saved_boolean_on,editor,enabled)
    }

    fun isExpired(): Boolean{
        // The window is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week, which fits in Int
        // before the Long addition. With no stored check time the base is 0, so this returns true.
        return (System.currentTimeMillis() > sharedPreferences.getLong(context.getString(R.string.saved_check_time),0L) + 7 * 24 * 60 * 60 * 1000 )
    }

    /**
     * Vibration on slider touches, read from the same key the equalizer uses for it.
     */
    val isVibrationEnabled: Boolean
        get() = sharedPreferences.getBoolean(context.getString(R.string.enabled_by_default),true)

    companion object{

    }
}

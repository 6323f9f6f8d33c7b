package com.torvozo.bassbooster.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A short haptic tick when a knob or slider of the effect tabs is pressed or released, given only
 * while the vibration setting passed in is on.
 */
object VibrationUtil {

    fun vibrateOnTouchDown(context: Context, enabled: Boolean) {
        vibrate(context, enabled)
    }

    fun vibrateOnTouchUp(context: Context, enabled: Boolean) {
        vibrate(context, enabled)
    }

    private fun vibrate(context: Context, enabled: Boolean) {
        if (!enabled) return
        try {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
            vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
        } catch (e: Exception) {
            // No vibrator or no VIBRATE permission: no tick.
        }
    }
}

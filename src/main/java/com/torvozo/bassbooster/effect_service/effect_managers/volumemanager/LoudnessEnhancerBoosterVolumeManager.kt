/*
 * Drives a LoudnessEnhancer from the booster's volume state. The notify methods set the base
 * class's ready flag and the effect's enabled flag together before handing off to the base class.
 * onVolumeChanged combines the system volume and the extra volume into one target gain.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.volumemanager

import android.content.Context
import android.media.audiofx.LoudnessEnhancer
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.boostermanager.BaseBoosterVolumeManager

class LoudnessEnhancerBoosterVolumeManager(context: Context, sharePref: SharePref) : BaseBoosterVolumeManager(context, sharePref){
    var loudnessEnhancer: LoudnessEnhancer? = null

    override fun notifyDisabled() {
        try {
            ready = false
            loudnessEnhancer?.enabled = false
        } catch (e: java.lang.Exception) {
        }
        super.notifyDisabled()
    }

    override fun notifyEnabled() {
        try {
            ready = true
            loudnessEnhancer?.enabled = true
        } catch (e: java.lang.Exception) {
        }
        super.notifyEnabled()
    }

    override fun onVolumeChanged() {
        try {
            val volumeRatio: Float = systemVolume.toFloat() / systemMaxVolume
            // Gain in millibels, at most 5000 (50 dB), scaled by both ratios: system volume 10 of
            // 15 and extraVolume 50 of maxLevel 100 give 5000 × 0.667 × 0.5 ≈ 1666.7, truncated to
            // 1666.
            val gain: Float = (5000 * volumeRatio * (extraVolume.toFloat() / maxLevel))
            loudnessEnhancer?.setTargetGain(gain.toInt())
        } catch (e: java.lang.Exception) {
        }
    }

}

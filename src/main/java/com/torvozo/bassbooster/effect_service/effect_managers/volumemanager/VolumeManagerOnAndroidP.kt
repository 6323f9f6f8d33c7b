/*
 * On Android P and later, boosts volume through the DynamicsProcessing held by VolumeSetting. The
 * base class supplies the system volume, its maximum, extraVolume, maxLevel and the ready flag.
 * onVolumeChanged turns these into an input gain stored in volumeSetting.volume. The notify
 * methods switch the processor between 0 dB and that stored gain. volumeSetting.enabled is the
 * shared flag that decides whether a new gain reaches the processor at all.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.volumemanager

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.boostermanager.BaseBoosterVolumeManager
import com.torvozo.bassbooster.settings.VolumeSetting

@RequiresApi(Build.VERSION_CODES.P)
class VolumeManagerOnAndroidP(context: Context, private val volumeSetting: VolumeSetting, sharePref: SharePref) :
    BaseBoosterVolumeManager(context, sharePref) {

    init {
        // The booster starts ready, so the setting starts enabled with it.
        volumeSetting.enabled = ready
        // Seeds the boost with the current system level rescaled to maxLevel: system volume 7 of
        // 14 with maxLevel 100 passes 50.
        applyVolume((systemVolume.toFloat() / systemMaxVolume * maxLevel).toInt(), true, true)
    }

    override fun notifyDisabled() {
        try {
            ready = false
            // Checking the flag first means repeated disables reset the gain only once.
            if (volumeSetting.enabled) {
                volumeSetting.enabled = false
                volumeSetting.processingSettings.dynamicsProcessing?.setInputGainAllChannelsTo(0f)
            }
        } catch (e: Exception) {
        }

        super.notifyDisabled()
    }

    override fun notifyEnabled() {
        try {
            ready = true
            // The stored gain is written only on a real off-to-on change, so enabling twice does
            // not touch the processor again.
            if (!volumeSetting.enabled) {
                volumeSetting.enabled = true
                volumeSetting.processingSettings.dynamicsProcessing?.setInputGainAllChannelsTo(
                    volumeSetting.volume
                )
            }
        } catch (e: Exception) {
        }

        super.notifyEnabled()
    }

    override fun onVolumeChanged() {
        val volumeRatio: Float = systemVolume.toFloat() / systemMaxVolume
        // Input gain is in decibels and at most 50: system volume 10 of 15 with extraVolume 100 of
        // maxLevel 100 gives 50 × 0.667 × 1 ≈ 33.3 dB.
        volumeSetting.volume = 50 * volumeRatio * (extraVolume.toFloat() / maxLevel)
        // While the booster is off the gain stays at 0 dB; notifyEnabled applies the stored value.
        if (!volumeSetting.enabled) return
        try {
            volumeSetting.processingSettings.dynamicsProcessing
                ?.setInputGainAllChannelsTo(volumeSetting.volume)
        } catch (e: Exception) {
        }

    }
}

package com.torvozo.bassbooster.effect_service.boostermanager

import android.content.Context
import android.media.AudioManager
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBoosterVolumeListener

/**
 * Splits loudness into a 0..100 level mapped onto the music stream and an extra booster amount
 * above it. A combined total of 150 or more needs the "accept_booster_volume" preference;
 * otherwise warning listeners fire and nothing changes.
 */
abstract class BaseBoosterVolumeManager(
    protected val context: Context,
    private val sharePref: SharePref,
) : BoosterVolumeManager() {
    /**
     * Range 0..100. A value of 100 means the music stream is at its maximum index.
     */
    final override var volumeLevel = 0
        protected set
    /**
     * The amount above 100, e.g. a requested 130 becomes level 100 plus extra 30.
     */
    final override var extraVolume = 0
        protected set
    private var suppressSync = false
    val volumeListeners = mutableListOf<OnBoosterVolumeListener>()
    val warningListeners = mutableListOf<OnBoosterVolumeWarning>()
    override var ready = true

    final override val maxLevel = 100

    /**
     * Set the extra booster volume and then notify all listeners.
     */
    final override fun setVolume(volume: Int, fromUser: Boolean) {
        // Example: level 100 with volume 50 gives 150, so it is blocked unless accepted. The state
        // and listeners are left untouched.
        if (!sharePref.sharedPreferences.getBoolean("accept_booster_volume", false) &&
            volumeLevel + volume >= 150
        ) {
            warningListeners.forEach { ls ->
                ls.onVolumeWarning()
            }
            return
        }

        extraVolume = volume
        // The subclass applies the new value before listeners are told, so listeners see the
        // effect already in place.
        onVolumeChanged()

        volumeListeners.forEach { ls ->
            ls.onBoosterVolumeChanged(volumeLevel, extraVolume, fromUser)
        }

        scheduleUpdate()
    }

    /**
     * Add a warning listener that triggers when the combined volume would reach 150
     * and the booster volume has not been accepted yet.
     */
    final override fun addWarningListener(ls: OnBoosterVolumeWarning) {
        this.warningListeners.add(ls)
    }

    /**
     * Add a booster volume listener.
     */
    final override fun addVolumeListener(ls: OnBoosterVolumeListener) {
        this.volumeListeners.add(ls)
    }

    /**
     * Change the booster volume.
     */
    final override fun changeVolume(volume: Int, fromUser: Boolean) {
        // Tests the total after the change: volume from the user, else volume plus the extra
        // volume that stays. Example: extra 30 with 140 from the user passes, 150 is blocked.
        if (!sharePref.sharedPreferences.getBoolean("accept_booster_volume", false) &&
            (if (fromUser) 0 else extraVolume) + volume >= 150
        ) {
            warningListeners.forEach { ls ->
                ls.onVolumeWarning()
            }
            return
        }

        // Skip the next refreshVolume call, which is caused by this change of the system volume
        suppressSync = true

        applyVolume(volume, true, fromUser)
    }

    /**
     * Sync the volume level with the system volume.
     */
    final override fun refreshVolume() {
        if (suppressSync) {
            // This call was caused by changeVolume
            suppressSync = false
            return
        }

        // Maps the stream index onto 0..maxLevel, truncated. Example: index 7 of 15 gives 46.
        // Passing fromUser=false keeps the current extra volume.
        applyVolume((systemVolume / systemMaxVolume.toFloat() * maxLevel).toInt(), false, false)
    }

    /**
     * Remove a warning listener.
     */
    final override fun removeWarningListener(ls: OnBoosterVolumeWarning) {
        this.warningListeners.remove(ls)
    }

    /**
     * Remove a booster volume listener.
     */
    final override fun removeVolumeListener(ls: OnBoosterVolumeListener) {
        this.volumeListeners.remove(ls)
    }

    /**
     * Below 100 only the stream is set. At 100 or more the stream goes to its maximum, and the
     * excess becomes extra volume when fromUser is set.
     */
    fun applyVolume(volume: Int, setSystemVolume: Boolean, fromUser: Boolean) {
        if (volume < 100) {
            if (setSystemVolume) {
                // Example: 50 with a stream maximum of 15 gives 7.5, truncated to index 7.
                val volumeAmp = volume / 100f * systemMaxVolume
                try {
                    val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Flags 0 changes the stream without showing the system volume UI. Any
                    // exception is ignored and the level is still updated.
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, volumeAmp.toInt(), 0);
                } catch (_: Exception) {
                }
            }
            volumeLevel = volume

            if (fromUser)
                // A user-driven level below 100 drops any booster amount.
                extraVolume = 0
        } else {
            if (setSystemVolume) {
                val systemMax = systemMaxVolume;
                try {
                    val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, systemMax, 0);
                } catch (_: Exception) {
                }
            }

            // Capped here; the part above 100 is kept only as extra volume.
            volumeLevel = 100
            if (fromUser)
                extraVolume = volume - 100
        }

        onVolumeChanged()

        // Reads the system volume; the value is not used
        systemVolume

        volumeListeners.forEach { ls ->
            ls.onBoosterVolumeChanged(volumeLevel, extraVolume, fromUser)
        }

        scheduleUpdate()
    }

    /**
     * Get the current volume.
     */
    val systemVolume: Int
        get() {
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

    /**
     * Get the max volume.
     */
    val systemMaxVolume: Int
        get() {
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }

    /**
     * On booster volume changed.
     */
    abstract fun onVolumeChanged()

    /**
     * Listener for booster volume warnings.
     */
    interface OnBoosterVolumeWarning {
        fun onVolumeWarning()
    }
}

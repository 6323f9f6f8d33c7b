/*
 * Foreground service that owns the app's audio effects for as long as it runs. onCreate sets up
 * the notification channel, the EventBus subscription and the volume-change receiver, and
 * onDestroy takes them down again. onStartCommand puts the service in the foreground and runs
 * restoreEffects at most once per instance. Every EffectUpdateEvent rebuilds the notification,
 * whose text depends on whether the equalizer is enabled. The asynchronous equalizer work runs in
 * one main-thread coroutine scope, which is cancelled on destroy.
 */
package com.torvozo.bassbooster.effect_service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.audiofx.PresetReverb
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.soldatia.ads.AdsSharedPref
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.effect_service.boostermanager.BoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.EffectUpdateEvent
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoosterManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.PresetReverbManager
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceViewManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Started by MainActivity with ACTION_INIT. Its injection creates the volume, bass and equalizer
 * effects on the global output mix; on the first ACTION_INIT it restores the saved effect state
 * through the managers, and it stays in the foreground with its notification to keep them alive.
 */
@AndroidEntryPoint
class SettingsService : Hilt_SettingsService() {

    @Inject
    lateinit var boosterVolumeManager: BoosterVolumeManager
    @Inject
    lateinit var bassBoosterManager: BassBoosterManager
    @Inject
    lateinit var equalizerManager: EqualizerManager
    @Inject
    lateinit var assistanceViewManager: AssistanceViewManager
    @Inject
    lateinit var adsSharedPref: AdsSharedPref

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and Dispatchers.Main
     * lets launched code touch the managers on the main thread after an IO step.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set before restoreEffects runs, so a second ACTION_INIT to the same instance does not apply
     * the saved state again; a new instance starts at false.
     */
    private var restored = false

    /** The system reports every change of a stream volume; the booster follows the music stream. */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Runs for every matching broadcast; nothing here filters by stream type.
            boosterVolumeManager.refreshVolume()
        }
    }

    /**
     * Returns no binder, so the service is reached only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel has to exist before startForeground posts on it; creating an existing
        // channel again does not fail.
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(AudioNotificationHelper.createServiceChannel(getString(R.string.app_name)))
        // Must be balanced by the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
        ContextCompat.registerReceiver(
            this, volumeReceiver, IntentFilter(VOLUME_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start, including starts that skip the restore, so each start re-enters the
        // foreground.
        startForeground(NOTIFICATION_ID, buildNotification())
        // A sticky restart by the system delivers a null intent, so that path never restores; only
        // an explicit ACTION_INIT does.
        if (intent?.action == ACTION_INIT && !restored) {
            restored = true
            restoreEffects()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // Unsubscribing and unregistering come first, so late events and broadcasts stop before
        // the scope is cancelled.
        EventBus.getDefault().unregister(this)
        unregisterReceiver(volumeReceiver)
        scope.cancel()
        super.onDestroy()
    }

    /** Any effect switched on, off or changed: the notification shows the equalizer's state again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEffectUpdate(event: EffectUpdateEvent) {
        // Reusing NOTIFICATION_ID replaces the foreground notification instead of adding a second
        // one.
        getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, buildNotification())
    }

    /**
     * The cast requires equalizerManager to be an EqualizerManagerImpl; with any other binding it
     * throws, including from onStartCommand.
     */
    private fun buildNotification() = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notifications_black_24dp)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(
            getString(
                if ((equalizerManager as EqualizerManagerImpl).isEnabled) R.string.your_equalizer_enabled
                else R.string.your_equalizer_disabled
            )
        )
        .setOngoing(true)
        .build()

    /**
     * The saved preset (and its on/off), the saved reverb (and its on/off) and the volume level
     * are applied to the effects, as the screens that saved them would.
     */
    private fun restoreEffects() {
        boosterVolumeManager.refreshVolume()
        // The reverb manager is not injected into this service; it comes from the
        // application-level entry point and must be a PresetReverbManager for the cast to hold.
        val reverbManager = EntryPointAccessors.fromApplication(this, HiltEntryPoint::class.java)
            .getReverbManager() as PresetReverbManager
        if (reverbManager.presetReverb == null) {
            // Priority Int.MAX_VALUE on session 0 asks for the global output mix; a failed
            // creation leaves the field null.
            reverbManager.presetReverb = runCatching { PresetReverb(Int.MAX_VALUE, 0) }.getOrNull()
        }
        reverbManager.applyReverb(reverbManager.getCurrentReverb())
        // runCatching absorbs any exception from the effect, so a failed enable does not stop the
        // equalizer step.
        runCatching { reverbManager.presetReverb?.enabled = reverbManager.reverbPref.isEnable() }
        scope.launch {
            // getEqualizer runs on the IO dispatcher, and its result comes back to the main thread
            // before setCategory uses it.
            val equalizer = withContext(Dispatchers.IO) { equalizerManager.getEqualizer() }
            equalizerManager.setCategory(equalizer)
            // Enable listeners fire only when the saved state is on.
            if ((equalizerManager as EqualizerManagerImpl).isEnabled) equalizerManager.notifyEnabled()
        }
    }

    companion object {
        /**
         * Only its first delivery to a running instance triggers restoreEffects.
         */
        const val ACTION_INIT = "com.torvozo.bassbooster.service.ACTION_INIT"
        const val CHANNEL_ID = "com.torvozo.bassbooster.service.CHANNEL_ID"
        /**
         * Shared by startForeground and onEffectUpdate, so both address the same notification.
         */
        private const val NOTIFICATION_ID = 1
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}

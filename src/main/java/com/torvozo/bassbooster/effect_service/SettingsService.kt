package com.torvozo.bassbooster.effect_service

import android.content.Intent
import android.os.IBinder
import com.soldatia.ads.AdsSharedPref
import com.torvozo.bassbooster.effect_service.boostermanager.BoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoosterManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Started by MainActivity with ACTION_INIT. Its injection creates the volume, bass and equalizer
 * effects on the global output mix, and being sticky it keeps them alive in the background.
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

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // TODO: restoring the saved effect state and the service notification come with the
        // issue that delivers this service.
        return START_STICKY
    }
}

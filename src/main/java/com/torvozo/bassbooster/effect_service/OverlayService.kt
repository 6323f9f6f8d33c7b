package com.torvozo.bassbooster.effect_service

import android.content.Intent
import android.os.IBinder
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edge-lighting overlay shown over other apps while this app is in the background; App starts it
 * in onBackground and stops it in onForeground.
 */
@AndroidEntryPoint
class OverlayService : Hilt_OverlayService() {

    @Inject
    lateinit var sharePref: SharePref
    @Inject
    lateinit var visualizerManager: VisualizerManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        TODO("edge-lighting overlay window driven by the visualizer: delivered by a later issue")
    }
}

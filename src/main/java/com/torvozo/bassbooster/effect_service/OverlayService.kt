/*
 * Adds one full-screen EdgeView on the first start and removes it on destroy, linking it to
 * VisualizerManager in between. The visualizer calls come in pairs: initVisualizer, startListening
 * and addListener on the way in, then removeListener and stopListening on the way out. The
 * edgeView field records whether the window exists and guards both paths.
 */
package com.torvozo.bassbooster.effect_service

import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.runtime.factory.ValueProvider
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.ui.edgelighting.provider.ColorProvider
import com.torvozo.bassbooster.ui.edgelighting.provider.EdgeConfigProvider
import com.torvozo.bassbooster.ui.edgelighting.view.EdgeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edge-lighting overlay shown over other apps while this app is in the background; App starts it
 * in onBackground and stops it in onForeground. The border is an EdgeView configured as MainActivity
 * configures its own, in a window that takes no touches, and it moves with the visualizer.
 */
@AndroidEntryPoint
class OverlayService : Hilt_OverlayService() {

    @Inject
    lateinit var sharePref: SharePref
    @Inject
    lateinit var visualizerManager: VisualizerManager

    /**
     * Fetched on first use and cast to WindowManager. addView and removeView both go through this
     * one instance.
     */
    private val windowManager by lazy { ValueProvider(11, this).invoke() as WindowManager }

    private var edgeView: EdgeView? = null

    private val visualizerManagerListener = object : VisualizerManager.VisualizerManagerListener {
        override fun onVisualizerData(value: Float) {
            // setSpeed takes an Int, so the level is truncated toward zero: 3.9 gives 3 and -2.7
            // gives -2.
            edgeView?.setSpeed(value.toInt())
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A second start while the border is shown keeps the one window.
        if (edgeView == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.layout_edge_overlay, null) as EdgeView
            val configLoaded = EdgeConfigProvider.loadConfig(sharePref)
            view.colorConfig = ColorProvider.getConfigColor(configLoaded.colorId)
            view.rotationFactor = if (configLoaded.isClockwise) 1 else -1
            view.applyShape(configLoaded)
            // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission to be granted;
            // without it addView throws and edgeView stays null. FLAG_NOT_TOUCHABLE and
            // FLAG_NOT_FOCUSABLE leave touches and keys to the apps underneath.
            windowManager.addView(
                view,
                WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                ).apply {
                    // From Android 12 touches pass through an untouchable overlay only up to this opacity
                    // (InputManager.getMaximumObscuringOpacityForTouch).
                    alpha = 0.8f
                }
            )
            // Stored only after addView has returned, so onDestroy removes a view that is actually
            // attached.
            edgeView = view
            // MainActivity releases the shared Visualizer when it is destroyed: make one again if so.
            visualizerManager.initVisualizer()
            visualizerManager.startListening()
            visualizerManager.addListener(visualizerManagerListener)
        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed, so the border returns only with the next explicit start.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The listener is removed first and edgeView is cleared below, so any callback arriving
        // late finds no view and does nothing.
        visualizerManager.removeListener(visualizerManagerListener)
        visualizerManager.stopListening()
        edgeView?.let { windowManager.removeView(it) }
        edgeView = null
        super.onDestroy()
    }
}

/*
 * Turns player analytics callbacks into MediaPreviewListener calls and updates the manager's
 * shared duration and ended fields.
 */
package com.torvozo.bassbooster.ui.file.manager

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime

/**
 * Forwards player events to manager.listener, which must implement MediaPreviewListener or
 * the casts throw.
 */
class PlayerStateListener(private val manager: MediaPreviewManager, private val player: ExoPlayer): AnalyticsListener {

    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        (manager.listener as MediaPreviewListener?)?.onPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
        when(state) {
            Player.STATE_ENDED -> {
                // This listener only ever sets ended to true. It does not clear it when new
                // playback starts.
                manager.ended = true
            }
            Player.STATE_READY -> {
                try {
                    // READY can recur after seeks or rebuffering, so duration is re-read and
                    // reported each time. ExoPlayer returns C.TIME_UNSET when the duration is not
                    // yet known.
                    manager.duration = player.duration
                    (manager.listener as MediaPreviewListener?)?.onDurationChanged(manager.duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}

/*
 * Wraps one MediaPlayer for the audio preview sheet. The prepared listener gates every control
 * call, starting playback schedules a main-thread tick that copies the position onto the sheet's
 * seek bar, and pause stops that tick and resets the play button. The data source is set and
 * prepared outside this class, and until onPrepared fires every control call is ignored.
 */
package com.torvozo.bassbooster.common.exo

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import app.util.time.PreviewCompletionListener
import com.torvozo.bassbooster.ui.file.BottomSheetAudioPreview

/**
 * MediaPlayer for the short preview in BottomSheetAudioPreview. While playing, the runnable moves
 * the sheet's seek bar along every 100 ms.
 */
class MyPlayer {

    interface PlayerListener {
        fun setPlayButtonSelected()
        fun clearPlayButtonSelected()
    }

    /**
     * The sheet this player serves; PreviewCompletionListener rewinds its player.
     */
    @JvmField
    var audioPreview: BottomSheetAudioPreview? = null

    /**
     * Setting the listener also sets audioPreview when the listener is the preview sheet and
     * clears it otherwise, which stops seek-bar updates.
     */
    var listener: PlayerListener? = null
        set(value) {
            field = value
            audioPreview = value as? BottomSheetAudioPreview
        }

    var isPrepared: Boolean = false

    var mediaPlayer: MediaPlayer? = MediaPlayer().apply {
        setOnPreparedListener { isPrepared = true }
        setOnCompletionListener(PreviewCompletionListener(this@MyPlayer))
    }

    var handler: Handler? = Handler(Looper.getMainLooper())

    val runnable: Runnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            // The tick reposts itself only while playing, so it ends on its own once playback
            // pauses or completes. Progress is in ms, so 2.5 s into the clip sets 2500.
            if (player.isPlaying) {
                audioPreview?.binding?.sbAudio?.progress = player.currentPosition
                handler?.postDelayed(this, 100L)
            }
        }
    }

    /**
     * MediaPlayer throws IllegalStateException when used before it is prepared, hence this guard
     * here and in the other calls.
     */
    fun seekTo(position: Int) {
        if (isPrepared) mediaPlayer?.seekTo(position)
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (isPrepared && player.isPlaying) player.pause()
        // Runs even when nothing was playing, so the button and the tick are reset in every case.
        listener?.clearPlayButtonSelected()
        handler?.removeCallbacks(runnable)
    }

    /**
     * Pauses while playing, plays otherwise. Does nothing before the source is prepared.
     */
    fun onPlayButtonClick() {
        val player = mediaPlayer ?: return
        if (!isPrepared) return
        if (player.isPlaying) {
            pause()
        } else {
            player.start()
            listener?.setPlayButtonSelected()
            handler?.postDelayed(runnable, 0L)
        }
    }
}

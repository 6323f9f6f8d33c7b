/*
 * Wraps an ExoPlayer that previews one media source at a time and reports playback to listener.
 * The init block builds the player and attaches a PlayerStateListener, which writes duration and
 * ended back into this object. It also starts a polling coroutine that runs for as long as player
 * is non-null. setSource remembers the last URI and the position polled during playback, so
 * setting the same source again resumes there.
 */
package com.torvozo.bassbooster.ui.file.manager

import android.app.Activity
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.common.collect.ImmutableList
import com.torvozo.bassbooster.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns a single player for its whole lifetime. listener must implement MediaPreviewListener,
 * or the casts in the polling loop and PlayerStateListener throw.
 */
class MediaPreviewManager(context: Activity) {

    var player: ExoPlayer? = null

    private var source: String? = null
    private var savedPosition: Long = 0
    var duration: Long = 0
    var ended = false
    var listener: BaseActivity<*>? = null

    init {
        player = ExoPlayer.Builder(context).build()
        player!!.addAnalyticsListener(PlayerStateListener(this, player!!))
        observerProgress()
    }

    fun seek(value: Long) {
        player?.let {
            try {
                it.seekTo(value)
            } catch (e: Exception) {
                // A failed seek is only printed, and playback keeps its current position.
                e.printStackTrace()
            }
        }
    }

    fun setSource(source: String) {
        player?.let {
            val mediaItem = MediaItem.Builder().apply {
                setUri(Uri.parse(source))
            }.build()
            it.setMediaItems(ImmutableList.of(mediaItem))
            it.seekTo(
                if (source == this.source) {
                    savedPosition
                } else {
                    0
                }
            )
            it.prepare()
            // This is assigned after the seek, so the comparison above sees the previous source.
            this.source = source
        }
    }

    // Polls the playback position every 200 ms and reports it while playing
    private fun observerProgress() {
        // The scope is not tied to any lifecycle, so the loop's only exit is player becoming null.
        // The player itself is touched only inside the Main context.
        CoroutineScope(Dispatchers.IO).launch {
            // Ends once the owner released the player and cleared it.
            while (player != null) {
                try {
                    withContext(Dispatchers.Main) {
                        player?.let {
                            if (it.isPlaying) {
                                savedPosition = it.currentPosition.toInt().toLong()
                                (listener as MediaPreviewListener?)?.onProgressChanged(savedPosition)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception from the main-thread block is printed, and polling continues
                    // after the delay.
                    e.printStackTrace()
                }
                delay(200)
            }
        }
    }
}

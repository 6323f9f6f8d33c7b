/*
 * Callbacks through which the media preview reports position, duration and play state to its
 * listener.
 */
package com.torvozo.bassbooster.ui.file.manager

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
interface MediaPreviewListener {

    fun onProgressChanged(progress: Long) {}

    fun onDurationChanged(duration: Long) {}

    fun onPlayingChanged(isPlaying: Boolean) {}

}

/*
 * Callbacks for the start, each progress change, and the end of a slider drag.
 */
package com.torvozo.bassbooster.common.custom_thumb

interface VerticalBoosterSeekbarListener {
    fun onStartTracking(seekbar: VerticalBoosterSeekbar)
    fun onStopTracking(seekbar: VerticalBoosterSeekbar)
    fun onProgressChanged(seekbar: VerticalBoosterSeekbar, progress: Int)
}

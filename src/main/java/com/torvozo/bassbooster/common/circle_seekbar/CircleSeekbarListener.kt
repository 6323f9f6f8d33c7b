/*
 * Callbacks a CircleSeekbar sends on touch down, during a drag and on touch up.
 */
package com.torvozo.bassbooster.common.circle_seekbar

interface CircleSeekbarListener {
    fun onTouchUp(seekbar: CircleSeekbar)
    fun onTouchDown(seekbar: CircleSeekbar)
    fun onProgressChanged(seekbar: CircleSeekbar, progress: Float)
}

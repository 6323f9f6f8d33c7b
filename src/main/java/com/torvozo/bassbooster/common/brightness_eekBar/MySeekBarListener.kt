/*
 * Callbacks for the seek bars. The tracking callbacks default to doing nothing, so an implementer
 * only has to handle progress changes.
 */
package com.torvozo.bassbooster.common.brightness_eekBar

interface MySeekBarListener {
    fun onTrackingStopped() {

    }
    fun onTrackingStarted() {

    }
    fun onProgressChanged(seekBar: MyCustomSeekBar?, progress: Int, fromUser: Boolean)
}

/*
 * Holds an on/off flag and a volume level alongside a shared ProcessingSettings.
 */
package com.torvozo.bassbooster.settings

import android.os.Build

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
class VolumeSetting(val processingSettings: ProcessingSettings) {
    var enabled = false
    var volume: Float = 0f
}

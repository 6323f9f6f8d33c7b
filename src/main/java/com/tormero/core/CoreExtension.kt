package com.tormero.core

import android.view.View
import android.view.Window

/**
 * An exception here is only printed, and the bars stay as they were.
 */
fun Window.hideSystemBars() {
    try {
        decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

package com.tormero.core

import android.view.View
import android.view.Window
import app.ui.listeners.AdapterItemClickListener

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

/**
 * Runs the action, then blocks further clicks on this view for 600 ms.
 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(AdapterItemClickListener(action, 6, this))
}

/*
 * Delegates to the Window extension of the same name, adding nothing.
 */
package com.tormero.core

import android.view.Window

/**
 * The same as window.hideSystemBars(), for callers that pass the window.
 */
fun hideSystemBars(window: Window) {
    window.hideSystemBars()
}

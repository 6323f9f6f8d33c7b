/*
 * Single-method callback interface; implementers receive onNotificationPermissionGranted with no
 * arguments.
 */
package com.torvozo.bassbooster.ui

interface OnNotificationPermissionListener {
    fun onNotificationPermissionGranted()
}

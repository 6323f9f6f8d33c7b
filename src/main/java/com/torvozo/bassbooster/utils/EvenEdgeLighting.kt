/*
 * Two process-wide in-memory flags, both false again after a process restart.
 */
package com.torvozo.bassbooster.utils

object EvenEdgeLighting {
    var isEnabled = false
    var hasChanged = false
}

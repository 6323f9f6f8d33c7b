/*
 * Formats millisecond durations as clock text; every function here returns formatDuration's
 * result.
 */
package com.torvozo.bassbooster.common.extension

import java.util.Locale

/**
 * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
 */
fun Int.formatDuration(): String {
    // Integer division drops the leftover ms: 3725000 gives 1 h 2 min 5 s, so "1:02:05", and 65999
    // gives "01:05". Locale.US keeps Latin digits whatever language the app uses.
    val totalSeconds = this / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

fun Int.formatTime(): String = formatDuration()

fun Int.toTimeText(): String = formatDuration()

/**
 * The playback position label: a position in ms as time, like toTimeText.
 */
fun Int.toProgressText(): String = formatDuration()

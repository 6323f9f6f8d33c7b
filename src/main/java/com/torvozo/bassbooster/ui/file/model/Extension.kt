/*
 * Enumerates file extensions, each value holding its suffix with the leading dot, like ".mp3".
 */
package com.torvozo.bassbooster.ui.file.model

import androidx.annotation.Keep

@Keep
enum class Extension(val value: String) {
    MP3(".mp3"),
    M4A(".m4a"),
    AAC(".aac"),
    MP4(".mp4"),
    WAV(".wav"),
    PNG(".png"),
    WMA(".wma"),
    OGG(".ogg"),
    FLAC(".flac")
}

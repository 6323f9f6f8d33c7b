/*
 * Both calls suspend, so they must run inside a coroutine. getSettingDefaultApp may return null.
 */
package com.torvozo.bassbooster.ui.music.repository

import com.torvozo.bassbooster.media_controller_v2.MediaApp

/**
 * Source of the installed media apps and of the one chosen in the settings.
 */
interface AppAudioDataSource {
    suspend fun getAppMusic(): List<MediaApp>

    suspend fun getSettingDefaultApp(): MediaApp?
}

/*
 * Gets media apps from ControllerMediaManager and finds the one whose package matches the value
 * stored in SharePref. getAppMusic runs the lookup on the IO dispatcher, and getSettingDefaultApp
 * reuses it and scans the result.
 */
package com.torvozo.bassbooster.ui.music.repository

import android.content.Context
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.ControllerMediaManager
import com.torvozo.bassbooster.media_controller_v2.MediaApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppAudioRepository (
    private val context: Context,
    val sharePref: SharePref,
    val controllerMediaManager: ControllerMediaManager
) : AppAudioDataSource {

    override suspend fun getAppMusic() = withContext(Dispatchers.IO) {
        controllerMediaManager.getMediaApps(context)
    }

    // Returns the media app whose package matches the one saved in preferences
    override suspend fun getSettingDefaultApp(): MediaApp? {
        val listApp = getAppMusic()
        // The first match wins; an empty list or no matching package gives null.
        listApp.forEach { mediaApp ->
            if (mediaApp.mPackageName == sharePref.audioPlaying) {
                return mediaApp
            }
        }
        return null
    }


}

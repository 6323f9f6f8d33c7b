package com.torvozo.bassbooster.ui.file.repository

import android.support.v4.media.MediaMetadataCompat
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.ControllerMediaManager

/**
 * Source of the media the main screen's controller bar shows.
 */
interface AudioDataSource {

    /** Keeps the music app the user chose (SharePref.audioPlaying). */
    val sharePref: SharePref

    /** Holds the controller of the playing session. */
    val controllerMediaManager: ControllerMediaManager

    /**
     * What the bar has to show: the title the controller's session plays, else the package of the
     * chosen music app (the bar then offers to open it); null when there is neither.
     */
    fun getCurrentMedia(): String? =
        controllerMediaManager.mediaController?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            ?: sharePref.audioPlaying
}

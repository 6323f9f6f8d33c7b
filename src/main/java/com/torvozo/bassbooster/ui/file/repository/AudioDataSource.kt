package com.torvozo.bassbooster.ui.file.repository

import com.wz.domain.models.Audio

/**
 * Source of the audio the main screen reads.
 */
interface AudioDataSource {

    /**
     * The audio playing now, or null when the source knows of none (the default).
     */
    fun getCurrentMedia(): Audio? = null
}

package com.wz.data.helpers.delete_audio

import com.wz.domain.models.Audio

interface DeleteAudioHelper {

    /**
     * True when the audio was removed.
     */
    suspend fun delete(audio: Audio): Boolean
}

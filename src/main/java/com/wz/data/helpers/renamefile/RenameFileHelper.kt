package com.wz.data.helpers.renamefile

import com.wz.domain.models.Audio

interface RenameFileHelper {

    /**
     * Gives the audio the new display name (extension included). True when the store took it.
     */
    suspend fun rename(audio: Audio, displayName: String): Boolean
}

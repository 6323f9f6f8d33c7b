/*
 * Contract for reading audio entries that match an SqlArg, either all of them or a single one.
 */
package com.wz.data.helpers.fetchaudio

import com.wz.domain.models.Audio

interface FetchAudioHelper {

    suspend fun fetchAudios(sqlArg: SqlArg): ArrayList<Audio>

    suspend fun getAudio(sqlArg: SqlArg): Audio
}

package com.wz.domain.repositories

import com.wz.domain.models.Audio
import com.wz.domain.models.AudioSortType
import java.io.FileNotFoundException

/**
 * Failures come back inside Result. renameAudio also declares FileNotFoundException, so Java
 * callers must handle it. A null audioSource means every folder.
 */
interface AudioRepository {
    suspend fun getAudios(audioSource: String?, audioSortType: AudioSortType): Result<List<Audio>>
    suspend fun updateAudio(audio: Audio): Result<Unit>
    @Throws(FileNotFoundException::class)
    suspend fun renameAudio(audio: Audio, displayName: String): Result<Unit>
    suspend fun moveAudio(
        sourcePath: String, destinationPath: String
    ): Result<Unit>
    suspend fun searchAudios(query: String, audioSource: String?, audioSortType: AudioSortType): Result<List<Audio>>
    fun removeAudio(audio: Audio)
}

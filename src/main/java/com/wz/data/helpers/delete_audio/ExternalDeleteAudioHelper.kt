/*
 * Deletes the audio's content URI through the content resolver on the IO dispatcher, and returns
 * true only if at least one row was removed.
 */
package com.wz.data.helpers.delete_audio

import android.content.Context
import com.wz.domain.models.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExternalDeleteAudioHelper(private val context: Context) : DeleteAudioHelper {

    override suspend fun delete(audio: Audio): Boolean {
        return withContext(Dispatchers.IO) {
            context.contentResolver.delete(audio.uri, null, null) > 0
        }
    }
}

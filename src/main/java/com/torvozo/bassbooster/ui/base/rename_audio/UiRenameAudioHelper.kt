/*
 * Renames one audio in a caller's scope, keeping its extension, and reports through uiState. On
 * success it posts a copy of the audio with the new name and path and sends StorageMediaChanged. A
 * rename refused for lack of write access is kept in pendingRename.
 */
package com.torvozo.bassbooster.ui.base.rename_audio

import android.app.RecoverableSecurityException
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvozo.bassbooster.ui.event.StorageMediaChanged
import com.wz.domain.models.Audio
import com.wz.domain.repositories.AudioRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UiRenameAudioHelper(private val audioRepository: AudioRepository) {

    private val state = MutableLiveData<AudioActionState>()
    val uiState: LiveData<AudioActionState> = state

    /**
     * The rename that waits for the user's write grant, retried by renameSelectedAudio.
     */
    var pendingRename: Pair<Audio, String>? = null

    /**
     * newName comes without extension; the audio keeps its own.
     */
    fun renameAudio(scope: CoroutineScope, audio: Audio, newName: String) {
        scope.launch {
            state.value = LoadingActionState
            val extension = File(audio.displayName).extension
            // song.mp3 with newName live gives live.mp3; a file with no extension, such as song,
            // gives live.
            val displayName = if (extension.isEmpty()) newName else "$newName.$extension"
            val exception = audioRepository.renameAudio(audio, displayName).exceptionOrNull()
            if (exception == null) {
                // The new path is the old parent directory plus the new name: /a/song.mp3 becomes
                // /a/live.mp3.
                val path = File(File(audio.path).parentFile, displayName).path
                state.value = SuccessActionState(audio.copy(displayName = displayName, path = path))
                EventBus.getDefault().post(StorageMediaChanged())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exception is RecoverableSecurityException) {
                    // newName is stored without its extension, so a retry works out the extension
                    // again.
                    pendingRename = Pair(audio, newName)
                }
                // A Throwable that is not an Exception is reported as null.
                state.value = ErrorActionState(exception as? Exception)
            }
        }
    }
}

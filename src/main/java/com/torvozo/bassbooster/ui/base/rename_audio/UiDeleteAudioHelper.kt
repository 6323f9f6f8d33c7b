/*
 * Deletes one audio in a caller's coroutine scope and reports progress through uiState. A
 * successful delete is announced with StorageMediaChanged. A delete refused for lack of write
 * access keeps its audio in pendingAudio.
 */
package com.torvozo.bassbooster.ui.base.rename_audio

import android.app.RecoverableSecurityException
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvozo.bassbooster.ui.event.StorageMediaChanged
import com.wz.domain.models.Audio
import com.wz.domain.repositories.AudioRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UiDeleteAudioHelper(private val audioRepository: AudioRepository) {

    private val state = MutableLiveData<AudioActionState>()
    val uiState: LiveData<AudioActionState> = state

    /**
     * The audio whose delete waits for the user's write grant.
     */
    var pendingAudio: Audio? = null

    fun delete(scope: CoroutineScope, audio: Audio) {
        // state.value must be set on the main thread, so scope must dispatch there, as
        // viewModelScope does. Only the repository call moves to IO.
        scope.launch {
            state.value = LoadingActionState
            try {
                withContext(Dispatchers.IO) { audioRepository.removeAudio(audio) }
                state.value = SuccessActionState(audio)
                EventBus.getDefault().post(StorageMediaChanged())
            } catch (e: Exception) {
                // RecoverableSecurityException exists from API 29, hence the version check. The
                // error state is still posted in this case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                    pendingAudio = audio
                }
                state.value = ErrorActionState(e)
            }
        }
    }
}

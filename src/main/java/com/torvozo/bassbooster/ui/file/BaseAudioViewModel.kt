/*
 * Keeps the audio list state for a screen. fetchAudios loads every audio and searchAudio loads
 * matches for a normalized query, both filtered by getSourceFilter and ordered by sortType. Each
 * call cancels whichever load is running, so only the latest request writes to the one shared
 * loadingState. That state is posted to loadingStateLiveData before and after the repository call.
 * Rename and delete go through helper objects whose state is exposed as renameState and
 * deleteState.
 */
package com.torvozo.bassbooster.ui.file

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvozo.bassbooster.common.extension.normalizeQuery
import com.torvozo.bassbooster.ui.base.rename_audio.UiDeleteAudioHelper
import com.torvozo.bassbooster.ui.base.rename_audio.UiRenameAudioHelper
import com.wz.domain.models.Audio
import com.wz.domain.models.AudioSortType
import com.wz.domain.repositories.AudioRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseAudioViewModel(
    protected val audioRepository: AudioRepository,
    protected val renameAudioHelper: UiRenameAudioHelper,
    val deleteAudioHelper: UiDeleteAudioHelper
) : ViewModel() {
    protected var fetchJob: Job? = null
    protected var searchJob: Job? = null
    /**
     * The same mutable instance is reused and posted for every update, so observers must read its
     * fields on each emission and cannot tell updates apart by identity.
     */
    val loadingState = LoadingAudioUiState()
    protected val loadingStateLiveData = MutableLiveData(loadingState)
    open val uiState: LiveData<LoadingAudioUiState> = loadingStateLiveData
    val renameState = renameAudioHelper.uiState
    val deleteState = deleteAudioHelper.uiState
    val searchResult = MutableLiveData<String>()

    /**
     * Read when a fetch or search starts, so a change applies from the next call.
     */
    var sortType: AudioSortType = AudioSortType.DescendingTime

    /**
     * Uses the pending rename once: it is cleared before the rename starts, so a repeated call
     * finds null and does nothing.
     */
    fun renameSelectedAudio() {
        val scope = viewModelScope
        val pending = renameAudioHelper.pendingRename
        if (pending != null) {
            renameAudioHelper.pendingRename = null
            renameAudioHelper.renameAudio(scope, pending.first, pending.second)
        }
    }

    fun fetchAudios() {

        // Cancelling both jobs keeps an older fetch or search from overwriting loadingState after
        // a newer one.
        fetchJob?.cancel()
        searchJob?.cancel()
        fetchJob = viewModelScope.launch {

            loadingState.isLoading = true
            loadingStateLiveData.value = loadingState
            try {
                val audios = audioRepository.getAudios(
                    audioSource = getSourceFilter(),
                    audioSortType = sortType
                )
                // On success exceptionOrNull gives null, which resets error. On failure error
                // holds the exception and the list falls back to empty.
                loadingState.error = audios.exceptionOrNull()
                loadingState.audios = audios.getOrElse { emptyList() }
            } catch (e: IllegalArgumentException) {
                loadingState.audios = emptyList()
            }

            loadingState.isLoading = false
            loadingStateLiveData.value = loadingState
        }
    }

    /**
     * The default is null; subclasses override it to pass a source value into both repository
     * queries.
     */
    open fun getSourceFilter(): String? {
        return null
    }

    fun renameAudio(audio: Audio, newName: String) {
        renameAudioHelper.renameAudio(viewModelScope, audio, newName)
    }

    fun searchAudio(query: String) {
        // The query is normalized once, before the coroutine starts, and only the normalized text
        // reaches the repository.
        val queryNormalize = query.normalizeQuery()
        fetchJob?.cancel()
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            loadingState.isLoading = true
            loadingStateLiveData.value = loadingState
            try {
                val audios = audioRepository.searchAudios(
                    query = queryNormalize,
                    audioSource = getSourceFilter(),
                    audioSortType = sortType
                )
                loadingState.error = audios.exceptionOrNull()
                loadingState.audios = audios.getOrElse { emptyList() }
            } catch (e: IllegalArgumentException) {
                loadingState.audios = emptyList()
            }
            loadingState.isLoading = false
            loadingStateLiveData.value = loadingState
        }
    }
}

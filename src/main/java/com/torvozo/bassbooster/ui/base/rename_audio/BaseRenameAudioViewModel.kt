/*
 * Validates the typed new name and publishes, through uiState, whether it changed and why it is
 * rejected. The audio itself comes lazily from ValueProvider.
 */
package com.torvozo.bassbooster.ui.base.rename_audio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.runtime.factory.ValueProvider
import com.wz.domain.models.Audio
import java.io.File

/**
 * Checks a new name for the audio passed as JSON under ARGUMENT_AUDIO.
 */
abstract class BaseRenameAudioViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {

    val audio: Audio by lazy { ValueProvider(16, this).invoke() as Audio }

    /**
     * Building the first state reads audio, so the lazy value is resolved while the ViewModel is
     * being constructed.
     */
    private val state = MutableLiveData(RenameAudioUiState(audio = audio))
    val uiState: LiveData<RenameAudioUiState> = state

    /**
     * The current name without its extension, the text the dialog starts from.
     */
    val currentName: String
        get() = File(audio.displayName).nameWithoutExtension

    fun onNameChanged(name: String) {
        // Checks run in order and the first hit wins: "   " gives TOO_EMPTY, "a.b" gives
        // BAD_CHARACTER, and 101 plain letters give TOO_LONG.
        val exception = when {
            name.isBlank() -> RenameException.TOO_EMPTY
            name.any { it in BAD_CHARACTERS } -> RenameException.BAD_CHARACTER
            name.length > MAX_LENGTH -> RenameException.TOO_LONG
            else -> null
        }
        // isChanged is set even when there is an error. For song.mp3, typing song gives false.
        state.value = RenameAudioUiState(name != currentName, exception, audio)
    }

    companion object {
        const val ARGUMENT_AUDIO = "com.torvozo.bassbooster.ui.base.rename_audio.ARGUMENT_AUDIO"
        private const val BAD_CHARACTERS = ".<>?/\":|*"
        private const val MAX_LENGTH = 100
    }
}

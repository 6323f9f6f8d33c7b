/*
 * Holds the load state of an audio list. isComplete is true only when no load is running and a
 * list, possibly empty, has arrived; error plays no part in it.
 */
package com.torvozo.bassbooster.ui.file

import com.wz.domain.models.Audio

/**
 * One mutable instance per view model. audios stays null until the first load has finished.
 */
class LoadingAudioUiState {
    var isLoading: Boolean = false
    var audios: List<Audio>? = null
    var error: Throwable? = null

    val isComplete: Boolean
        get() = !isLoading && audios != null
}

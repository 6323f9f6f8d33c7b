package com.torvozo.bassbooster.ui.base.rename_audio

import com.wz.domain.models.Audio

/**
 * isChanged: the typed name differs from the current one; exception: why the typed name is not
 * allowed; audio: the audio being renamed.
 */
data class RenameAudioUiState(
    val isChanged: Boolean = false,
    val exception: RenameException? = null,
    val audio: Audio? = null
)

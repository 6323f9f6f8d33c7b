/*
 * Results the preview screen reacts to. Each error case carries its failure, and a rename success
 * carries the renamed Audio.
 */
package com.torvozo.bassbooster.ui.file

import com.wz.domain.models.Audio

/**
 * Outcome of a rename or delete started from the preview screen.
 */
sealed class PreviewState {
    object DeleteSuccess : PreviewState()
    class RenameSuccess(val newAudio: Audio) : PreviewState()
    class RenameError(val throwable: Throwable) : PreviewState()
    class DeleteError(val throwable: Throwable) : PreviewState()
}

/*
 * Hilt view model for RenameAudioDialog that adds nothing to BaseRenameAudioViewModel; it only
 * passes on the SavedStateHandle holding the dialog's arguments.
 */
package com.torvozo.bassbooster.ui.file.dialog.rename_audio

import androidx.lifecycle.SavedStateHandle
import com.torvozo.bassbooster.ui.base.rename_audio.BaseRenameAudioViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RenameAudioDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseRenameAudioViewModel(savedStateHandle)

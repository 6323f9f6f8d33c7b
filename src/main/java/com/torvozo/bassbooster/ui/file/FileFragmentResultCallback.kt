package com.torvozo.bassbooster.ui.file

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.torvozo.bassbooster.common.extension.openAppSettings
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity

// caseIndex selects the result: 0 read permission, 1 rename access, else delete access
class FileFragmentResultCallback(private val fragment: FileFragment, private val caseIndex: Int) : ActivityResultCallback<Any?> {

    /**
     * For case 0, result is a Boolean permission result. For the other cases it is an ActivityResult,
     * which may be null.
     */
    override fun onActivityResult(result: Any?) {
        when (caseIndex) {
            0 -> {
                // A denied permission sends the user to app settings instead of asking again.
                if (!(result as Boolean)) {
                    fragment.requireContext().openAppSettings()
                } else {
                    FileFragmentClickListener(fragment, 2).onClick(null)

                    with(fragment.viewModel) {
                        // The fetch is skipped only while the first load is still running with no
                        // list, so two loads do not overlap.
                        if (!loadingState.isLoading || loadingState.audios != null) {
                            fetchAudios()
                        }
                    }
                }
            }
            1 -> {
                result as ActivityResult?
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    // The rename is retried only on RESULT_OK. If the user cancels, nothing
                    // happens.
                    fragment.viewModel.renameSelectedAudio()
                }
            }
            else -> {
                result as ActivityResult?
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    fragment.viewModel.run {
                        deleteAudioHelper.run {
                            // Retry the delete that was waiting for the user's consent
                            val audio = pendingAudio
                            if (audio != null) {
                                // pendingAudio is cleared before deleting, so a repeated OK result
                                // cannot delete the same audio twice.
                                pendingAudio = null
                                delete(viewModelScope, audio)
                            }
                        }
                    }
                }
            }
        }
    }
}

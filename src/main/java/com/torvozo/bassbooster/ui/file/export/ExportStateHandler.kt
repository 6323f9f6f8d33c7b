/*
 * Drives the export screen from two state streams: export states switch between the loading
 * indicator and the info panel, and audio action states report how saving went. An
 * InitialFileExportState starts the export through the view model. A SuccessActionState stores the
 * new audio and writes ExportedFileExportState into viewModel.state. An error that cannot be
 * recovered writes ErrorFileExportState there. The handler therefore both renders view model state
 * and sets it.
 */
package com.torvozo.bassbooster.ui.file.export

import android.app.RecoverableSecurityException
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.ui.base.rename_audio.AudioActionState
import com.torvozo.bassbooster.ui.base.rename_audio.ErrorActionState
import com.torvozo.bassbooster.ui.base.rename_audio.LoadingActionState
import com.torvozo.bassbooster.ui.base.rename_audio.SuccessActionState

/**
 * One handler serves two observers. kind 0 casts value to FileExportState and any other kind casts
 * it to AudioActionState, so a mismatched kind throws ClassCastException.
 */
class ExportStateHandler(
    private val activity: ExportingActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                when (value as FileExportState) {
                    is InitialFileExportState -> {
                        activity.binding.pbLoading.show()
                        activity.binding.llInfoContainer.visibility = View.INVISIBLE
                        // The export starts only on the initial state. INVISIBLE keeps the info
                        // container's layout space while it is hidden, and the loader stays up
                        // until an exported state arrives.
                        activity.viewModel.exportToExternal(activity.inputFile)
                    }

                    is ExportingFileState -> {

                    }

                    is ExportedFileExportState -> {
                        activity.binding.pbLoading.visibility = View.INVISIBLE
                        activity.binding.llInfoContainer.show()
                        // On the success path, audio is replaced with newAudio before this state
                        // is set, so the name shown is the saved file's.
                        activity.binding.tvName.text = activity.viewModel.audio.displayName
                    }

                    is ErrorFileExportState -> {
                        Toast.makeText(
                            activity, activity.getString(R.string.an_error_occurred),
                            Toast.LENGTH_SHORT
                        ).show()
                        activity.finish()
                    }
                }
            }

            else -> {
                // Every action state hides the loader first, and only LoadingActionState shows it
                // again, so success and error both end with it hidden.
                activity.binding.pbLoading.hide()
                when (val state = value as AudioActionState) {
                    is LoadingActionState -> {
                        activity.binding.pbLoading.show()
                    }
                    is SuccessActionState -> {
                        Toast.makeText(
                            activity, activity.getString(R.string.save_to_files_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        with(activity.viewModel) {
                            audio = state.newAudio
                            // The order matters: audio is assigned before the state, so the
                            // exported branch reads the new display name rather than the old one.
                            this.state.value = ExportedFileExportState()
                        }
                    }
                    is ErrorActionState -> {
                        // A null exception becomes a plain Exception, which is never a
                        // RecoverableSecurityException, so it falls through to the toast branch.
                        val exception = state.exception ?: Exception()
                        // From Android Q on, this exception carries a system consent intent.
                        // Launching it hands the answer to the activity's intentSenderLauncher, no
                        // error state is set, and the screen stays open.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exception is RecoverableSecurityException) {
                            // Ask the user for write access to the file
                            activity.intentSenderLauncher.launch(
                                IntentSenderRequest.Builder(
                                    exception.userAction.actionIntent.intentSender
                                ).build()
                            )
                        } else {
                            Toast.makeText(
                                activity, activity.getString(R.string.can_not_save_file),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Setting the error state routes through the kind 0 branch, which
                            // toasts again and finishes the activity.
                            activity.viewModel.state.value = ErrorFileExportState()
                        }
                    }
                }
            }
        }
    }
}

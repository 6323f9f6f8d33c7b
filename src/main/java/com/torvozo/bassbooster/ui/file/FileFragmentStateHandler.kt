/*
 * Renders view-model state and item events for the file list screen, choosing one of five branches
 * by a fixed index. The list branch switches between loading, empty and filled layouts and gives
 * the adapter a list that has native ads mixed in. The rename and delete branches react to action
 * states with a progress overlay, toasts, a refetch, or a system consent request whose result
 * returns through the fragment's rename or delete launcher. The last two branches open a
 * more-actions sheet or the preview screen for one audio. Each branch casts its value unchecked,
 * so the index must match the stream it is subscribed to.
 */
package com.torvozo.bassbooster.ui.file

import android.app.RecoverableSecurityException
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ads.NativeAdHelper
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.ui.base.rename_audio.AudioActionState
import com.torvozo.bassbooster.ui.base.rename_audio.ErrorActionState
import com.torvozo.bassbooster.ui.base.rename_audio.LoadingActionState
import com.torvozo.bassbooster.ui.base.rename_audio.SuccessActionState
import com.torvozo.bassbooster.ui.file.dialog.MoreAudioBottomSheetDialog
import com.wz.domain.models.Audio

// caseIndex selects the handler: 0 list state, 1 rename state, 2 delete state, 3 more menu, else preview
class FileFragmentStateHandler(private val fragment: FileFragment, private val caseIndex: Int) : (Any?) -> Unit {

    /**
     * The caseIndex decides what value is cast to: LoadingAudioUiState, AudioActionState or Audio. A
     * value of another type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                value as LoadingAudioUiState
                // The spinner is shown only for a first load: while loading with a list already
                // present, the old list stays visible and is not replaced by the progress bar.
                if (value.isLoading && value.audios == null) {
                    fragment.binding.rvAudio.hide()
                    fragment.binding.layoutHeader.hide()
                    // The ad area is shown only to non-premium users and is not hidden in this
                    // branch, so for premium users it keeps its earlier visibility.
                    if (!fragment.adsPrefs.isPremium()) {
                        fragment.binding.layoutAds.show()
                    }
                    fragment.binding.progressBar.show()
                } else {
                    // A null list after loading is treated like an empty one.
                    val items = value.audios ?: emptyList()
                    if (items.isEmpty()) {
                        fragment.binding.rvAudio.hide()
                        fragment.binding.layoutHeader.hide()
                        if (!fragment.adsPrefs.isPremium()) {
                            fragment.binding.layoutAds.show()
                        }
                        fragment.binding.progressBar.hide()
                    } else {
                        fragment.binding.rvAudio.show()
                        fragment.binding.layoutHeader.show()
                        // With items on screen the ad area is hidden for every user, and any ads
                        // come only from the items inserted into the list.
                        fragment.binding.layoutAds.hide()
                        fragment.binding.progressBar.hide()

                        // The adapter receives the list returned by NativeAdHelper, built from the
                        // audios and the premium flag, not the raw audios.
                        val itemsNative = NativeAdHelper.insertNativeAds(fragment.requireContext(),items,fragment.adsPrefs.isPremium())
                        fragment.audioAdapter.setItems(itemsNative)
                    }
                }
            }
            1 -> {
                value as AudioActionState
                // The overlay is hidden first for every state, so only a LoadingActionState leaves
                // it visible, and a success or error always clears it.
                fragment.binding.layoutLoading.hide()
                when (value) {
                    is LoadingActionState -> fragment.binding.layoutLoading.show()
                    is SuccessActionState -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(
                                R.string.rename_file_success
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The refetch refreshes the list through the list-state branch at index 0.
                        fragment.viewModel.fetchAudios()
                    }
                    is ErrorActionState -> {
                        // A null exception becomes a plain Exception, so it fails the security
                        // check and ends in the error toast.
                        val ex = value.exception ?: Exception()
                        // RecoverableSecurityException exists from API 29 (Q), hence the version
                        // check before the type test.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && ex is RecoverableSecurityException
                        ) {
                            // Ask the user for write access, the result comes back to the rename launcher
                            val intentSender =
                                ex.userAction.actionIntent.intentSender
                            fragment.renameLauncher.launch(
                                IntentSenderRequest.Builder(intentSender)
                                    .build()
                            )
                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(
                                    R.string.rename_file_error
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            2 -> {
                value as AudioActionState
                // The delete flow mirrors rename, but consent goes to the delete launcher, whose
                // callback retries the delete held as pendingAudio in the view model's delete
                // helper.
                fragment.binding.layoutLoading.hide()
                when (value) {
                    is LoadingActionState -> fragment.binding.layoutLoading.show()
                    is SuccessActionState -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(
                                R.string.delete_file_success
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.viewModel.fetchAudios()
                    }
                    is ErrorActionState -> {
                        val ex = value.exception ?: Exception()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && ex is RecoverableSecurityException
                        ) {
                            // Ask the user for write access, the result comes back to the delete launcher
                            val intentSender =
                                ex.userAction.actionIntent.intentSender
                            fragment.deleteLauncher.launch(
                                IntentSenderRequest.Builder(intentSender)
                                    .build()
                            )
                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(
                                    R.string.delete_file_error
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            3 -> {
                value as Audio
                // The audio is passed as JSON; the second argument is false here, while the
                // preview screen passes true to the same sheet.
                MoreAudioBottomSheetDialog.newInstance(value.toJson(), false)
                    .showDialog(fragment.childFragmentManager, "MoreAudioBottomSheetDialog")
            }
            else -> {
                value as Audio
                // The preview screen receives the audio as JSON under the "audio_file" extra, so
                // PreviewAudioActivity must read that same key.
                fragment.launchActivity(
                    Intent(
                        fragment.requireContext(),
                        PreviewAudioActivity::class.java
                    ).apply {
                        putExtra(
                            "audio_file",
                            value.toJson()
                        )
                    }
                )
            }
        }
    }
}

/*
 * Acts as one function-typed observer whose mode picks how the value is handled. Mode 0 takes a
 * LoadingAudioUiState and shows exactly one of the loading, empty or list views. Mode 1 takes a
 * String and sets it as the adapter's query. Any other mode takes an Audio and opens a preview
 * sheet for it. Each branch casts without a check, so callers must pair each mode with the
 * matching value type.
 */
package com.torvozo.bassbooster.ui.file.selectaudio

import android.view.View
import androidx.core.os.bundleOf
import com.torvozo.bassbooster.ads.NativeAdHelper
import com.torvozo.bassbooster.common.extension.visible
import com.torvozo.bassbooster.ui.file.BottomSheetAudioPreview
import com.torvozo.bassbooster.ui.file.LoadingAudioUiState
import com.wz.domain.models.Audio

class SelectAudioObserver(private val activity: SelectAudioActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val state = it as LoadingAudioUiState
                activity.binding.rvAudio.visibility = View.INVISIBLE
                activity.binding.layoutLoading.visibility = View.INVISIBLE
                // All three views are hidden first, so each branch only has to show the one it
                // wants.
                activity.binding.layoutEmpty.visibility = View.INVISIBLE

                when {
                    // Only a load with no list yet shows layoutLoading. A reload over an existing
                    // list keeps showing that list.
                    state.isLoading && state.audios == null -> {
                        activity.binding.layoutLoading.visible()
                    }

                    else -> {
                        // A null list after loading is treated as empty, so layoutEmpty is shown.
                        val audios = state.audios ?: emptyList()

                        if (audios.isEmpty()) {
                            activity.binding.layoutEmpty.visible()
                        } else {
                            activity.binding.rvAudio.visible()

                            // The adapter gets the audios with native ads mixed in by
                            // NativeAdHelper, which is given the disabled flag from sharePref.
                            activity.audioAdapter.setItems(
                                NativeAdHelper.insertNativeAds(
                                    activity,
                                    audios,
                                    activity.sharePref.getFlagDisabled()
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                val text = it as String

                activity.audioAdapter.query = text
            }
            else -> {
                val audio = it as Audio

                val args = audio.toJson()

                BottomSheetAudioPreview().apply {
                    arguments = bundleOf("arg_audio" to args)
                }.show(activity.supportFragmentManager, "BottomSheetAudioPreview")
            }
        }
    }
}

/*
 * Handles the preview screen's buttons by a fixed index: toggling playback, leaving the screen,
 * opening the more-actions sheet, sharing the file, and jumping 3 seconds forward or back. The
 * playback branches work through the activity's mediaPreviewManager, whose player may be null. The
 * seek branches keep the seek bar, the player position and the time label in step. The position
 * variable is used only by the two seek branches.
 */
package com.torvozo.bassbooster.ui.file

import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.formatTime
import com.torvozo.bassbooster.ui.file.dialog.MoreAudioBottomSheetDialog
import java.io.File

// caseIndex selects the click: 0 play/pause, 1 back, 2 more menu, 3 share, 4 forward, else rewind
class PreviewAudioClickListener(private val activity: PreviewAudioActivity, private val caseIndex: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        var position = 0L
        when (caseIndex) {
            0 -> {
                with(activity) {
                    with(mediaPreviewManager) {
                        // A null player counts as not playing, so it goes to the play branch,
                        // where the safe call then does nothing.
                        if (player?.isPlaying == true) {
                            player?.run {
                                if (isPlaying) {
                                    playWhenReady = false
                                }
                            }
                        } else {
                            Log.d("log_audio", "play exoPlayer: ${player}")
                            player?.run {
                                if (!isPlaying) {
                                    // Restart from the beginning after playback has ended
                                    if (ended) {
                                        ended = false
                                        seek(0)
                                    }
                                    // Playback starts or resumes through playWhenReady, and
                                    // pausing above only clears that flag, so the player keeps its
                                    // position.
                                    playWhenReady = true
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                with(activity) {
                    onActivityBackPressed()
                }
            }
            2 -> {
                // The second argument is true here and false in the file list's more-menu branch.
                MoreAudioBottomSheetDialog.newInstance(activity.audio.toJson(), true)
                    .showDialog(activity.supportFragmentManager, "MoreAudioBottomSheetDialog")
            }

            3 -> {
                // Sharing uses a FileProvider content URI with the authority packageName +
                // ".fileprovider". That authority must match a provider declared for the app, or
                // getUriForFile throws and the catch below only logs the error.
                val file = File(activity.audio.path)
                try {
                    val uri = FileProvider.getUriForFile(
                        activity, activity.packageName + ".fileprovider", file
                    )
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    val mimeType =
                        MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    val singleton = MimeTypeMap.getSingleton()
                    val type =
                        singleton.getMimeTypeFromExtension(mimeType)
                    if (type != null) {
                        intent.type = type
                    } else {
                        intent.type = "*/*"
                    }
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getString(R.string.share_via)
                        )
                    )
                } catch (e: Exception) {
                    Log.d("errrrrrrr", "createShareMoreIntent: ${e.message}")
                    e.printStackTrace()
                }
            }
            4 -> {
                with(activity) {
                    // Example: at 10,000 ms the target is 13,000 ms, and with a 12,000 ms duration
                    // it is clamped to 12,000. A null player counts as 0 and gives 3,000.
                    position = (mediaPreviewManager.player?.currentPosition
                        ?: 0) + 3000L
                    if (position >= mediaPreviewManager.duration) {
                        position = mediaPreviewManager.duration
                    }
                    // The seek bar, the player and the label all take this same millisecond value.
                    binding.seekBar.progress = position.toInt()
                    mediaPreviewManager.seek(position)
                    binding.tvCurrentTime.text = position.toInt().formatTime()
                }
            }
            else -> {
                with(activity) {
                    position = (mediaPreviewManager.player?.currentPosition
                        ?: 0) - 3000L
                    // Example: at 2,000 ms the target would be -1,000 and is clamped to 0; at
                    // 5,000 ms it becomes 2,000.
                    if (position <= 0) {
                        position = 0L
                    }
                    binding.seekBar.progress = position.toInt()
                    mediaPreviewManager.seek(position)
                    binding.tvCurrentTime.text = position.toInt().formatTime()
                }
            }
        }
    }
}

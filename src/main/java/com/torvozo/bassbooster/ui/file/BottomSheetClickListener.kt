/*
 * Reacts to a click on the audio preview bottom sheet, using the action code given at construction
 * to pick one of two behaviours. Action 0 toggles play and pause on the sheet's player, keeping
 * the play button state and the scheduled handler runnable in step with playback. Any other code
 * bumps the "count_import_file" preference counter, which stops at 2, and then opens
 * ModifyActivity for the sheet's audio.
 */
package com.torvozo.bassbooster.ui.file

import android.content.Intent
import android.view.View
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity
import com.torvozo.bassbooster.base.BaseActivity

class BottomSheetClickListener(
    private val preview: BottomSheetAudioPreview,
    private val action: Int
) : View.OnClickListener {

    /**
     * The view argument is ignored; the behaviour comes only from the action code.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val myPlayer = preview.myPlayer
                val runnable = myPlayer.runnable
                val handler = myPlayer.handler

                try {
                    // Nothing happens until the player reports it is prepared, or while
                    // mediaPlayer is null.
                    if (myPlayer.isPrepared) {
                        val mediaPlayer = myPlayer.mediaPlayer
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying) {
                                mediaPlayer.pause()
                                myPlayer.listener?.clearPlayButtonSelected()
                                // Removing the runnable while paused keeps it from running. On
                                // resume, posting it with a 0 ms delay queues it to run straight
                                // away.
                                handler?.removeCallbacks(runnable)
                            } else {
                                mediaPlayer.start()
                                myPlayer.listener?.setPlayButtonSelected()
                                handler?.postDelayed(runnable, 0L)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Whatever failed, any queued runnable is removed so it does not run after the
                    // player failed.
                    handler?.removeCallbacks(runnable)
                    ex.printStackTrace()
                }
            }

            else -> {
                // The counter only goes up while below 2. A stored 0 becomes 1 and 1 becomes 2,
                // and after that it stays at 2.
                if (preview.sharePref.sharedPreferences.getInt("count_import_file", 0) < 2) {
                    preview.sharePref.editor.putInt(
                        "count_import_file",
                        preview.sharePref.sharedPreferences.getInt("count_import_file", 0) + 1
                    ).apply()
                }

                val intent = Intent(preview.requireContext(), ModifyActivity::class.java)
                // The audio travels as JSON under "arg_audio", so ModifyActivity has to rebuild it
                // from that string.
                intent.putExtra("arg_audio", preview.audio.toJson())
                (preview.requireActivity() as BaseActivity<*>).navigateTo(intent)
            }
        }
    }
}

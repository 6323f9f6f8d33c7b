/*
 * Handles a button in the delete-audio dialog. Type 0 hands the dialog's audio to its listener and
 * then dismisses; any other type only dismisses.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.view.View

class DeleteAudioClickListener(
    val dialog: DeleteAudioDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // With a null listener, nothing is deleted, but the dialog still closes.
                dialog.listener?.onDeleteAudio(dialog.audio)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}

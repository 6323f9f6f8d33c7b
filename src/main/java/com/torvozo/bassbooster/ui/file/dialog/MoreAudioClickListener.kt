/*
 * Runs the action for one row of MoreAudioBottomSheetDialog. Type 0 shares, 1 deletes and anything
 * else renames; each passes the dialog's audio to the matching listener and then dismisses.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.view.View

class MoreAudioClickListener(
    val dialog: MoreAudioBottomSheetDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                dialog.shareListener?.shareAudio(dialog.audio)
                dialog.dismiss()
            }

            1 -> {
                dialog.deleteListener?.deleteAudio(dialog.audio)
                dialog.dismiss()
            }

            else -> {
                dialog.renameListener?.renameAudio(dialog.audio)
                dialog.dismiss()
            }
        }
    }
}

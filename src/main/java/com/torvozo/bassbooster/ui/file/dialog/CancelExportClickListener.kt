/*
 * Handles a button in the cancel-export dialog. Type 0 dismisses the dialog and then tells the
 * host activity to cancel the export; any other type only dismisses.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.view.View

class CancelExportClickListener(
    val dialog: CancelExportDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                val frag = dialog.activity
                // If the activity does not implement the listener, nothing is notified.
                if (frag is CancelExportDialog.CancelExportDialogListener) frag.onCancelExport()
            }
            else -> dialog.dismiss()
        }
    }
}

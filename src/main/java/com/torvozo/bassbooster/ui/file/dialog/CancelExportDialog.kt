/*
 * Two-button dialog shown during an export. Both buttons are handed to CancelExportClickListener
 * with this dialog; only the number passed with each differs, 0 for firstText and 1 for
 * secondText. A host implementing CancelExportDialogListener provides onCancelExport.
 */
package com.torvozo.bassbooster.ui.file.dialog

import com.torvozo.bassbooster.databinding.DialogCancelExportBinding
import com.tormero.core.CoreDialogFragment

/**
 * Asks whether the running export should stop; the host activity hears onCancelExport.
 */
class CancelExportDialog : CoreDialogFragment<DialogCancelExportBinding>() {

    override fun createBinding(): DialogCancelExportBinding {
        return DialogCancelExportBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.firstText.setOnClickListener(CancelExportClickListener(this, 0))
        binding.secondText.setOnClickListener(CancelExportClickListener(this, 1))
    }

    /**
     * Implemented by the host activity that owns the running export.
     */
    interface CancelExportDialogListener {
        fun onCancelExport()
    }
}

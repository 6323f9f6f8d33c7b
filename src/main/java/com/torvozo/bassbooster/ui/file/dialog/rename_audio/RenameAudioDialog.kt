/*
 * Rename dialog. newInstance puts the audio JSON in the arguments, under the key
 * BaseRenameAudioViewModel defines; the dialog's view models receive these arguments through their
 * SavedStateHandle. Text edits are reported to the view model as they happen, and its uiState is
 * rendered through FunctionDispatcher. Rename hands the audio and the typed name to the listener
 * found on attach, then closes.
 */
package com.torvozo.bassbooster.ui.file.dialog.rename_audio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.callbacks.FunctionDispatcher
import com.torvozo.bassbooster.databinding.DialogRenameAudioBinding
import com.torvozo.bassbooster.ui.base.rename_audio.BaseRenameAudioViewModel
import com.wz.domain.models.Audio
import com.tormero.core.CoreDialogFragment

/**
 * Asks for a new name (without extension) for the audio passed as JSON under ARGUMENT_AUDIO.
 */
class RenameAudioDialog : CoreDialogFragment<DialogRenameAudioBinding>() {

    /**
     * Scoped to this dialog, so it survives rotation but not dismissal.
     */
    val viewModel: RenameAudioDialogViewModel by viewModels()

    var listener: RenameAudioDialogListener? = null

    companion object {
        fun newInstance(audioJson: String): RenameAudioDialog {
            return RenameAudioDialog().apply {
                arguments = bundleOf(BaseRenameAudioViewModel.ARGUMENT_AUDIO to audioJson)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment that implements the interface is chosen over the activity; if neither
        // does, listener stays null.
        if (parent is RenameAudioDialogListener) {
            listener = parent
        } else if (context is RenameAudioDialogListener) {
            listener = context
        }
    }

    override fun createBinding(): DialogRenameAudioBinding {
        return DialogRenameAudioBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Only the first creation fills the field. After recreation, the EditText restores the
        // user's text itself, and this check keeps it from being overwritten.
        if (savedInstanceState == null) {
            binding.edtName.setText(viewModel.currentName)
        }
    }

    override fun onSetup() {
        // Observed through viewLifecycleOwner, so updates stop when the dialog's view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { FunctionDispatcher(11, this).invoke(it) }
    }

    override fun initListener() {
        // A null Editable is reported as an empty name.
        binding.edtName.doAfterTextChanged { viewModel.onNameChanged(it?.toString() ?: "") }
        binding.btnRename.setOnClickListener {
            // The name is read from the field as typed, not from the view model. With no listener
            // the rename is dropped, but the dialog still closes.
            listener?.onRenameConfirmed(viewModel.audio, binding.edtName.text.toString())
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    interface RenameAudioDialogListener {
        fun onRenameConfirmed(audio: Audio, newName: String)
    }
}

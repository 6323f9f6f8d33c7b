/*
 * Confirmation dialog for deleting one audio. When its view is ready, it decodes the audio from
 * its arguments and shows the display name. Both buttons go through DeleteAudioClickListener, and
 * listener holds whichever parent implements DeleteAudioDialogListener.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.torvozo.bassbooster.databinding.DialogDeleteAudioBinding
import com.torvozo.bassbooster.ui.base.rename_audio.BaseRenameAudioViewModel
import com.wz.domain.models.Audio
import com.tormero.core.CoreDialogFragment

/**
 * Asks before deleting the audio passed as JSON under ARGUMENT_AUDIO.
 */
class DeleteAudioDialog : CoreDialogFragment<DialogDeleteAudioBinding>() {

    lateinit var audio: Audio

    var listener: DeleteAudioDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface is chosen over the host activity; if
        // neither does, listener stays null.
        val parent = parentFragment
        if (parent is DeleteAudioDialogListener) {
            listener = parent
        } else if (context is DeleteAudioDialogListener) {
            listener = context
        }
    }

    override fun createBinding(): DialogDeleteAudioBinding {
        return DialogDeleteAudioBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The argument is required: requireArguments throws when no arguments were set, and !!
        // throws when ARGUMENT_AUDIO is missing. audio is lateinit, so it can be used only after
        // this has run.
        audio = Audio.fromJson(requireArguments().getString(BaseRenameAudioViewModel.ARGUMENT_AUDIO)!!)
        binding.tvName.text = audio.displayName
    }

    override fun initListener() {
        // Both buttons share one listener class with this dialog; only the number passed differs.
        binding.btnDelete.setOnClickListener(DeleteAudioClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DeleteAudioClickListener(this, 1))
    }

    interface DeleteAudioDialogListener {
        fun onDeleteAudio(audio: Audio)
    }
}

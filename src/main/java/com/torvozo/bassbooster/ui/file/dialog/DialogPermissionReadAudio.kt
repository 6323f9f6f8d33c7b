/*
 * Bottom sheet that shows two texts passed in through newInstance and hides the third. Its action
 * button is wired to ClickHandler together with this sheet. When the sheet attaches, the parent
 * fragment or activity implementing DialogPermissionReadAudioListener is kept in listener, which
 * declares onOpenSettings.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.common.extension.gone
import com.torvozo.bassbooster.databinding.DialogPermisionBinding
import com.tormero.core.CoreBottomSheetDialog

/**
 * Explains why reading audio needs a permission; its button asks the host to request it.
 */
class DialogPermissionReadAudio : CoreBottomSheetDialog<DialogPermisionBinding>() {

    var listener: DialogPermissionReadAudioListener? = null

    companion object {
        /**
         * Passing the texts as arguments lets them survive the fragment being recreated. A sheet
         * built with the bare constructor has no arguments, and requireArguments in onViewReady
         * then throws.
         */
        fun newInstance(info: String, deniedMessage: String): DialogPermissionReadAudio {
            return DialogPermissionReadAudio().apply {
                arguments = bundleOf("arg_info" to info, "arg_denied_message" to deniedMessage)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the host activity.
        val parent = parentFragment
        if (parent is DialogPermissionReadAudioListener) {
            listener = parent
        } else if (context is DialogPermissionReadAudioListener) {
            listener = context
        }
    }

    override fun createBinding(): DialogPermisionBinding {
        return DialogPermisionBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The keys must match those in newInstance; getString returns null for an absent key,
        // which leaves the text empty instead of failing.
        binding.firstText.text = requireArguments().getString("arg_info")
        binding.secondText.text = requireArguments().getString("arg_denied_message")
        // Nothing fills the third text, so it is hidden rather than left showing its layout
        // default.
        binding.thirdText.gone()
    }

    override fun initListener() {
        binding.actionButton.setOnClickListener(ClickHandler(13, this))
    }

    interface DialogPermissionReadAudioListener {
        fun onOpenSettings()
    }
}

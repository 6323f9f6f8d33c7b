/*
 * Bottom sheet that shows an icon and up to three text lines taken from its arguments, with the
 * action button passed to ClickHandler under code 7. newInstance writes the arguments, onViewReady
 * reads them into the public fields and onto the views, and onDismiss uses the stored
 * notificationCode to decide whether to notify the listener. onAttach resolves the listener from
 * the parent fragment, falling back to the host context.
 */
package com.torvozo.bassbooster.common.dialog

import android.content.DialogInterface
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.gone
import com.torvozo.bassbooster.common.extension.visible
import com.torvozo.bassbooster.databinding.DialogPermisionBinding
import com.tormero.core.CoreBottomSheetDialog

class CommonDialogPermission : CoreBottomSheetDialog<DialogPermisionBinding>() {

    var listener: CommonDialogListener? = null
    var icon = 0
    var description = ""
    var descriptionStep = ""
    var descriptionStep1 = ""
    var notificationCode = 0

    companion object {
        fun newInstance(
            @DrawableRes imgResId: Int,
            id: Int,
            content: String,
            button: String
        ): CommonDialogPermission {
            val dialog = CommonDialogPermission()
            // The button text is stored under arg_des_step and shown as the second line;
            // arg_des_step_1 is never written here, so dialogs built this way hide the third line.
            dialog.arguments = bundleOf(
                "arg_icon" to imgResId,
                "arg_des" to content,
                "arg_des_step" to button,
                "arg_notification" to id
            )
            return dialog
        }
    }

    override val isVolumeWarning: Boolean
        get() = true

    override fun initListener() {
        // Code 111 confirms the request and 999 opens the system settings, through the listener.
        binding.actionButton.setOnClickListener(ClickHandler(7, this))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as CommonDialogListener
        } catch (e: Exception) {
            try {
                listener = context as CommonDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only code 999 forwards the dismissal; for example, a dialog created with id 111 closes
        // without calling the listener.
        if (notificationCode == 999) {
            listener?.onDismiss()
        }

    }

    override fun createBinding() = DialogPermisionBinding.inflate(layoutInflater)

    interface CommonDialogListener {
        fun onConfirm()
        fun onCancel()
        fun onDismiss()
    }




    override fun onViewReady(view: View, savedState: Bundle?) {
        isCancelable = true
        // Each field falls back when the bundle or key is absent: the warning icon, an empty
        // string, or code 0.
        icon = arguments?.getInt("arg_icon", R.drawable.ic_volum_warning)
            ?: R.drawable.ic_volum_warning
        description = arguments?.getString("arg_des", "") ?: ""
        descriptionStep = arguments?.getString("arg_des_step", "") ?: ""
        descriptionStep1 = arguments?.getString("arg_des_step_1", "") ?: ""
        notificationCode = arguments?.getInt("arg_notification", 0) ?: 0

        binding.imageView.setImageResource(icon)
        binding.firstText.text = description
        binding.secondText.text = descriptionStep
        // An empty third line is removed with gone so it takes no space; otherwise it is made
        // visible again before its text is set.
        if (descriptionStep1 == "") {
            binding.thirdText.gone()
        } else {
            binding.thirdText.visible()
            binding.thirdText.text = descriptionStep1
        }

    }
}

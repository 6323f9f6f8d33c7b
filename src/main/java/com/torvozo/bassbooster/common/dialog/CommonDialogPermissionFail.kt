/*
 * Bottom sheet reporting a failed permission request: it shows an icon and three text lines from
 * its arguments, and its button closes the sheet and asks the listener to retry. newInstance fixes
 * the icon and maps title, content and button to the three lines. onViewReady copies them into the
 * fields and views, and onAttach finds a FailDialogListener on the parent fragment or else on the
 * host context.
 */
package com.torvozo.bassbooster.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.visible
import com.torvozo.bassbooster.databinding.DialogPermisionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonDialogPermissionFail : Hilt_CommonDialogPermissionFail<DialogPermisionBinding>() {

    var listener: FailDialogListener? = null
    var icon = 0
    var description = ""
    var descriptionStep = ""
    var descriptionStep1 = ""

    companion object {
        fun newInstance(
            title: String,
            content: String,
            button: String
        ): CommonDialogPermissionFail {
            val dialog = CommonDialogPermissionFail()
            dialog.arguments = bundleOf(
                "arg_icon" to R.drawable.ic_volum_warning_1,
                "arg_des" to title,
                "arg_des_step" to content,
                "arg_des_step_1" to button

            )
            return dialog
        }
    }

    override fun initListener() {
        // dismiss runs before onRetry, so a listener that starts the request again does so while
        // this sheet is already closing.
        binding.actionButton.setOnClickListener {
            dismiss()
            listener?.onRetry()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as FailDialogListener
        } catch (e: Exception) {
            try {
                listener = context as FailDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun createBinding() = DialogPermisionBinding.inflate(layoutInflater)

    interface FailDialogListener {
        fun onRetry()
    }

    override val isVolumeWarning: Boolean
        get() = true


    override fun onViewReady(view: View, savedState: Bundle?) {
        isCancelable = true
        // This fallback icon differs from the one newInstance stores, so it only shows when the
        // sheet is created without that argument.
        icon =
            arguments?.getInt("arg_icon", R.drawable.ic_volum_warning) ?: R.drawable.ic_volum_warning
        description = arguments?.getString("arg_des", "") ?: ""
        descriptionStep = arguments?.getString("arg_des_step", "") ?: ""
        descriptionStep1 = arguments?.getString("arg_des_step_1", "") ?: ""

        binding.imageView.setImageResource(icon)
        binding.firstText.text = description
        binding.secondText.text = descriptionStep
        // The third line is always shown, even when its text is empty.
        binding.thirdText.visible()
        binding.thirdText.text = descriptionStep1

    }
}

/*
 * Bottom sheet with a permission image and three text lines built from string resources. Its
 * button is passed to ClickHandler with code 9. Every dismissal reports onSettingsClosed to a
 * SettingPermissionDialogListener, found on the parent fragment or else on the host context.
 */
package com.torvozo.bassbooster.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import app.seekbar.circle.ClickHandler
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.visible
import com.torvozo.bassbooster.databinding.DialogPermisionBinding
import com.tormero.core.CoreBottomSheetDialog

class DialogPermissionAudio : CoreBottomSheetDialog<DialogPermisionBinding>() {

    var listener: SettingPermissionDialogListener? = null

    interface SettingPermissionDialogListener {
        /**
         * Both callbacks have empty defaults, so a host overrides only the ones it needs.
         */
        fun onSettingsClosed() {}
        fun onGranted() {}
    }


    override val isVolumeWarning: Boolean
        get() = true

    override fun initListener() {
        // The button dismisses, then asks the host to request the permission.
        binding.actionButton.setOnClickListener(ClickHandler(9, this))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as SettingPermissionDialogListener
        } catch (e: Exception) {
            try {
                listener = context as SettingPermissionDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the base dismissal runs; a null listener makes this a no-op.
        listener?.onSettingsClosed()
        super.onDismiss(dialog)


    }

    override fun createBinding() = DialogPermisionBinding.inflate(layoutInflater)


    override fun onViewReady(view: View, savedState: Bundle?) {
        Glide.with(this).load(R.drawable.img_permission)
            .into(binding.imageView)
        binding.firstText.text = getString(R.string.your_permission_2)
        // step_1 is formatted with the app_settings string, then parsed as HTML so its markup
        // renders as styled text.
        binding.secondText.text = Html.fromHtml(
            getString(R.string.step_1, getString(R.string.app_settings)),
            Html.FROM_HTML_MODE_LEGACY
        )
        binding.thirdText.visible()
        binding.thirdText.text = (getString(R.string.step_3))
    }

    companion object {

    }

}

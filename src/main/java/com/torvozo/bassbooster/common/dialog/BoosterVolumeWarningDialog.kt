/*
 * Shows a dialog built from the avertissement layout whose single action button passes its click
 * to ClickHandler with code 6. On attach it looks up a BoosterVolumeWarningDialogListener, first
 * on the parent fragment and then on the host context. On view setup it clears the tint of the
 * view's parent container. The listener interface declares no methods, and Hilt injects sharePref
 * before the dialog uses it.
 */
package com.torvozo.bassbooster.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.databinding.DialogAvertissementBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BoosterVolumeWarningDialog :
    Hilt_BoosterVolumeWarningDialog<DialogAvertissementBinding>() {

    private var listener: BoosterVolumeWarningDialogListener? = null

    @Inject
    lateinit var sharePref: SharePref

    interface BoosterVolumeWarningDialogListener {

    }

    override fun initListener() {
        // Accepting stores accept_booster_volume, so the booster may pass the warning level.
        binding.actionButton.setOnClickListener(ClickHandler(6, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casting a null or non-matching parent fragment throws, which falls through to the
        // context cast; if both casts fail, the trace is printed and listener stays null.
        try {
            listener = parentFragment as BoosterVolumeWarningDialogListener
        } catch (e: Exception) {
            try {
                listener = context as BoosterVolumeWarningDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createBinding() = DialogAvertissementBinding.inflate(layoutInflater)

    companion object {

    }

    override fun onViewReady(view: View, savedState: Bundle?) {
        // Make the container behind the dialog content transparent
        view.parent.apply {
            (this as View).backgroundTintMode = PorterDuff.Mode.CLEAR
            (this).backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        }
    }


}

/*
 * A bottom sheet that explains the draw-over-other-apps permission and opens the system overlay
 * settings. onAttach looks for a DrawOverlayListener, first in the parent fragment and then in the
 * host context. onViewReady reads the "type" argument, which onDismiss checks. Continue runs
 * ClickHandler with code 2 before starting the settings screen. Unless type is "asisstant",
 * dismissing the sheet unchecks the switch of the host EdgeLightingActivity.
 */
package com.torvozo.bassbooster.ui.asisstant.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.DialogDrawOverlayExplanationBinding
import com.torvozo.bassbooster.ui.edgelighting.EdgeLightingActivity
import com.tormero.core.CoreBottomSheetDialog

class DrawOverlayExplanationDialog : CoreBottomSheetDialog<DialogDrawOverlayExplanationBinding>() {

    /**
     * Filled in by onAttach. It stays null when neither the parent fragment nor the context
     * implements DrawOverlayListener.
     */
    var listener: DrawOverlayListener? = null
    /**
     * The empty default never equals "asisstant", so without that argument onDismiss unchecks the
     * edge-lighting switch.
     */
    private var type: String = ""

    /**
     * Required views are checked in order: btnContinue, frAds, ivIcon, tvTitle, tvDescription.
     * ivIcon and tvTitle must be present but are not kept. The exception names the first missing
     * view.
     */
    override fun createBinding(): DialogDrawOverlayExplanationBinding {
        val view = layoutInflater.inflate(R.layout.dialog_draw_overlay_explanation, null, false)
        // Tracks the first required child view that is missing
        var missingId = R.id.btnContinue
        val btnContinue = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnContinue)
        if (btnContinue != null) {
            missingId = R.id.frAds
            val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds)
            if (frAds != null) {
                missingId = R.id.ivIcon
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivIcon) != null) {
                    missingId = R.id.tvTitle
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                        missingId = R.id.tvDescription
                        val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
                        if (tvDescription != null) {
                            return DialogDrawOverlayExplanationBinding(
                                view as LinearLayout,
                                btnContinue,
                                frAds,
                                tvDescription
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both give "".
        type = arguments?.getString("type", "") ?: ""
    }

    override fun initListener() {
        binding.btnContinue.setOnClickListener {
            // The host hears first that the user goes to grant, so it can switch on when they return.
            ClickHandler(2, this).onClick(it)
            // With no package Uri attached, the system opens the general overlay-permission screen
            // rather than this app's own page.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            startActivity(intent)
        }
        // The description string is formatted with the app's name as its argument.
        binding.tvDescription.text = getString(R.string.lb_overlay_permission_description,
            getString(com.torvozo.bassbooster.R.string.app_name)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the dialog has no parent fragment, casting null throws. The catch then falls
            // back to the host context.
            listener = parentFragment as DrawOverlayListener
        } catch (e: Exception) {
            try {
                listener = context as DrawOverlayListener
            } catch (e: Exception) {
                // If the context does not implement the interface either, only the stack trace is
                // printed and listener keeps its previous value.
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The cast assumes the host is an EdgeLightingActivity whenever type is not "asisstant".
        // Any other host throws ClassCastException here.
        if (type != "asisstant") {
            (requireActivity() as EdgeLightingActivity).binding.cbOnOff.isChecked = false
        }
    }

    companion object {

    }

    /**
     * Hosts implement this to be found by onAttach. It declares a single callback.
     */
    interface DrawOverlayListener {
        fun onOverlayPermissionGranted()
    }


}

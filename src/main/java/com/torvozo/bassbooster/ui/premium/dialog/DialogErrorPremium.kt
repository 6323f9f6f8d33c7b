/*
 * Builds a small error dialog from its own layout, which must contain six child views before a
 * binding exists. The dialog closes from either of its two buttons or, once started, by the usual
 * cancel gestures. initListener reads binding.btnOk and binding.btnClose, so it depends on
 * createBinding having returned.
 */
package com.torvozo.bassbooster.ui.premium.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.DialogErrorPremiumBinding
import com.tormero.core.CoreDialogFragment

class DialogErrorPremium : CoreDialogFragment<DialogErrorPremiumBinding>() {
    override val isFullScreen: Boolean
        get() = false

    /**
     * Checks btn_ok, btn_close, iv_error, ln_buttons, tv_content and tv_title in that order. Only
     * the two buttons are kept in the binding; the other four only have to exist.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_error_premium, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btn_ok
        val btnOk = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_ok)
        if (btnOk != null) {
            id = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_close)
            if (btnClose != null) {
                id = R.id.iv_error
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_error) != null) {
                    id = R.id.ln_buttons
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ln_buttons) != null) {
                        id = R.id.tv_content
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_content) != null) {
                            id = R.id.tv_title
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) != null) {
                                return DialogErrorPremiumBinding(view as ConstraintLayout, btnOk, btnClose)
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view, so the message names that view. For example, a layout
        // without iv_error reports iv_error even if tv_title is also absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        binding.btnClose.setOnClickListener {
            this.dismiss()
        }
        // Both buttons do the same thing: they dismiss the dialog and pass nothing back.
        binding.btnOk.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, so back or an outside touch can cancel the dialog whatever value was
        // set before.
        isCancelable = true
    }
}

/*
 * Dialog whose title, message, button label and close-icon visibility all come from keys in the
 * ads shared preferences. Clicks on the button and the close icon go to
 * RedirectUserDialogClickListener with codes 0 and 1. Back presses and outside touches can't
 * cancel the dialog, and dismissing it hides the system bars of the host window.
 */
package com.torvozo.bassbooster.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.soldatia.ads.AdsSharedPref
import com.torvozo.bassbooster.common.extension.gone
import com.torvozo.bassbooster.common.extension.visible
import com.torvozo.bassbooster.databinding.DialogRedirectUserBinding
import com.tormero.core.hideSystemBars
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RedirectUserDialog :Hilt_RedirectUserDialog<DialogRedirectUserBinding>() {

    @Inject
    lateinit var adsSharedPref: AdsSharedPref

    override fun initListener() {
        binding.btnCta.setOnClickListener(RedirectUserDialogClickListener(this, 0))
        binding.ivClose.setOnClickListener(RedirectUserDialogClickListener(this, 1))
    }

    override fun onViewReady(view: View, savedState: Bundle?) {
        // A missing key yields empty text rather than null.
        binding.tvTitle.text = adsSharedPref.sharedPrefs.getString("REDIRECT_APP_TITLE", "")
        binding.tvMessage.text = adsSharedPref.sharedPrefs.getString("REDIRECT_APP_MESS", "")

        binding.btnCta.text = adsSharedPref.sharedPrefs.getString("REDIRECT_APP_CTA", "")

        // The close icon shows unless REDIRECT_APP_CLOSE is stored as false.
        if (adsSharedPref.sharedPrefs.getBoolean("REDIRECT_APP_CLOSE", true)){
            binding.ivClose.visible()
        }else{
            binding.ivClose.gone()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Skipped when the dialog is no longer attached to an activity.
        activity?.window?.hideSystemBars()
    }

    override val isFullScreen: Boolean
        get() = false

    override fun onStart() {
        super.onStart()
        // Set in onStart, so it applies each time the dialog becomes visible.
        isCancelable = false
    }


    override fun createBinding(): ViewBinding {
        return DialogRedirectUserBinding.inflate(layoutInflater)
    }

    companion object {

    }

}

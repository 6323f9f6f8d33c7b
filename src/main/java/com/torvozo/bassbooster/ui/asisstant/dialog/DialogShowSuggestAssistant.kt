/*
 * Builds the suggestion dialog. Six child views must exist, but only btnOk and frAds are kept in
 * the binding. OK is wired to ClickHandler with code 1, and on every dismissal a fixed count is
 * written to shared preferences through the injected SharePref.
 */
package com.torvozo.bassbooster.ui.asisstant.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import app.seekbar.circle.ClickHandler
import com.airbnb.lottie.LottieAnimationView
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.databinding.DialogShowSuggestAssistantBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Suggests the assistant; OK opens its screen. Every way of closing it records the
 * opened-equalizer count.
 */
@AndroidEntryPoint
class DialogShowSuggestAssistant : Hilt_DialogShowSuggestAssistant<DialogShowSuggestAssistantBinding>() {
    /**
     * Used only in onDismiss, to write the count.
     */
    @Inject
    lateinit var sharePref: SharePref

    override val isVolumeWarning: Boolean
        get() = false

    /**
     * Required views are checked in order: btnOk, frAds, lottieView, tvTitle, tvDescription,
     * tvContent. Only btnOk and frAds are passed to the binding. The exception names the first
     * missing view.
     */
    override fun createBinding(): DialogShowSuggestAssistantBinding {
        val view = layoutInflater.inflate(R.layout.dialog_show_suggest_assistant, null, false)
        // Tracks the first required child view that is missing
        var missingId = R.id.btnOk
        val btnOk = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnOk)
        if (btnOk != null) {
            missingId = R.id.frAds
            val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds)
            if (frAds != null) {
                missingId = R.id.lottieView
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieView) != null) {
                    missingId = R.id.tvTitle
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                        missingId = R.id.tvDescription
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription) != null) {
                            missingId = R.id.tvContent
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvContent) != null) {
                                // The cast assumes the layout's root is a LinearLayout.
                                return DialogShowSuggestAssistantBinding(view as LinearLayout, btnOk, frAds)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun initListener() {
        // OK opens the assistant screen, then dismisses.
        binding.btnOk.setOnClickListener(ClickHandler(1, this))
    }

    /**
     * Runs whichever way the dialog closes, including the dismissal that follows OK.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The constant 2 is written rather than an increment, so the key holds 2 however many
        // times the dialog closes. apply writes in the background.
        sharePref.editor
            .putInt(sharePref.context.getString(R.string.key_opended_equalizer_times), 2).apply()
    }


    companion object {

    }
}

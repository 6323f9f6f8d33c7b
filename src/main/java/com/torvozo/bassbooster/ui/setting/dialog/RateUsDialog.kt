/*
 * Shows the rating prompt as a bottom sheet that is not full screen, with its repository injected
 * by Hilt. initListener wires the star bar and both buttons to handler objects that receive this
 * dialog. Dismissing the sheet resets a shared counter in Common and hides the host activity's
 * system bars.
 */
package com.torvozo.bassbooster.ui.setting.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.callbacks.FunctionDispatcher
import app.callbacks.MultiCallback
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.databinding.DialogRateUsBinding
import com.torvozo.bassbooster.utils.Common
import com.tormero.core.CoreBottomSheetDialog
import com.tormero.core.hideSystemBars
import com.tormero.core.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateUsDialog : Hilt_RateUsDialog<DialogRateUsBinding>() {
    @Inject
    lateinit var rateRepository : RateRepository

    /**
     * The star value the prompt holds before the user touches the bar; five falls in the 4-5
     * range.
     */
    var currentRating = 5.0f

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Marquee lets button labels that are too long scroll instead of being cut off with an
        // ellipsis.
        binding.btnRate.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.btnSkip.ellipsize = TextUtils.TruncateAt.MARQUEE
        val value = arguments?.getBoolean("value_setting", false) ?: false

    }

    override fun initListener() {
        // Stars show their sticker and message; Rate writes is_rate (4-5 stars, store page) or
        // leads to feedback (1-3 stars); Skip hides the prompt.
        binding.ratingBar.setOnRatingChangeListener(MultiCallback(0, this))

        binding.btnRate.onClick { ClickHandler(4, this).onClick(it) }

        binding.btnSkip.setOnClickListener { FunctionDispatcher(0, this).invoke(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs however the sheet closes, so the counter is reset after Skip, Rate or a
        // back press alike.
        Common.counter = 0
        // The activity is null once the dialog is detached; the bars are then left unchanged.
        activity?.let { it.window.hideSystemBars() }
    }

    override fun createBinding(): DialogRateUsBinding = DialogRateUsBinding.inflate(layoutInflater)

    override val isFullScreen: Boolean
        get() = false

    companion object
}

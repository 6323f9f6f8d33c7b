/*
 * A dialog that unlocks the assistant in exchange for a rewarded ad. onViewReady decides whether
 * the watch button can be used, registers rewardListener and starts loading an ad. onReleaseViews
 * removes the listener again. A tap shows the ad, or marks that the dialog is waiting so a later
 * AdLoaded shows it. A granted reward switches on the host AudioAssistantActivity, stores the time
 * and the day, and closes the dialog. onDismiss and onResume then bring the host's switch in line
 * with the stored state.
 */
package com.torvozo.bassbooster.ui.asisstant.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.soldatia.ads.reward_ad.OnRewardResponse
import com.soldatia.ads.reward_ad.helpers.AdmobRewardHelper
import com.soldatia.ads.reward_ad.reward_reponse.AdLoaded
import com.soldatia.ads.reward_ad.reward_reponse.AdLoading
import com.soldatia.ads.reward_ad.reward_reponse.NoAdsAvailable
import com.soldatia.ads.reward_ad.reward_reponse.RewardCompleted
import com.soldatia.ads.reward_ad.reward_reponse.RewardResponse
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hideView
import com.torvozo.bassbooster.common.extension.showView
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.databinding.DialogLayoutPremiumAssistantBinding
import com.torvozo.bassbooster.ui.asisstant.AudioAssistantActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint

class DialogPremiumAssistant :
    com.torvozo.bassbooster.ui.asisstant.dialog.Hilt_DialogPremiumAssistant<DialogLayoutPremiumAssistantBinding>() {
    @Inject
    lateinit var sharePref: SharePref
    private var handler: Handler? = null

    @Inject
    lateinit var rewardHelper: AdmobRewardHelper

    override val isVolumeWarning: Boolean
        get() {
            return false
        }

    /**
     * Required views are checked in order: btnCancel, btnStretchPromo, frAds, lottieView,
     * layoutLoading. lottieView must be present but is not kept in the binding. The exception
     * names the first missing view.
     */
    override fun createBinding(): DialogLayoutPremiumAssistantBinding {
        val view = layoutInflater.inflate(R.layout.dialog_layout_premium_assistant, null, false)
        // Tracks the first required child view that is missing
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.btnStretchPromo
            val btnStretchPromo = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnStretchPromo)
            if (btnStretchPromo != null) {
                missingId = R.id.frAds
                val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds)
                if (frAds != null) {
                    missingId = R.id.lottieView
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieView) != null) {
                        missingId = R.id.layoutLoading
                        val layoutLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutLoading)
                        if (layoutLoading != null) {
                            return DialogLayoutPremiumAssistantBinding(
                                view as FrameLayout,
                                btnCancel,
                                btnStretchPromo,
                                frAds,
                                layoutLoading
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Set by a tap on the watch button. It lets an ad that finishes loading after the tap be
     * shown. The AdLoaded branch clears it once it calls show.
     */
    private var waitingForReward = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.btnStretchPromo.isActivated = sharePref.getLongValue() == 0L
        // Example: a long value of 0 with the has-watched flag false enables the button with the
        // watch label. After a reward, the long value holds a timestamp, so the button is disabled
        // and shows the come-back-tomorrow label.
        if (sharePref.getLongValue() == 0L && !sharePref.sharedPreferences
                .getBoolean(sharePref.context.getString(R.string.key_has_watched_reward), false)
        ) {
            binding.btnStretchPromo.isEnabled = true
            binding.btnStretchPromo.setText(getString(R.string.lb_watch_ads_to_continue))
        } else {
            binding.btnStretchPromo.isEnabled = false
            binding.btnStretchPromo.isActivated = false
            binding.btnStretchPromo.setText(getString(R.string.lb_come_in_tommorrow))
        }
        // The callback is added before load, so the AdLoading and AdLoaded responses from this
        // load reach the dialog.
        rewardHelper.addCallback(rewardListener)
        rewardHelper.load()

    }

    override fun initListener() {
        binding.btnCancel.setOnClickListener {
            dismissDialog()
        }
        binding.btnStretchPromo.setOnClickListener {
            waitingForReward = true
            rewardHelper.show()
        }
    }

    override fun onReleaseViews() {
        rewardHelper.removeCallback(rewardListener)
    }

    private val rewardListener = object : OnRewardResponse {
        override fun onResponse(response: RewardResponse) {
            // Hidden on every response and shown again only for AdLoading, so any other response
            // clears the loading overlay.
            binding.layoutLoading.hideView()
            when (response) {
                is AdLoading -> {
                    binding.layoutLoading.showView()
                }
                is AdLoaded -> {
                    if (waitingForReward) {
                        rewardHelper.show()
                        waitingForReward = false
                    }
                }
                is NoAdsAvailable -> {
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.lb_no_ads_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is RewardCompleted -> {
                    if (response.rewarded) {
                        val calendar = Calendar.getInstance()
                        // The cast assumes the host is an AudioAssistantActivity. Any other host
                        // throws ClassCastException here.
                        val activity = this@DialogPremiumAssistant.activity as AudioAssistantActivity
                        activity.binding.cbOnOff.isChecked = true
                        activity.viewModel.assistantEnabled.value = true
                        // The adapter reads enabled only while binding, so notifyDataSetChanged is
                        // needed for the rows to become clickable.
                        activity.timeConfigAdapter.enabled = true
                        activity.timeConfigAdapter.notifyDataSetChanged()
                        activity.assistanceViewManager.show(activity)
                        // Storing a nonzero time makes the later getLongValue() == 0L checks fail.
                        // onDismiss then leaves the switch on, and onViewReady disables the
                        // button.
                        sharePref.setLongValue(System.currentTimeMillis())
                        sharePref.editor
                            .putBoolean(sharePref.context.getString(R.string.key_has_watched_reward), true)
                            .apply()
                        // The stored day comes from Calendar.DAY_OF_YEAR, which runs from 1 to
                        // 366.
                        sharePref.editor
                            .putLong(
                                sharePref.context.getString(R.string.key_last_date_watch_reward),
                                calendar.get(Calendar.DAY_OF_YEAR).toLong()
                            )
                            .apply()
                        handler?.removeCallbacksAndMessages(null)
                        handler = Handler(Looper.getMainLooper())
                        handler?.postDelayed(Runnable {
                        }, 1000 * 60 * 60.toLong())
                        dismissDialog()
                    } else {
                        // When rewarded is false, the user sees an error toast and the dialog
                        // stays open.
                        Toast.makeText(requireContext(), getString(R.string.lb_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
    }

    companion object {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A zero long value means no reward was granted, so closing without one leaves the switch
        // off, unless the flag of onResume switched it on.
        if (sharePref.getLongValue() == 0L && !sharePref.getFlagDisabled()) {
            (activity as AudioAssistantActivity).binding.cbOnOff.isChecked = false
        }
    }

    override fun onResume() {
        super.onResume()
        // When the flag is found on return, the assistant is switched on without a reward and the
        // dialog closes. onDismiss then sees the flag and leaves the switch checked.
        if (sharePref.getFlagDisabled()) {
            // Kích hoạt tác vụ sau khi trở lại
            (activity as AudioAssistantActivity).binding.cbOnOff.isChecked = true
            (activity as AudioAssistantActivity).viewModel.assistantEnabled.value = true
            (activity as AudioAssistantActivity).assistanceViewManager.show(activity as AudioAssistantActivity)
            dismissDialog()
        }
    }
}

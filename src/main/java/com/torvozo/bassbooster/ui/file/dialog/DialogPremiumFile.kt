/*
 * Dialog offered when free imports run out, with a premium button, a watch-ad button and cancel.
 * It subscribes rewardListener to the shared reward helper when its view is ready and removes it
 * when its views are released, so ad events only reach a live view. The listener drives a loading
 * overlay and reports missing or failed ads with a toast. On a granted reward, it stores an unlock
 * flag and the day of the year in SharePref, then opens SelectAudioActivity and closes.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.soldatia.ads.reward_ad.OnRewardResponse
import com.soldatia.ads.reward_ad.helpers.AdmobRewardHelper
import com.soldatia.ads.reward_ad.reward_reponse.AdLoadFailed
import com.soldatia.ads.reward_ad.reward_reponse.AdLoaded
import com.soldatia.ads.reward_ad.reward_reponse.AdLoading
import com.soldatia.ads.reward_ad.reward_reponse.NoAdsAvailable
import com.soldatia.ads.reward_ad.reward_reponse.RewardAdError
import com.soldatia.ads.reward_ad.reward_reponse.RewardCompleted
import com.soldatia.ads.reward_ad.reward_reponse.RewardResponse
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.databinding.DialogPremiumFileBinding
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

/**
 * Shown at the free import limit: go premium, or watch a rewarded ad to import one more file.
 */
@AndroidEntryPoint
class DialogPremiumFile : Hilt_DialogPremiumFile<DialogPremiumFileBinding>() {

    /**
     * Receives the unlock flag and its day when a reward is granted.
     */
    @Inject
    lateinit var sharePref: SharePref

    /**
     * Shared source of reward ads; this dialog only adds and removes its callback and calls show.
     */
    @Inject
    lateinit var rewardHelper: AdmobRewardHelper

    /**
     * Set when the user asked for the ad, so the ad is shown once it has loaded.
     */
    var isUnlockPending = false

    override fun createBinding(): DialogPremiumFileBinding {
        return DialogPremiumFileBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Paired with the removal in onReleaseViews, so the helper never calls into a dialog whose
        // binding is gone.
        rewardHelper.addCallback(rewardListener)
    }

    override fun initListener() {
        binding.btnPremium.setOnClickListener(PremiumFileClickListener(this, 0))
        // Both offer buttons go to PremiumFileClickListener with this dialog; only the number
        // passed with each differs.
        binding.btnWatchAd.setOnClickListener(PremiumFileClickListener(this, 1))
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onReleaseViews() {
        rewardHelper.removeCallback(rewardListener)
    }

    private val rewardListener = object : OnRewardResponse {
        override fun onResponse(response: RewardResponse) {
            // The overlay is hidden first on every response and shown again only for AdLoading, so
            // any other outcome clears it.
            binding.layoutLoading.hide()
            when (response) {
                is AdLoading -> binding.layoutLoading.show()
                is AdLoaded -> {
                    // The ad is shown only if the user asked for it. The flag is cleared first, so
                    // a second AdLoaded does not show the ad again.
                    if (isUnlockPending) {
                        isUnlockPending = false
                        rewardHelper.show()
                    }
                }
                is NoAdsAvailable, is AdLoadFailed, is RewardAdError -> {
                    // All three failure kinds end the pending request, so a later load does not
                    // show an ad the user is no longer waiting for.
                    isUnlockPending = false
                    Toast.makeText(requireContext(), getString(R.string.lb_no_ads_available), Toast.LENGTH_SHORT).show()
                }
                is RewardCompleted -> {
                    // Finishing the ad without the reward changes nothing, and the dialog stays
                    // open.
                    if (response.rewarded) {
                        // One more import is unlocked; ModifyActivity clears the flag again.
                        sharePref.editor.putBoolean("time_unlock_file_vip", true).apply()
                        // Only the day of the year is stored, not the year: for example 45 for the
                        // 45th day, a value that recurs on that day every year.
                        sharePref.editor.putLong("save_date_unlock_file_vip", Calendar.getInstance()[Calendar.DAY_OF_YEAR].toLong()).apply()
                        // requireContext and startActivity need the fragment attached, so they run
                        // before dismiss.
                        startActivity(Intent(requireContext(), SelectAudioActivity::class.java))
                        dismiss()
                    }
                }
            }
        }
    }
}

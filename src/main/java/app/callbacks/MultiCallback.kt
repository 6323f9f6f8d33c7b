/*
 * One object stands in for many listener and callback interfaces. Each override casts target to
 * the type it needs, and the overrides with branches choose by kind. A kind and target that don't
 * match fail with a ClassCastException only when the callback fires. Native ad loading and paid
 * events are linked: onNativeAdLoaded stores the ad, notifies the holder's listeners, and
 * registers a new MultiCallback of kind 29 on the ad. That callback's onPaidEvent then takes its
 * NativeAd branch and passes the value to Configs.dispatchAdValue.
 */
package app.callbacks

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.base.Function
import com.soldatia.ads.Configs
import com.soldatia.ads.native_ad.BaseNativeHolder
import com.soldatia.ads.native_ad.OnNativeAdFetchedListener
import com.soldatia.ads.native_ad.admob_ads.AdmobNativeAdHolder
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.handlePermissionDenied
import com.torvozo.bassbooster.databinding.ActivitySettingBinding
import com.torvozo.bassbooster.databinding.DialogRateUsBinding
import com.torvozo.bassbooster.ui.file.PreviewAudioActivity
import com.torvozo.bassbooster.ui.file.viewmodel.PreviewViewModel
import com.torvozo.bassbooster.ui.launch.LaunchConsentListener
import com.torvozo.bassbooster.ui.setting.SettingActivity
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog
import com.willy.ratingbar.BaseRatingBar
import java.util.concurrent.Callable

/**
 * Shared callback object; [kind] selects the behaviour and [target] holds the captured object.
 */
class MultiCallback(val kind: Int, val target: Any?) :
    BaseRatingBar.OnRatingChangeListener, ListenerSet.Event<Any?>,
    Function<Any?, Any?>,
    Continuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, OnPaidEventListener,
    NativeAd.OnNativeAdLoadedListener {

    /**
     * The eventTime argument is not stored. This constructor always fixes kind to 7 and keeps the
     * list as target.
     */
    constructor(eventTime: AnalyticsListener.EventTime, list: List<*>?) : this(7, list)

    /**
     * The rating is stored before any image loads. Only the exact values 1, 2, 3 and 4 choose
     * stickers 1 to 4 with the thank-you text. Any other value, such as 0, 5 or 3.5, takes the
     * last branch, which shows sticker 5 and the other message.
     */
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        (target as RateUsDialog).run {
            currentRating = rating
            if (rating == 1F) {
                val res =
                    Glide.with(requireContext()).load(
                        R.drawable.img_sticker_setting_rating_1
                    )
                res.into((binding as DialogRateUsBinding).imageSticker)
                (binding as DialogRateUsBinding).textMessage.setText(getString(R.string.thank_you))
            } else if (rating == 2F) {
                val res =
                    Glide.with(requireContext()).load(
                        R.drawable.img_sticker_setting_rating_2
                    )
                res.into((binding as DialogRateUsBinding).imageSticker)

                (binding as DialogRateUsBinding).textMessage.setText(getString(R.string.thank_you))
            } else if (rating == 3F) {
                val res =
                    Glide.with(requireContext()).load(
                        R.drawable.img_sticker_setting_rating_3
                    )
                res.into((binding as DialogRateUsBinding).imageSticker)
                (binding as DialogRateUsBinding).textMessage.setText(getString(R.string.thank_you))
            } else if (rating == 4F) {
                val res =
                    Glide.with(requireContext()).load(
                        R.drawable.img_sticker_setting_rating_4
                    )
                res.into((binding as DialogRateUsBinding).imageSticker)
                (binding as DialogRateUsBinding).textMessage.setText(getString(R.string.thank_you))
            } else {
                val res =
                    Glide.with(requireContext()).load(
                        R.drawable.img_sticker_setting_rating_5
                    )
                res.into((binding as DialogRateUsBinding).imageSticker)

                (binding as DialogRateUsBinding).textMessage.setText(getString(R.string.sure_to_help_us_continue_to_exist))
            }
        }
    }

    override fun invoke(listener: Any) {
        // Nothing to deliver to the listener for this event.
    }

    /**
     * Kind 23 handles a result returned to PreviewAudioActivity. Every other kind treats o as a
     * non-null Boolean permission answer for SettingActivity, so a null there throws.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            23 -> {
                (target as PreviewAudioActivity).run {
                    // The nullable cast lets a missing result be skipped quietly. Renaming happens
                    // only when the result code is RESULT_OK.
                    val result = o as ActivityResult?
                    if (result != null && result.resultCode == Activity.RESULT_OK) {
                        viewModel.renameSelectedAudio()
                    }
                }

            }
            else -> {
                (target as SettingActivity).run {
                    val granted = o as Boolean
                    if (granted) {
                        // On a grant, the visualizer is set up before the switch shows as on.
                        visualizerManager.initVisualizer()
                        (binding as ActivitySettingBinding).switchVisualizer.setChecked(true)
                    } else {
                        (binding as ActivitySettingBinding).switchVisualizer.setChecked(false)
                        // On a denial, the switch is turned off first, and then
                        // handlePermissionDenied runs.
                        handlePermissionDenied()
                    }
                }
            }
        }

    }

    override fun apply(track: Any?): Any? {
        // Tracks are passed through unchanged.
        return track
    }

    /**
     * The ad goes into the holder's list before any listener hears of it, so a listener that reads
     * nativeAds already finds the new ad.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val holder: BaseNativeHolder<NativeAd> = target as AdmobNativeAdHolder
        Log.d("log_native_ad", "forNativeAd")
        holder.nativeAds.add(nativeAd)
        holder.listeners.forEach {
            (it as OnNativeAdFetchedListener).onNativeAdFetched()
        }
        // Kind 29 is neither 26 nor 27, so onPaidEvent falls through to its last branch and casts
        // target to NativeAd. This ad is that target.
        val paidEventListener = MultiCallback(29, nativeAd)
        nativeAd.setOnPaidEventListener(paidEventListener)
    }

    /**
     * The incoming task's result is never read. Kind 16 returns the Task built by the Callable,
     * which may be null. Every other kind runs the Runnable and returns a task already finished
     * with a null result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            16 -> {
                (target as Callable<*>).call() as Task<*>?
            }
            else -> {
                (target as Runnable).run()
                Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * A consent update failure is handled as if gathering had completed, and formError is ignored.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (target as LaunchConsentListener).onConsentGatheringComplete()
    }

    /**
     * Kind 26 reads from an AdView, 27 from an InterstitialAd, and any other kind from a NativeAd.
     * Each branch reports only when loadedAdapterResponseInfo is present.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            26 -> {
                (target as AdView).run {
                    // The impression is logged only when both the response info and its loaded adapter info are
                    // non-null; otherwise the paid event is dropped without a trace.
                    responseInfo?.also { responseInfo ->
                        responseInfo.loadedAdapterResponseInfo?.also {
                            Configs.dispatchAdValue(
                                value,
                                it
                            )
                        }
                    }
                }
            }

            27 -> {
                (target as InterstitialAd).responseInfo.loadedAdapterResponseInfo?.let {
                    Configs.dispatchAdValue(
                        value,
                        it
                    )
                }
            }

            else -> {
                (target as NativeAd).let {
                    // The same nested null checks as the AdView branch: if either level is null,
                    // nothing is dispatched.
                    it.responseInfo?.also { info ->
                        info.loadedAdapterResponseInfo?.also {
                            Configs.dispatchAdValue(
                                value,
                                it
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * The position indexes target directly. Position 2 takes the third list entry, an index past
     * the end throws, and each entry must be a CharSequence or null.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText((target as ArrayList<*>)[position] as CharSequence?)
    }

}

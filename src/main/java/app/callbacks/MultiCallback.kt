package app.callbacks

import android.app.Activity
import android.os.RemoteException
import android.util.Log
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Log as ExoLog
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.internal.client.zzfu
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbsz
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.base.Function
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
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
import java.lang.reflect.Constructor
import java.util.concurrent.Callable

/**
 * Shared callback object; [kind] selects the behaviour and [target] holds the captured object.
 */
class MultiCallback(val kind: Int, val target: Any?) :
    BaseRatingBar.OnRatingChangeListener, TextFieldState.NotifyImeListener,
    ObserverHandle, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>,
    AudioCapabilitiesReceiver.Listener, BinarySearchSeeker.SeekTimestampConverter,
    Function<Any?, Any?>, VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand, ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, OnPaidEventListener,
    NativeAd.OnNativeAdLoadedListener {

    /**
     * The EventTime is not kept; this always builds kind 7 with the list as target.
     */
    constructor(eventTime: AnalyticsListener.EventTime, list: List<*>?) : this(7, list)

    override fun g(rating: Float) {
        (target as RateUsDialog).run {
            // The rating is stored before any image loads, so it is kept even if the sticker fails
            // to load.
            currentRating = rating
            // Ratings are compared exactly. Anything other than 1 to 4, including 0 or half steps
            // such as 4.5, shows the fifth sticker and the other message.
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

    override fun invoke(listener: Any?) {
        // Nothing to deliver to the listener for this event.
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            23 -> {
                (target as PreviewAudioActivity).run {
                    // A null result or any result code other than RESULT_OK leaves the audio
                    // unchanged.
                    val result = o as ActivityResult?
                    if (result != null && result.resultCode == Activity.RESULT_OK) {
                        (viewModel.value as PreviewViewModel).renameSelectedAudio()
                    }
                }

            }
            else -> {
                (target as SettingActivity).run {
                    // o must be a non-null Boolean here; the cast throws for null or any other
                    // type.
                    val granted = o as Boolean
                    if (granted) {
                        // The visualizer is initialised before the switch is shown as checked.
                        visualizerManager.initVisualizer()
                        (binding as ActivitySettingBinding).switchVisualizer.setChecked(true)
                    } else {
                        (binding as ActivitySettingBinding).switchVisualizer.setChecked(false)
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

    override fun b(nativeAd: zzbsz) {
        val holder: BaseNativeHolder = target as AdmobNativeAdHolder
        Log.d("log_native_ad", "forNativeAd")
        // The ad is added before listeners are notified, so each listener already sees it in
        // nativeAds.
        holder.nativeAds.add(nativeAd)
        holder.listeners.forEach {
            (it as OnNativeAdFetchedListener).onNativeAdFetched()
        }
        // Kind 29 takes the else branch of onPaidEvent, which reads this ad's response info.
        val paidEventListener = MultiCallback(29, nativeAd)
        try {
            nativeAd.a.j3(zzfu(paidEventListener))
        } catch (e: RemoteException) {
            zzo.e("Failed to setOnPaidEventListener", e)
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            // Kind 13 returns the captured object as is and ignores the container.
            13 -> {
                target
            }
            else -> {
                RemoteConfigRegistrar.a(target as Qualified<*>, container)
            }
        }
    }

    override fun construct(): Any? {
        return when (kind) {
            // Kind 20 expects a Constructor as target; every other kind expects a Class.
            20 -> {
                ConstructorConstructor.s(target as Constructor<*>)
            }
            else -> {
                ConstructorConstructor.e(target as Class<*>)
            }
        }

    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        (target as FlacStreamMetadata).run {
            // Multiplying before dividing keeps precision. For example, 500000 µs at 44100 Hz
            // gives 22050, clamped to the range 0 to totalSamples - 1.
            return Util.constrainValue(timeUs * sampleRate / 1000000L, 0L, totalSamples - 1L)
        }
    }

    override fun dispose() {
        val observer = target as Function2<*, *, *>
        synchronized(SnapshotKt.c) {
            val observers = SnapshotKt.h as Iterable<*>
            // Sized from the collection when possible, else starting at 10. h is then replaced by
            // this new list rather than edited in place.
            val remaining = ArrayList<Any?>(if (observers is Collection<*>) observers.size else 10)
            // Drop only the first registration of this observer.
            var removed = false
            for (item in observers) {
                var keep = true
                if (!removed && item == observer) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    remaining.add(item)
                }
            }
            SnapshotKt.h = remaining
        }
    }

    override fun then(configContainer: Any?): Task<Any?> {
        // The argument is ignored; the task completes immediately with the captured response.
        val response = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult<Any?>(response)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kind 16 returns the Callable's task, which may be null. Other kinds run the Runnable
            // and return a completed task holding null. The incoming task is not inspected.
            16 -> {
                (target as Callable<*>).call() as Task<*>?
            }
            else -> {
                (target as Runnable).run()
                Tasks.forResult<Any?>(null)
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            14 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                // Kind 14 logs before storing the component; the other branch registers first and
                // logs afterwards.
                Logger.a.b("Crashlytics native component now available.", null)
                proxy.b.set(provider.get() as CrashlyticsNativeComponent)
            }
            else -> {
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    // Moves the bottom sheet to its next state (3 expanded, 4 collapsed, 6 half expanded).
    override fun i(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        // When c is false the action is not consumed and the state is left alone.
        if (!handleView.c) {
            return false
        }
        val behavior = handleView.a
        val skipHalfExpanded = behavior.b
        val state = behavior.L_3
        // From 4 or 3 the next state is 6 unless skipHalfExpanded is set, which gives 3 or 4. From
        // any other state it is 3 if d is set, else 4.
        var nextState = 6
        var fallbackState = 3
        if (state == 4) {
            if (skipHalfExpanded) {
                nextState = fallbackState
            }
        } else if (state == 3) {
            if (skipHalfExpanded) {
                nextState = 4
            }
        } else {
            if (!handleView.d) {
                fallbackState = 4
            }
            nextState = fallbackState
        }
        behavior.f(nextState)
        return true
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (target as LaunchConsentListener).onConsentResult()
    }

    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            26 -> {
                (target as AdView).run {
                    // The impression is logged only when both the response info and its c are
                    // non-null; otherwise the paid event is dropped without a trace.
                    responseInfo?.also { responseInfo ->
                        responseInfo.c?.also {
                            Configs.logAdImpression(
                                value,
                                it
                            )
                        }
                    }
                }
            }

            27 -> {
                (target as InterstitialAd).responseInfo.c?.let {
                    Configs.logAdImpression(
                        value,
                        it
                    )
                }
            }

            else -> {
                (target as zzbsz).let {
                    it.e()?.also { info ->
                        info.c?.also {
                            Configs.logAdImpression(
                                value,
                                it
                            )
                        }
                    }
                }
            }
        }

    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must hold at least position + 1 entries, and each entry must be a CharSequence or
        // null.
        tab.a((target as ArrayList<*>)[position] as CharSequence?)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        (target as VideoFrameReleaseHelper).run {
            if (display != null) {
                // At 60 Hz this gives 16666666 ns. The next line takes 80% of that, 13333332 ns,
                // multiplying first so integer division loses little.
                k = (1.0E9 / display.refreshRate).toLong()
                l = k * 80L / 100L
            } else {
                ExoLog.g("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                // Both fields get the same fixed value instead of one derived from a refresh rate.
                k = -9223372036854775807L
                l = -9223372036854775807L
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            3 -> {
                (target as ClientHealthMetricsStore).h()
            }
            4 -> {
                (target as EventStore).t()
            }
            // Kinds 5 and above return null. Only kinds 3 and 4 return a result from the store.
            5 -> {
                (target as Uploader).i.d()
                null
            }
            else -> {
                (target as WorkInitializer).run {
                    @Suppress("UNCHECKED_CAST")
                    for (transportContext in b.B() as Iterable<TransportContext>) {
                        c.a(transportContext, 1)
                    }
                }
                null
            }
        }
    }
}

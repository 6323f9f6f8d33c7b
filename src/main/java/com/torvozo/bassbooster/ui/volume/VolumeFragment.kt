/*
 * Drives the volume-boost screen: a linear seekbar sets the base volume level through the injected
 * booster manager, a circular seekbar sets the extra boost percentage, and eight preset buttons
 * set both at once. The manager reports changes back through four listeners registered in
 * onViewReady and removed in onReleaseViews. Those callbacks re-sync both seekbars and the
 * highlighted preset through updateVolumeSelection. On first run, once the ad frame is laid out, a
 * queue of four showcase views walks through the controls, and each showcase's inflate listener
 * calls applyTutorialLayout to reveal the matching step layout. onResume adds or removes the
 * visualizer child fragment when EvenEdgeLighting.hasChanged is set.
 */
package com.torvozo.bassbooster.ui.volume

import android.os.Bundle
import app.callbacks.FunctionDispatcher
import app.volume.listeners.VolumeClickListener
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.doOnLayout
import com.soldatia.ads.AdsSharedPref
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbarListener
import com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog
import com.torvozo.bassbooster.common.extension.hideView
import com.torvozo.bassbooster.common.extension.showView
import com.torvozo.bassbooster.common.widgets.BoosterRadioButton
import com.torvozo.bassbooster.databinding.FragmentVolume3Binding
import com.torvozo.bassbooster.effect_service.boostermanager.BaseBoosterVolumeManager
import com.torvozo.bassbooster.effect_service.boostermanager.BoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBoosterVolumeListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnDisableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.visualizer.VisualizerFragment
import com.torvozo.bassbooster.utils.EvenEdgeLighting
import com.torvozo.bassbooster.utils.VibrationUtil
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener

@AndroidEntryPoint
class VolumeFragment : Hilt_VolumeFragment<FragmentVolume3Binding>(),
    BoosterVolumeWarningDialog.BoosterVolumeWarningDialogListener {
    /**
     * The injected manager holds the volume state; every read and write of level and boost in this
     * fragment goes through it.
     */
    @Inject
    lateinit var boosterVolumeManager: BoosterVolumeManager

    @Inject
    lateinit var adsSharedPref: AdsSharedPref

    /**
     * Kept as fields so the inflate listeners, built before any showcase exists, can read them
     * later and applyTutorialLayout can compare against them; they stay null until the tutorial
     * runs.
     */
    private var firstShowCase: FancyShowCaseView? = null
    @JvmField var secondShowCase: FancyShowCaseView? = null
    @JvmField var thirdShowCase: FancyShowCaseView? = null
    @JvmField var fourthShowCase: FancyShowCaseView? = null
    @JvmField var showCaseQueue: FancyShowCaseQueue? = null

    /**
     * Emptied in onSaveInstanceState, with pending callbacks and messages removed first.
     */
    @JvmField val handlers = ArrayList<Handler>()

    override val isEqualizerFragment: Boolean
        get() = true

    override fun initListener() {
        // doOnLayout waits until the ad frame has been laid out, and view.post defers once more,
        // so the showcase targets have settled positions when the queue shows; none of this runs
        // once the tutorial flag is set.
        binding.nativeAdFrame.doOnLayout {
            if (!sharePref.isTutorialShown()) {
                view?.post {
                    val first = ShowCaseUtils.firstShowCase(binding.seekbarVolume, firstShowCaseInflate)
                    val second = ShowCaseUtils.secondShowCase(
                        binding.volumeCircleSeekbar.getViewBinding().ivEnable,
                        secondShowCaseInflate
                    )
                    val third = ShowCaseUtils.thirdShowCase(binding.seekbarVolume, thirdShowCaseInflate)
                    val fourth = ShowCaseUtils.fourthShowCase(
                        binding.btn200,
                        fourthShowCaseInflate
                    )
                    // The fields must be assigned before show(): the inflate listeners read them,
                    // and a null field makes that listener skip applyTutorialLayout, leaving the
                    // step layouts untouched.
                    firstShowCase = first
                    secondShowCase = second
                    thirdShowCase = third
                    fourthShowCase = fourth
                    showCaseQueue = FancyShowCaseQueue()
                        .add(first)
                        .add(second)
                        .add(third)
                        .add(fourth)
                    showCaseQueue?.show()
                }
            }
        }
        // Presets from 0 to 100 set the base level to the button's value and the boost to 0.
        // Seekbar progress is written directly because a programmatic write arrives with fromUser
        // false, so the seekbar listener does not call changeVolume a second time.
        binding.btn0.setOnClickListener {
            boosterVolumeManager.changeVolume(0, false)
            binding.seekbarVolume.progress = 0
            boosterVolumeManager.setVolume(0, true)
        }
        binding.btn30.setOnClickListener {
            boosterVolumeManager.changeVolume(30, false)
            binding.seekbarVolume.progress = 30
            boosterVolumeManager.setVolume(0, true)
        }
        binding.btn60.setOnClickListener {
            boosterVolumeManager.changeVolume(60, false)
            binding.seekbarVolume.progress = 60
            boosterVolumeManager.setVolume(0, true)
        }
        binding.btn100.setOnClickListener {
            boosterVolumeManager.changeVolume(100, false)
            binding.seekbarVolume.progress = 100
            boosterVolumeManager.setVolume(0, true)
        }
        // Presets above 100 pin the base level at 100 and carry the excess as boost. For example,
        // 125 becomes level 100 plus boost 25, which updateVolumeSelection maps back to 100 + 100
        // * 0.25 = 125.
        binding.btn125.setOnClickListener {
            boosterVolumeManager.changeVolume(100, false)
            binding.seekbarVolume.progress = 100
            boosterVolumeManager.setVolume(25, true)
        }
        binding.btn150.setOnClickListener {
            boosterVolumeManager.changeVolume(100, false)
            binding.seekbarVolume.progress = 100
            boosterVolumeManager.setVolume(50, true)
        }
        binding.btn175.setOnClickListener {
            boosterVolumeManager.changeVolume(100, false)
            binding.seekbarVolume.progress = 100
            boosterVolumeManager.setVolume(75, true)
        }
        binding.btn200.setOnClickListener {
            boosterVolumeManager.changeVolume(100, false)
            binding.seekbarVolume.progress = 100
            boosterVolumeManager.setVolume(100, true)
        }
        // The speaker icon zeroes the base level only; the boost is left as it was.
        binding.ivVolume.setOnClickListener {
            boosterVolumeManager.changeVolume(0, false)
            binding.seekbarVolume.progress = 0
        }
    }

    override fun createBinding(): FragmentVolume3Binding {
        return FragmentVolume3Binding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // The flag is read and cleared first, so the visualizer is swapped once per change rather
        // than on every resume.
        val hasChanged = EvenEdgeLighting.hasChanged
        EvenEdgeLighting.hasChanged = false
        if (hasChanged) {
            if (sharePref.isVisualizerEnabled()) {
                binding.flEdgeLighting.showView()
                // replace rather than add, so enabling the visualizer again does not stack
                // fragments in the container.
                childFragmentManager.beginTransaction().replace(binding.flEdgeLighting.id, VisualizerFragment()).commit()
            } else {
                binding.flEdgeLighting.hideView()
                // Removal happens only when a fragment is actually present in the container.
                childFragmentManager.findFragmentById(binding.flEdgeLighting.id)?.let { childFragmentManager.beginTransaction().remove(it).commit() }
            }
        }
        (activity as MainActivity).binding.vp.currentItem
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Pending handler work is dropped before state is saved, so nothing posted to these
        // handlers runs after this point.
        handlers.forEach {
            it.removeCallbacksAndMessages(null)
        }
        handlers.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Hidden by default; only onResume shows it, and only after EvenEdgeLighting.hasChanged
        // has been set.
        binding.flEdgeLighting.hideView()
        Log.d(
            "native_main_volume",
            "initConfig: ${adsSharedPref.sharedPrefs.getBoolean("NATIVE_MAIN_VOLUME", false)}"
        )
        // Highlights the preset matching the stored state before any change listener is attached.
        updateVolumeSelection(
            boosterVolumeManager.volumeLevel,
            boosterVolumeManager.extraVolume
        )
        // The base level spans 0 to 100; anything above 100 is carried by the boost.
        binding.seekbarVolume.max = 100
        binding.seekbarVolume.setSeekbarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.ivVolume.isSelected = progress > 0
                // Only user drags are forwarded to the manager. The icon state above still updates
                // for every change, including programmatic ones.
                if (fromUser) {
                    boosterVolumeManager.changeVolume(progress, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // Set after the listener is attached, so the icon's selected state reflects the initial
        // level; fromUser is false here, so the manager is not called back.
        binding.seekbarVolume.progress = boosterVolumeManager.volumeLevel
        binding.volumeCircleSeekbar.turnOn()
        // The circle's range comes from maxLevel and its position from extraVolume, so it shows
        // the boost percentage, not the base level.
        binding.volumeCircleSeekbar.max = boosterVolumeManager.maxLevel.toFloat()
        binding.volumeCircleSeekbar.progress = boosterVolumeManager.extraVolume.toFloat()
        binding.volumeCircleSeekbar.onOnOffListener = { FunctionDispatcher(13, this)(it) }
        binding.volumeCircleSeekbar.circleSeekbarListener = object : CircleSeekbarListener {
            override fun onTouchUp(seekbar: CircleSeekbar) {
                binding.scrollView.scrollingEnabled = true
                VibrationUtil.vibrateOnTouchUp(requireContext(), sharePref.isVibrationEnabled)
                (activity as MainActivity).setSaleBannerVisible(false)
            }

            override fun onTouchDown(seekbar: CircleSeekbar) {
                // Scrolling is turned off while a finger is on the circle and turned back on in
                // onTouchUp, so a drag on the circle is not taken over by the scroll view.
                binding.scrollView.scrollingEnabled = false
                VibrationUtil.vibrateOnTouchDown(requireContext(), sharePref.isVibrationEnabled)
                (activity as MainActivity).setSaleBannerVisible(true)
            }

            override fun onProgressChanged(seekbar: CircleSeekbar, progress: Float) {
                val mainActivity = activity as MainActivity
                // The float progress is truncated to a whole percent, e.g. 37.8 becomes 37, and
                // that value is both shown in the activity's label and sent as the boost.
                val percent = progress.toInt()
                mainActivity.binding.tvMaxPercent.text = "$percent%"
                boosterVolumeManager.setVolume(percent, false)
            }
        }
        // These four listeners are vals, so the same instances reach the matching remove calls in
        // onReleaseViews.
        boosterVolumeManager.addVolumeListener(onBoosterVolumeListener)
        boosterVolumeManager.addEnableListener(onEnableListener)
        boosterVolumeManager.addDisableListener(onDisableListener)
        boosterVolumeManager.addWarningListener(onWarningListener)
    }

    override fun onReleaseViews() {
        // The listeners are removed before super.onReleaseViews because their callbacks touch
        // binding.
        boosterVolumeManager.removeVolumeListener(onBoosterVolumeListener)
        boosterVolumeManager.removeEnableListener(onEnableListener)
        boosterVolumeManager.removeDisableListener(onDisableListener)
        boosterVolumeManager.removeWarningListener(onWarningListener)
        super.onReleaseViews()
    }

    override fun updateNativeAds() {
        // Native ads are left alone until the tutorial is done. After that, the NATIVE_MAIN_VOLUME
        // preference decides between the base class ad logic and hiding the frame.
        if (sharePref.isTutorialShown()) {
            if (adsSharedPref.sharedPrefs.getBoolean("NATIVE_MAIN_VOLUME", false)) {
                super.updateNativeAds()
            } else {
                binding.nativeAdFrame.hideView()
            }
        }
    }

    // Called from the on/off control of the circle seekbar
    private fun forceEnableBooster() {
        // Only a zero boost is raised, to 10; an existing boost is kept.
        if (boosterVolumeManager.extraVolume == 0) {
            boosterVolumeManager.setVolume(10, true)
        }
    }

    private val onEnableListener: OnEnableEffectListener = object : OnEnableEffectListener {
        override fun onEnabled() {
            notificationListener?.onNotificationPermissionGranted()
            binding.volumeCircleSeekbar.turnOn()
            Toasty.success(requireContext(), getString(R.string.booster_turned_on)).show()
            // Enabling with no boost would leave the circle at 0, so the boost is set to 10 and
            // the label and circle are updated here by hand.
            if (boosterVolumeManager.extraVolume == 0) {
                (activity as MainActivity).binding.tvMaxPercent.text = "10%"
                boosterVolumeManager.setVolume(10, false)
                binding.volumeCircleSeekbar.progress = boosterVolumeManager.extraVolume.toFloat()
            }
        }
    }
    private val onDisableListener: OnDisableEffectListener = object : OnDisableEffectListener {
        override fun onDisabled() {
            // Switching the booster off only changes the circle's on/off state and shows a toast;
            // the seekbar values are left as they are.
            binding.volumeCircleSeekbar.turnOff()
            Toasty.error(requireContext(), getString(R.string.booster_turned_off)).show()
        }
    }

    private val onWarningListener = object : BaseBoosterVolumeManager.OnBoosterVolumeWarning {

        override fun onVolumeWarning() {
            // The dialog is shown only while the fragment is resumed; warnings that arrive in the
            // background are dropped rather than queued.
            if (isResumed) {
                BoosterVolumeWarningDialog().showDialog(
                    childFragmentManager,
                    "com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog"
                )
            }
        }
    }
    private val onBoosterVolumeListener = object : OnBoosterVolumeListener {
        override fun onBoosterVolumeChanged(level: Int, boost: Int, isFromUser: Boolean) {
            notificationListener?.onNotificationPermissionGranted()
            // The circle moves only for changes flagged isFromUser, while the base seekbar always
            // follows level. A boost of 25 or more switches the circle on, and a lower boost
            // leaves its on/off state unchanged.
            if (isFromUser) binding.volumeCircleSeekbar.progress = boost.toFloat()
            binding.seekbarVolume.progress = level
            if (boost >= 25) binding.volumeCircleSeekbar.turnOn()
            updateVolumeSelection(level, boost)
        }
    }

    fun updateVolumeSelection(level: Int, boost: Int) {
        // Total output: the volume level raised by the booster percentage
        val total = (level + level * (boost / 100f)).toInt()
        // toInt truncates, so only exact totals match a preset. Level 100 with boost 50 gives 150
        // and selects btn150. Level 80 with boost 25 gives 100 and selects btn100. Level 50 with
        // boost 30 gives 65 and clears every button.
        when (total) {
            100 -> selectRadioButton(binding.btn100)
            125 -> selectRadioButton(binding.btn125)
            150 -> selectRadioButton(binding.btn150)
            175 -> selectRadioButton(binding.btn175)
            200 -> selectRadioButton(binding.btn200)
            0 -> selectRadioButton(binding.btn0)
            30 -> selectRadioButton(binding.btn30)
            60 -> selectRadioButton(binding.btn60)
            else -> selectRadioButton(null)
        }
    }

    fun selectRadioButton(button: BoosterRadioButton?) {
        // All eight buttons are cleared before one is selected, so at most one preset is
        // highlighted; a null button leaves none.
        listOf(
            binding.btn0, binding.btn30, binding.btn60, binding.btn100, binding.btn125, binding.btn150,
            binding.btn175, binding.btn200
        ).forEach { it.isSelected = false }
        button?.isSelected = true
    }

    /**
     * Each of the four inflate listeners reads its showcase field when inflation happens rather
     * than when it is built. The listeners are created with the fragment, before initListener
     * creates the showcases.
     */
    private class FirstShowCaseInflateListener(private val fragment: VolumeFragment) :
        OnViewInflateListener {
        override fun onViewInflated(view: View) {
            fragment.firstShowCase?.let { showCase ->
                fragment.applyTutorialLayout(view, showCase)
            }
        }
    }

    private class SecondShowCaseInflateListener(private val fragment: VolumeFragment) :
        OnViewInflateListener {
        override fun onViewInflated(view: View) {
            fragment.secondShowCase?.let { showCase ->
                fragment.applyTutorialLayout(view, showCase)
            }
        }
    }

    private class ThirdShowCaseInflateListener(private val fragment: VolumeFragment) :
        OnViewInflateListener {
        override fun onViewInflated(view: View) {
            fragment.thirdShowCase?.let { showCase ->
                fragment.applyTutorialLayout(view, showCase)
            }
        }
    }

    private class FourthShowCaseInflateListener(private val fragment: VolumeFragment) :
        OnViewInflateListener {
        override fun onViewInflated(view: View) {
            fragment.fourthShowCase?.let { showCase ->
                fragment.applyTutorialLayout(view, showCase)
            }
        }
    }

    /**
     * These are initialized when the fragment is constructed, so they exist by the time
     * initListener passes them to ShowCaseUtils.
     */
    private val firstShowCaseInflate: OnViewInflateListener =
        FirstShowCaseInflateListener(this)

    private val secondShowCaseInflate: OnViewInflateListener =
        SecondShowCaseInflateListener(this)

    private val thirdShowCaseInflate: OnViewInflateListener =
        ThirdShowCaseInflateListener(this)

    private val fourthShowCaseInflate: OnViewInflateListener =
        FourthShowCaseInflateListener(this)

    /**
     * Every step inflates a layout that holds all four step layouts; this shows the one whose
     * showcase equals the given view, hides the other three, and sets the skip and step click
     * handlers on each call.
     */
    fun applyTutorialLayout(view: View, fancyShowCaseView: FancyShowCaseView) {
        val layoutFirstShowcase = view.findViewById<ConstraintLayout>(R.id.layoutFirstShowcase)
        val layoutSecondShowcase = view.findViewById<ConstraintLayout>(R.id.layoutSecondShowcase)
        val layoutThirdShowCase = view.findViewById<ConstraintLayout>(R.id.layoutThirdShowcase)
        val layoutFourthShowCase = view.findViewById<ConstraintLayout>(R.id.layoutFourthShowcase)
        val guideStart = view.findViewById<Guideline>(R.id.guide_start)
        view.findViewById<AppCompatTextView>(R.id.tvSkip).setOnClickListener {
            VolumeClickListener(this, 10).onClick(it)
        }
        // If the view matches none of the four fields, no step visibility is changed, but the
        // click handlers below are still set.
        if (fancyShowCaseView == firstShowCase) {
            layoutFirstShowcase.showView()
            // On the first step only, the guideline sits at 35% when the NATIVE_MAIN_VOLUME
            // preference is on and at 25% otherwise.
            guideStart.setGuidelinePercent(
                if (adsSharedPref.sharedPrefs.getBoolean("NATIVE_MAIN_VOLUME", false)) 0.35f else 0.25f
            )
            layoutSecondShowcase.hideView()
            layoutThirdShowCase.hideView()
            layoutFourthShowCase.hideView()
        } else if (fancyShowCaseView == secondShowCase) {
            layoutFirstShowcase.hideView()
            layoutSecondShowcase.showView()
            layoutThirdShowCase.hideView()
            layoutFourthShowCase.hideView()
        } else if (fancyShowCaseView == thirdShowCase) {
            layoutFirstShowcase.hideView()
            layoutSecondShowcase.hideView()
            layoutThirdShowCase.showView()
            layoutFourthShowCase.hideView()
        } else if (fancyShowCaseView == fourthShowCase) {
            layoutFirstShowcase.hideView()
            layoutSecondShowcase.hideView()
            layoutThirdShowCase.hideView()
            layoutFourthShowCase.showView()
        }
        // Tapping a step layout moves on to the next step; the last one marks the tutorial shown.
        layoutFirstShowcase.setOnClickListener {
            VolumeClickListener(this, 7).onClick(it)
        }
        layoutSecondShowcase.setOnClickListener {
            VolumeClickListener(this, 8).onClick(it)
        }
        layoutThirdShowCase.setOnClickListener {
            VolumeClickListener(this, 9).onClick(it)
        }
        layoutFourthShowCase.setOnClickListener {
            VolumeClickListener(this, 6).onClick(it)
        }
    }

    companion object
}

/*
 * Drives the bass and virtualizer screen: two circular seekbars feed strength values into the
 * injected bass-boost and virtualizer managers, and manager callbacks push level, on/off state and
 * toasts back into the seekbars. Manager listeners are attached in onViewReady and detached in
 * onReleaseViews. The visualizer listener is attached only between onResume and onPause, so the
 * two edge bars animate only while the fragment is resumed. onResume also decides whether to post
 * the tutorial, and the showcase and handler fields are left public, mostly with @JvmField, so
 * they can be reached through the fragment reference passed to the tutorial classes.
 */
package com.torvozo.bassbooster.ui.bass

import android.os.Bundle
import android.os.Handler
import android.view.View

import app.tutorial.BassToggleAction
import app.tutorial.TutorialSetup

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbarListener
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.databinding.FragmentBassBinding
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoostManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoosterManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBassBoosterListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnDisableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnVirtualizerBoosterListener
import com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager.VirtualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager.VirtualizerManagerImpl
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.utils.EvenEdgeLighting
import com.torvozo.bassbooster.utils.VibrationUtil

import dagger.hilt.android.AndroidEntryPoint

import es.dmoral.toasty.Toasty

import javax.inject.Inject

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

@AndroidEntryPoint
class BassFragment : Hilt_BassFragment<FragmentBassBinding>() {

    /**
     * Hilt injects these managers; initListener casts bassBoosterManager and virtualizerManager to
     * their Impl classes, so the bindings must supply those types or the cast throws
     * ClassCastException.
     */
    @Inject lateinit var bassBoosterManager: BassBoosterManager
    @Inject lateinit var virtualizerManager: VirtualizerManager
    @Inject lateinit var visualizerManager: VisualizerManager

    /**
     * Null until a showcase view has been assigned. onResume checks them so a second tutorial is
     * not started while one is on screen.
     */
    var bassTutorialView: FancyShowCaseView? = null
    @JvmField var virtualizerTutorialView: FancyShowCaseView? = null
    @JvmField var tutorialQueue: FancyShowCaseQueue? = null

    /**
     * Every handler in this list loses all of its queued callbacks and messages in
     * onSaveInstanceState, so none of that work runs after the state has been saved.
     */
    @JvmField val pendingHandlers = ArrayList<Handler>()
    /**
     * True only between onResume and onPause; onResume sets it before its own tutorial check reads
     * it.
     */
    var resumed = false

    override fun createBinding(): FragmentBassBinding {
        return FragmentBassBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // Paired with addListener in onResume, so visualizer data stops driving the bars once the
        // fragment is paused.
        visualizerManager.removeListener(visualizerListener)
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        visualizerManager.addListener(visualizerListener)
        resumed = true

        // The edge-lighting flag is read and then cleared. The visibility below is therefore
        // reapplied once for each time the flag was set, and later resumes skip it until something
        // sets the flag again.
        val turnOffLite = EvenEdgeLighting.isEnabled
        EvenEdgeLighting.isEnabled = false
        if (turnOffLite) {
            if (!sharePref.isVisualizerEnabled()) {
                binding.leftVisualizer.binding.edgeLightingView.hide()
                binding.rightVisualizer.binding.edgeLightingView.hide()
            } else {
                binding.leftVisualizer.binding.edgeLightingView.show()
                binding.rightVisualizer.binding.edgeLightingView.show()
            }
        }

        // Assumes the host is MainActivity; any other host throws ClassCastException here. The
        // tutorial is considered only when the pager shows page 1 and the bass-tutorial preference
        // is still false, and false is the default when the preference was never written.
        val mainActivity = activity as MainActivity
        if (mainActivity.binding.vp.currentItem == 1 && resumed &&
            !sharePref.preferences.getBoolean(sharePref.context.getString(R.string.pref_bass_tutorial_done), false)
        ) {
            // Skips the tutorial when either showcase exists and is on screen, so resuming during
            // a tutorial does not stack a second one.
            if ((bassTutorialView == null || !bassTutorialView?.isShown!!) &&
                (virtualizerTutorialView == null || !virtualizerTutorialView?.isShown!!)
            ) {
                // Posting defers the tutorial until the work already queued on the view has run;
                // if view is null, nothing is posted.
                view?.post(TutorialSetup(this, 0))
            }
        }
    }

    // Drops pending handler callbacks before the state is saved
    override fun onSaveInstanceState(outState: Bundle) {
        // removeCallbacksAndMessages(null) clears every pending entry of each handler. The list is
        // then emptied, so a later save does not touch stale handlers.
        pendingHandlers.forEach { handler -> handler.removeCallbacksAndMessages(null) }
        pendingHandlers.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Each add here has a matching remove in onReleaseViews; without those removes the
        // managers would keep calling into a released binding.
        bassBoosterManager.addListener(bassBoosterListener)
        bassBoosterManager.addEnableListener(bassBoosterEnableListener)
        bassBoosterManager.addDisableListener(bassBoosterDisableListener)

        virtualizerManager.addListener(virtualizerBoosterListener)
        virtualizerManager.addDisableListener(virtualizerBoosterDisableListener)
        virtualizerManager.addEnableListener(virtualizerBoosterEnableListener)

        // The same show/hide choice as in onResume, applied once when the view is ready.
        if (sharePref.isVisualizerEnabled()) {
            binding.leftVisualizer.binding.edgeLightingView.show()
            binding.rightVisualizer.binding.edgeLightingView.show()
        } else {
            binding.leftVisualizer.binding.edgeLightingView.hide()
            binding.rightVisualizer.binding.edgeLightingView.hide()
        }
    }

    override fun initListener(): Unit = with(binding) {
        (bassBoosterManager as BassBoostManagerImpl).apply {
            // Each seekbar is seeded from its manager's current state before circleSeekbarListener
            // is assigned, so this initial progress assignment cannot reach the progress listener
            // set below.
            when (enabled) {
                true -> bassSeekbar.turnOn()
                false -> bassSeekbar.turnOff()
            }
            bassSeekbar.progress = level
            // Toggle index 0 is bass and index 1 is the virtualizer.
            bassSeekbar.onOnOffListener = BassToggleAction(this@BassFragment, 0)
        }
        bassSeekbar.apply {
            // The range is 0 to 1000; the enable listeners below use 100f as the starting value
            // within it.
            max = 1000f
            circleSeekbarListener = object : CircleSeekbarListener {
                override fun onProgressChanged(circleSeekbar: CircleSeekbar, progress: Float) {
                    // toInt truncates, so a progress of 250.7 shows as "250 +" while the manager
                    // still receives 250.7.
                    tvBassValue.text = "${progress.toInt()} +"
                    bassBoosterManager.setBassStrength(progress)
                }

                override fun onTouchDown(circleSeekbar: CircleSeekbar) {
                    // The vibration preference is passed on every touch rather than cached, so a
                    // changed setting takes effect at once.
                    VibrationUtil.vibrateOnTouchDown(context, sharePref.isVibrationEnabled)
                }

                override fun onTouchUp(circleSeekbar: CircleSeekbar) {
                    VibrationUtil.vibrateOnTouchUp(context, sharePref.isVibrationEnabled)
                }
            }
        }

        (virtualizerManager as VirtualizerManagerImpl).apply {
            when (enabled) {
                true -> virtualizerSeekbar.turnOn()
                false -> virtualizerSeekbar.turnOff()
            }
            virtualizerSeekbar.progress = strength
            virtualizerSeekbar.onOnOffListener = BassToggleAction(this@BassFragment, 1)
        }
        virtualizerSeekbar.apply {
            max = 1000f
            circleSeekbarListener = object : CircleSeekbarListener {
                override fun onProgressChanged(circleSeekbar: CircleSeekbar, progress: Float) {
                    // Unlike the bass seekbar, no value text is updated here; the progress goes
                    // straight to the manager.
                    virtualizerManager.setVirtualizerStrength(progress)
                }

                override fun onTouchDown(circleSeekbar: CircleSeekbar) {
                    VibrationUtil.vibrateOnTouchDown(context, sharePref.isVibrationEnabled)
                }

                override fun onTouchUp(circleSeekbar: CircleSeekbar) {
                    VibrationUtil.vibrateOnTouchUp(context, sharePref.isVibrationEnabled)
                }
            }
        }
    }

    override fun onReleaseViews() {
        bassBoosterManager.removeListener(bassBoosterListener)
        bassBoosterManager.removeEnableListener(bassBoosterEnableListener)
        bassBoosterManager.removeDisableListener(bassBoosterDisableListener)

        virtualizerManager.removeEnableListener(virtualizerBoosterEnableListener)
        virtualizerManager.removeListener(virtualizerBoosterListener)
        virtualizerManager.removeDisableListener(virtualizerBoosterDisableListener)

        // Releases the visualizer as well as detaching the listeners, before the base class
        // handles its own teardown.
        visualizerManager.releaseVisualizer()
        super.onReleaseViews()
    }

    /**
     * Both side bars receive the same bass value for each sample.
     */
    private val visualizerListener = object : VisualizerManager.VisualizerManagerListener {
        override fun onVisualizerData(bassData: Float) {
            binding.leftVisualizer.setBass(bassData)
            binding.rightVisualizer.setBass(bassData)
        }
    }

    private val bassBoosterListener = object : OnBassBoosterListener {
        override fun onBassBoostChanged() {
            // Every bass change also notifies notificationListener when one is set.
            notificationListener?.onNotificationPermissionGranted()
            // Reads the level back from the manager, so the dial follows every change the manager
            // reports.
            binding.bassSeekbar.progress = bassBoosterManager.level
        }
    }

    private val bassBoosterEnableListener = object : OnEnableEffectListener {
        override fun onEnabled() {
            notificationListener?.onNotificationPermissionGranted()
            binding.bassSeekbar.turnOn()
            Toasty.success(requireContext(), getString(R.string.bass_booster_on)).show()
            // A zero level is raised to 100f in both the manager and the dial, so switching on
            // never leaves the effect at zero. A nonzero level such as 400f is kept.
            if (bassBoosterManager.level == 0f) {
                bassBoosterManager.setBassStrength(100f)
                binding.bassSeekbar.progress = 100f
            }
        }
    }

    private val bassBoosterDisableListener = object : OnDisableEffectListener {
        override fun onDisabled() {
            // Only the on/off state changes here; the dial progress is left as it was.
            binding.bassSeekbar.turnOff()
            Toasty.error(requireContext(), getString(R.string.bass_booster_off)).show()
        }
    }

    private val virtualizerBoosterListener = object : OnVirtualizerBoosterListener {
        override fun onVirtualizerChanged() {
            notificationListener?.onNotificationPermissionGranted()
            // Keeps the virtualizer dial in step with the strength the manager reports.
            binding.virtualizerSeekbar.progress = virtualizerManager.strength
        }
    }

    private val virtualizerBoosterEnableListener = object : OnEnableEffectListener {
        override fun onEnabled() {
            notificationListener?.onNotificationPermissionGranted()
            binding.virtualizerSeekbar.turnOn()
            Toasty.success(requireContext(), getString(R.string.virtualizer_on)).show()
            // Follows the same rule as the bass enable listener: a zero strength becomes 100f of
            // the 1000f range, in both the manager and the dial.
            if (virtualizerManager.strength == 0f) {
                virtualizerManager.setVirtualizerStrength(100f)
                binding.virtualizerSeekbar.progress = 100f
            }
        }
    }

    private val virtualizerBoosterDisableListener = object : OnDisableEffectListener {
        override fun onDisabled() {
            binding.virtualizerSeekbar.turnOff()
            Toasty.error(requireContext(), getString(R.string.virtualizer_off)).show()
        }
    }

    companion object

}

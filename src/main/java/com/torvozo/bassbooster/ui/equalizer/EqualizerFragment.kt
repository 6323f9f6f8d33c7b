/*
 * Runs the equalizer and reverb page: it reads the enabled state and current preset from the two
 * injected managers, mirrors them into switches, labels, the category image and a row of vertical
 * band seekbars, and sends user changes back. When a band drag ends, each seekbar's progress minus
 * 15 is stored as the custom category's gains and applied. equalizerChangedListener turns a
 * category back into seekbar positions through applyCategoryToSeekbars. Manager listeners are
 * added in onViewReady and removed in onReleaseViews. The preset load started in onStart is
 * cancelled in onStop. Tutorial showcases are posted only while their preference flag is still
 * false.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.graphics.PorterDuff
import android.media.audiofx.PresetReverb
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.OnLockableScrollViewListener
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbarListener
import com.torvozo.bassbooster.common.custom_thumb.VerticalSeekbarGroup
import com.torvozo.bassbooster.common.extension.hideView
import com.torvozo.bassbooster.common.extension.showView
import com.torvozo.bassbooster.databinding.FragmentEqualizerBinding
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnDisableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEqualizerChangedListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnReverbChangedListener
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.PresetReverbManager
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.equalizer.dialog.CategoryBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.ReverbBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.SaveEqualizerDialog
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import com.torvozo.bassbooster.ui.equalizer.provider.CategoryProvider
import com.torvozo.bassbooster.utils.VibrationUtil
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

@AndroidEntryPoint
class EqualizerFragment : Hilt_EqualizerFragment<FragmentEqualizerBinding>(), SaveEqualizerDialog.SaveNameEqualizer,
    ReverbBottomSheetDialog.OnReverbListener, CategoryBottomSheetDialog.OnCategorySelectedListener {

    /**
     * Cast to EqualizerManagerImpl wherever the enabled state is read, so the injected instance
     * must be that class or those casts throw.
     */
    @Inject
    lateinit var equalizerManager: EqualizerManager
    /**
     * Cast to PresetReverbManager for presetReverb and reverbPref, so the injected instance must
     * be that class.
     */
    @Inject
    lateinit var reverbManager: ReverbManager

    /**
     * configureTutorialView1 and configureTutorialView2 compare the showcase they receive against
     * these fields to pick the step panel to show; onResume and onStopTracking check whether some
     * are on screen.
     */
    var tutorialPresetView: FancyShowCaseView? = null
    var tutorialSettingsView: FancyShowCaseView? = null
    var tutorialBandView1: FancyShowCaseView? = null
    var tutorialBandView2: FancyShowCaseView? = null
    var tutorialBandView3: FancyShowCaseView? = null
    var tutorialBandView4: FancyShowCaseView? = null
    var tutorialReverbView: FancyShowCaseView? = null
    var tutorialSaveView: FancyShowCaseView? = null

    var tutorialQueue: FancyShowCaseQueue? = null
    /**
     * onStart's loader polls this every 10 ms and applies the loaded preset to the seekbars only
     * once it is true.
     */
    var uiReady: Boolean = false
    private val lazyActivity by lazy(EqualizerActivityProvider(this, 0))
    /**
     * Every entry must be a Handler, because onSaveInstanceState casts each one before clearing
     * its queue.
     */
    val pendingHandlers = mutableListOf<Any>()

    /**
     * Set in onResume and cleared in onPause; read by canShowTutorial and onResume.
     */
    private var isResumed = false

    /**
     * True while this fragment is resumed as the current page (2) of MainActivity's pager.
     */
    val canShowTutorial: Boolean
        get() = isResumed && (activity as? MainActivity)?.binding?.vp?.currentItem == 2

    /**
     * Holds the preset-loading coroutine from onStart so that onStop can cancel it.
     */
    private var updateJob: Job? = null

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // On resume, the tutorial is shown while the pager is on page 2 and this fragment is resumed
        if ((activity as MainActivity).binding.vp.currentItem == 2 && isResumed) {
            // Only while the reverb and equalizer tutorial is unseen; a missing key reads as
            // false, so it counts as unseen.
            if (!sharePref.sharedPreferences.getBoolean(
                    sharePref.context.getString(R.string.introduce_reverb_equalizer),
                    false
                )
            ) {
                // If either first-stage showcase is already on screen, a second one is not posted
                // over it.
                if (tutorialPresetView?.isShown == true || tutorialSettingsView?.isShown == true) {
                    return
                }
                try {
                    // Posted to the view's message queue rather than run inside onResume; a null
                    // view skips it, and any exception is ignored.
                    view?.post(
                        EqualizerTutorialRunnable(this, 0)
                    )
                } catch (err: Exception) {
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // removeCallbacksAndMessages(null) drops every pending runnable and message of each
        // handler, so none fires after state is saved; the list is then emptied.
        pendingHandlers.forEach { (it as Handler).removeCallbacksAndMessages(null) }
        pendingHandlers.clear()
        super.onSaveInstanceState(outState)
    }

    override fun initListener() {

        // The overlay covers the controls while the equalizer is off; its clicks go to
        // EqualizerClickListener with code 0.
        binding.disabledOverlay.setOnClickListener(
            EqualizerClickListener(this, 0)
        )
        binding.horizontalScrollView.onLockableScrollViewListener = object :
            OnLockableScrollViewListener {

        }

        binding.horizontalScrollView.viewTreeObserver.addOnScrollChangedListener(EqualizerScrollListener(this))

        binding.categoryLayout.setOnClickListener(
            EqualizerClickListener(this, 1)
        )
        binding.reverbName.setOnClickListener(
            EqualizerClickListener(this, 2)
        )

        binding.customCategoryLayout.setOnClickListener(
            EqualizerClickListener(this, 3)
        )

        // Initial states are set before the change listeners are attached, so these isChecked
        // assignments do not fire them.
        binding.equalizerSwitch.isChecked = (equalizerManager as EqualizerManagerImpl).isEnabled
        binding.horizontalScrollView.scrollingEnabled = (equalizerManager as EqualizerManagerImpl).isEnabled

        // GONE when enabled so the controls receive touches; VISIBLE when disabled so the
        // clickable overlay takes them instead.
        binding.disabledOverlay.visibility =
            if ((equalizerManager as EqualizerManagerImpl).isEnabled) View.GONE else View.VISIBLE
        binding.equalizerSwitch.setOnCheckedChangeListener(
            EqualizerCheckedChangeListener(this, 0)
        )

        // The reverb switch and name label follow the stored reverb preference, not the live
        // effect object.
        binding.reverbSwitch.isChecked = (reverbManager as PresetReverbManager).reverbPref.isEnable()
        binding.reverbName.isEnabled = (reverbManager as PresetReverbManager).reverbPref.isEnable()
        binding.reverbName.isActivated = (reverbManager as PresetReverbManager).reverbPref.isEnable()
        binding.reverbSwitch.setOnCheckedChangeListener(
            EqualizerCheckedChangeListener(this, 1)
        )

        binding.equalizerActionView.setOnClickListener(
            EqualizerClickListener(this, 4)
        )

        binding.equalizerActionIcon.setOnClickListener(
            EqualizerClickListener(this, 5)
        )
    }

    override fun createBinding() = FragmentEqualizerBinding.inflate(layoutInflater)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        val manager = reverbManager as PresetReverbManager
        // Creates the reverb effect only when the manager has none, with priority Int.MAX_VALUE on
        // audio session 0, the output mix in the audiofx API. If construction throws, the stack
        // trace is printed and presetReverb stays null.
        if (manager.presetReverb == null) {
            try {
                // The also block runs before this outer assignment, which then stores the same
                // object again.
                manager.presetReverb = PresetReverb(Int.MAX_VALUE, 0).also { reverb ->
                    // Assigned here already, so applyReverb reaches the new effect.
                    manager.presetReverb = reverb
                    manager.applyReverb(manager.getCurrentReverb())
                    // The enabled flag comes from the saved preference and is set after the
                    // current preset has been applied.
                    reverb.setEnabled(manager.reverbPref.isEnable())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // These listener fields are the same instances removed in onReleaseViews, so adding and
        // removing stay paired.
        reverbManager.addEnableListener(reverbEnableListener)
        reverbManager.addDisableListener(reverbDisableListener)
        reverbManager.addListener(reverbChangedListener)

        equalizerManager.addEnableListener(equalizerEnableListener)
        equalizerManager.addDisableListener(equalizerDisableListener)
        equalizerManager.addListener(equalizerChangedListener)

        val reverb = reverbManager.getCurrentReverb()
        binding.reverbName.text = reverb.name

        // Category controls are enabled and tinted white only while the equalizer is on.
        binding.categoryName.isActivated = (equalizerManager as EqualizerManagerImpl).isEnabled
        binding.categoryLayout.isEnabled = (equalizerManager as EqualizerManagerImpl).isEnabled
        binding.equalizerActionView.isEnabled = (equalizerManager as EqualizerManagerImpl).isEnabled
        binding.equalizerActionIcon.isEnabled = (equalizerManager as EqualizerManagerImpl).isEnabled
        updateIconColors((equalizerManager as EqualizerManagerImpl).isEnabled)

        // EqualizerUtil receives the seekbar container and this listener, whose callbacks run for
        // each band drag.
        EqualizerUtil.initEqualizerSettings(equalizerManager, binding.seekbarContainer,
            object : VerticalBoosterSeekbarListener {
                override fun onStartTracking(seekbar: VerticalBoosterSeekbar) {
                    // Both scroll views are locked during the drag so finger movement is not
                    // turned into a scroll.
                    binding.verticalScrollView.scrollingEnabled = false
                    binding.horizontalScrollView.scrollingEnabled = false
                    VibrationUtil.vibrateOnTouchDown(requireContext(), sharePref.isVibrationEnabled)
                }

                override fun onStopTracking(seekbar: VerticalBoosterSeekbar) {
                    binding.verticalScrollView.scrollingEnabled = true
                    binding.horizontalScrollView.scrollingEnabled = true
                    VibrationUtil.vibrateOnTouchUp(requireContext(), sharePref.isVibrationEnabled)
                    try {
                        // Each child's progress minus 15 is its gain, e.g. progress 20 gives 5.0
                        // and progress 0 gives -15.0. A child that is not a VerticalSeekbarGroup
                        // throws, and the catch then skips the whole update.
                        val values = mutableListOf<Float>()
                        for (seek in binding.seekbarContainer.children) {
                            seek as VerticalSeekbarGroup
                            values.add((seek.progress - 15).toFloat())
                        }
                        // The custom category keeps its id and other fields; only listValue is
                        // replaced before it is applied.
                        CategoryProvider.customCategory =
                            CategoryProvider.customCategory.copy(listValue = values)

                        equalizerManager.setCategory(CategoryProvider.customCategory)

                        // The equalizer tutorial runnable (code 1) is posted only while that
                        // tutorial is unseen and the reverb showcase is not showing.
                        if (!sharePref.sharedPreferences.getBoolean(
                                sharePref.context.getString(R.string.introduce_equalizer),
                                false
                            )
                        ) {
                            // This return leaves onStopTracking only, after the category has
                            // already been applied.
                            if (tutorialReverbView?.isShown == true) return
                            view?.post(
                                EqualizerTutorialRunnable(this@EqualizerFragment, 1)
                            )
                        }
                    } catch (err: Exception) {
                    }
                }

                override fun onProgressChanged(
                    seekbar: VerticalBoosterSeekbar,
                    progress: Int
                ) {

                }
            },
        EqualizerActivityProvider(this, 1))
    }

    override fun onStart() {
        super.onStart()

        // Launched on the main dispatcher in lifecycleScope; the preset is read on IO, and the
        // label and image are then set on main.
        updateJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                val equalizer = withContext(Dispatchers.IO) {
                    equalizerManager.getEqualizer()
                }

                binding.categoryName.text = equalizer.name
                Glide.with(requireContext()).load(equalizer.image).into(binding.categoryImage)
                // Checks uiReady every 10 ms; if it never becomes true, the loop runs until onStop
                // cancels the job, and the catch below swallows the cancellation exception.
                withContext(Dispatchers.IO) {
                    while (!uiReady) {
                        delay(10)
                    }
                }

                applyCategoryToSeekbars(this@EqualizerFragment, equalizer)
            } catch (err: Exception) {
            }
        }
    }

    override fun onStop() {
        // Cancelled before super so no pending view update from the loader runs after the fragment
        // stops.
        updateJob?.cancel(null)
        super.onStop()
    }

    override fun onReleaseViews() {
        // Removes the same listener instances added in onViewReady, before super.onReleaseViews()
        // runs.
        reverbManager.removeListener(reverbChangedListener)
        reverbManager.removeEnableListener(reverbEnableListener)
        reverbManager.removeDisableListener(reverbDisableListener)


        equalizerManager.removeEnableListener(equalizerEnableListener)
        equalizerManager.removeDisableListener(equalizerDisableListener)
        equalizerManager.removeListener(equalizerChangedListener)
        super.onReleaseViews()

    }

    /**
     * SRC_IN paints the whole drawable in one color while keeping its alpha: gray_cc when the
     * equalizer is off, white when it is on.
     */
    fun updateIconColors(isEnableEqualizer: Boolean) {
        if (!isEnableEqualizer) {
            binding.categoryImage.setColorFilter(
                requireContext().getColor(R.color.gray_cc),
                PorterDuff.Mode.SRC_IN
            )
            binding.categoryIcon.setColorFilter(
                requireContext().getColor(R.color.gray_cc),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.categoryImage.setColorFilter(
                requireContext().getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.categoryIcon.setColorFilter(
                requireContext().getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onNameEntered(name: String) {
        // Only VerticalSeekbarGroup children are collected, each as progress minus 15, e.g.
        // progress 9 gives -6.0.
        val list = mutableListOf<Float>()
        for (seek in binding.seekbarContainer.children) {
            if (seek is VerticalSeekbarGroup) {
                list.add((seek.progress - 15).toShort().toFloat())
            }
        }

        binding.categoryName.text = name
        // The current time in milliseconds becomes the new category's id, with the custom image
        // and the collected gains.
        val custom = Category(
            System.currentTimeMillis(),
            name,
            R.drawable.category_custom,
            list
        )

        // Applied at once, then saved on a standalone IO scope that is not tied to this fragment's
        // lifecycle, so destroying the fragment does not cancel the save.
        equalizerManager.setCategory(custom)
        CoroutineScope(Dispatchers.IO).launch {
            equalizerManager.saveCategory(custom)
        }
    }

    fun configureTutorialView1(
        fancyView: View,
        fancyShowCaseView: FancyShowCaseView
    ) {
        // These ids must exist in the showcase's inflated layout, or the calls below fail on a
        // null view.
        val presetStep = fancyView.findViewById<ConstraintLayout>(R.id.tutorial_step_1)
        val settingsStep = fancyView.findViewById<ConstraintLayout>(R.id.tutorial_step_2)
        val skipBtn = fancyView.findViewById<AppCompatTextView>(R.id.skip_tutorial)
        // Skip uses EqualizerClickListener code 11; the preset and settings panels below use 12
        // and 13.
        skipBtn.setOnClickListener(
            EqualizerClickListener(this, 11)
        )
        // The preset showcase shows step 1 and the settings showcase shows step 2; any other
        // showcase leaves both panels as inflated.
        when (fancyShowCaseView) {
            tutorialPresetView -> {
                presetStep.showView()
                settingsStep.hideView()
            }

            tutorialSettingsView -> {
                presetStep.hideView()
                settingsStep.showView()
            }
        }
        presetStep.setOnClickListener(
            EqualizerClickListener(this, 12)
        )
        settingsStep.setOnClickListener(
            EqualizerClickListener(this,13 )
        )

    }

    fun configureTutorialView2(
        fancyView: View,
        fancyShowCaseView: FancyShowCaseView
    ) {
        // All four band panels and the skip button must exist in the inflated layout, or the calls
        // below fail on a null view.
        val bottomBand1 = fancyView.findViewById<ConstraintLayout>(R.id.tutorial_step_3)
        val bottomBand2 = fancyView.findViewById<ConstraintLayout>(R.id.tutorial_step_4)
        val bottomBand3 = fancyView.findViewById<ConstraintLayout>(R.id.tutorial_step_5)
        val bottomBand4 = fancyView.findViewById<ConstraintLayout>(R.id.tutorial_step_6)
        val skipBtn = fancyView.findViewById<AppCompatTextView>(R.id.skip_tutorial)
        skipBtn.setOnClickListener(
            EqualizerClickListener(this, 6)
        )
        // Exactly one band panel is shown, matching which of the four band showcases inflated this
        // layout; an unmatched showcase leaves the panels unchanged.
        when (fancyShowCaseView) {
            tutorialBandView1 -> {
                bottomBand1.showView()
                bottomBand2.hideView()
                bottomBand3.hideView()
                bottomBand4.hideView()
            }

            tutorialBandView2 -> {
                bottomBand1.hideView()
                bottomBand2.showView()
                bottomBand3.hideView()
                bottomBand4.hideView()
            }

            tutorialBandView3 -> {
                bottomBand1.hideView()
                bottomBand2.hideView()
                bottomBand3.showView()
                bottomBand4.hideView()
            }

            tutorialBandView4 -> {
                bottomBand1.hideView()
                bottomBand2.hideView()
                bottomBand3.hideView()
                bottomBand4.showView()
            }
        }

        // Band panels map to EqualizerClickListener codes 7 to 10 in order; the skip button uses
        // 6.
        bottomBand1.setOnClickListener(
            EqualizerClickListener(this, 7)

        )
        bottomBand2.setOnClickListener(
            EqualizerClickListener(this, 8)
        )
        bottomBand3.setOnClickListener(
            EqualizerClickListener(this, 9)
        )
        bottomBand4.setOnClickListener(
            EqualizerClickListener(this, 10)
        )
    }

    /**
     * Only forwards to the manager; the label, image and seekbars are updated in
     * equalizerChangedListener, not here.
     */
    override fun onCategorySelected(category: Category) {
        equalizerManager.setCategory(category)
    }

    /**
     * Only forwards to the manager; the reverb name label is rewritten in reverbChangedListener.
     */
    override fun onReverbSelected(reverb: Reverb) {
        reverbManager.setReverb(reverb)
    }

    private val reverbEnableListener = object : OnEnableEffectListener {
        override fun onEnabled() {
            // Setting isChecked also fires the switch's change listener when the state actually
            // changes.
            binding.reverbSwitch.isChecked = true
            Toasty.success(requireContext(), getString(R.string.your_reverb_enabled)).show()
        }
    }

    private val reverbDisableListener = object : OnDisableEffectListener {
        override fun onDisabled() {
            notificationListener?.onNotificationPermissionGranted()
            binding.reverbSwitch.isChecked = false
            Toasty.error(requireContext(), getString(R.string.your_reverb_disabled)).show()
        }
    }

    private val reverbChangedListener = object : OnReverbChangedListener {
        override fun onReverbChanged(reverb: Reverb) {
            binding.reverbName.text = reverb.name
        }
    }

    private val equalizerEnableListener = object : OnEnableEffectListener {
        override fun onEnabled() {
            notificationListener?.onNotificationPermissionGranted()
            binding.equalizerSwitch.isChecked = true
            Toasty.success(requireContext(), getString(R.string.your_equalizer_enabled)).show()
        }
    }

    private val equalizerDisableListener = object : OnDisableEffectListener {
        override fun onDisabled() {
            binding.equalizerSwitch.isChecked = false
            Toasty.error(requireContext(), getString(R.string.your_equalizer_disabled)).show()
        }
    }

    private val equalizerChangedListener = object : OnEqualizerChangedListener {
        override fun onCategoryChanged(category: Category) {
            // The custom-values panel is visible only when the new category has the custom
            // category's id.
            if (category.id == CategoryProvider.customCategory.id) binding.customCategoryLayout.showView()
            else binding.customCategoryLayout.hideView()

            notificationListener?.onNotificationPermissionGranted()
            binding.categoryName.text = category.name
            Glide.with(requireContext()).load(category.image ).into(binding.categoryImage)

            applyCategoryToSeekbars(this@EqualizerFragment, category)
        }
    }

    companion object {
        /**
         * Writes each listValue entry to the seekbar at the same index as text and as progress
         * value plus 15. For example, -3.0 shows "-3.0" at progress 12, and 2.7 gives progress 17
         * because toInt truncates. A null listValue leaves the bars alone. A shorter list throws
         * after the earlier bars were set, and the catch hides the error.
         */
        private fun applyCategoryToSeekbars(
            fragment: EqualizerFragment,
            category: Category
        ) {
            try {
                fragment.binding.seekbarContainer.children.forEachIndexed { index, view ->
                    category.listValue?.let {
                        view as VerticalSeekbarGroup
                        view.setValue(it[index].toString())
                        view.setProgress((it[index] + 15).toInt())
                    }
                }
            } catch (err: Exception) {
            }
        }
    }
}

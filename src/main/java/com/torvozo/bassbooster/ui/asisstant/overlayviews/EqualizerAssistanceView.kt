/*
 * Drives an overlay panel that shows and edits the equalizer and reverb state held by two managers
 * obtained from DependencyProvider. Attaching registers six manager listeners, binds the header,
 * reverb label and both switches, builds the slider column through EqualizerUtil and then
 * refreshes both sections. Detaching cancels any pending refresh and removes the same listener
 * instances. Switch toggles reach the managers as notifyEnabled or notifyDisabled, and manager
 * callbacks flow back into the switches and the two refresh methods. Slider edits are written back
 * only when a drag ends, as the custom category in CategoryProvider.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews

import android.content.Context
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.LockableHorizontalScrollView
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbarListener
import com.torvozo.bassbooster.common.custom_thumb.VerticalSeekbarGroup
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnDisableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEqualizerChangedListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnReverbChangedListener
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.PresetReverbManager
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.ui.equalizer.EqualizerUtil
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import com.torvozo.bassbooster.ui.equalizer.provider.CategoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.services.DependencyProvider

class EqualizerAssistanceView(context: Context) : BaseAssistanceView(context, null) {

    /**
     * Lazy lookups are valid only because init inflates the layout before any property is first
     * read.
     */
    private val scrollView by lazy { findViewById<LockableHorizontalScrollView>(R.id.scrollView) }
    private val equalizerArea by lazy { findViewById<ConstraintLayout>(R.id.equalizer_area) }
    /**
     * Both managers are resolved on first use, and several methods later downcast them to
     * EqualizerManagerImpl or PresetReverbManager to read enabled state.
     */
    private val equalizerManager: EqualizerManager by lazy { DependencyProvider(context, 8)() as EqualizerManager }
    private val reverbManager: ReverbManager by lazy { DependencyProvider(context, 9)() as ReverbManager }

    /**
     * Nullable, and bound only in onAttach, so every use goes through a safe call.
     */
    private var equalizerHeader: LinearLayoutCompat? = null
    private var equalizerSwitch: Switch? = null
    private var reverbButton: TextView? = null
    private var reverbSwitch: Switch? = null

    var onEqualizerTypeClickListener: OnEqualizerTypeClickListener? = null
    var onReverbClickListener: OnReverbClickListener? = null

    /**
     * Holds the latest refresh so a newer call can cancel an older one still running.
     */
    private var updateJob: Job? = null

    init {
        // Inflated with this view as parent, so the layout's children become this view's children
        // and findViewById resolves them.
        inflate(context, R.layout.view_equalizer_assistant, this)
    }

    override fun onDetach() {
        // Cancelled before the listeners go, so no queued refresh writes to views after detach.
        updateJob?.cancel()
        // Removal depends on these being the same object instances passed to the add calls in
        // onAttach.
        reverbManager.removeListener(onReverbChangedListener)
        reverbManager.removeEnableListener(onReverbEnableListener)
        reverbManager.removeDisableListener(onReverbDisableListener)
        equalizerManager.removeListener(onEqualizerChangedListener)
        equalizerManager.removeEnableListener(onEqualizerEnableListener)
        equalizerManager.removeDisableListener(onEqualizerDisableListener)
        super.onDetach()
    }

    override fun onAttach() {
        super.onAttach()
        reverbManager.addListener(onReverbChangedListener)
        reverbManager.addEnableListener(onReverbEnableListener)
        reverbManager.addDisableListener(onReverbDisableListener)
        equalizerManager.addListener(onEqualizerChangedListener)
        equalizerManager.addEnableListener(onEqualizerEnableListener)
        equalizerManager.addDisableListener(onEqualizerDisableListener)

        equalizerHeader = findViewById(R.id.equalizer_header)
        reverbButton = findViewById(R.id.reverb_switch_text_view)
        equalizerSwitch = findViewById(R.id.equalizer_switch)
        reverbSwitch = findViewById(R.id.reverb_switch)

        equalizerHeader?.setOnClickListener {
            onEqualizerTypeClickListener?.onClick()
        }
        reverbButton?.setOnClickListener {
            onReverbClickListener?.onClick()
        }
        equalizerSwitch?.let {
            // The initial state is set before the listener is installed, so restoring it does not
            // fire notifyEnabled or notifyDisabled.
            it.isChecked = (equalizerManager as EqualizerManagerImpl).isEnabled
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The manager's enable listener then sets the switch to true again;
                    // CompoundButton does not call its listener when the checked value is
                    // unchanged, so this does not loop.
                    equalizerManager.notifyEnabled()
                } else {
                    equalizerManager.notifyDisabled()
                }
                updateEqualizerValues()
            }
        }
        reverbSwitch?.let {
            it.isChecked = (reverbManager as PresetReverbManager).reverbPref.isEnabled
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    reverbManager.notifyEnabled()
                } else {
                    reverbManager.notifyDisabled()
                }
                refreshReverbState()
            }
        }

        // Builds the slider column inside equalizerArea; its children are later read in the same
        // order as the category's band values.
        EqualizerUtil.initEqualizerSettings(
            equalizerManager,
            equalizerArea,
            EqualizerAssistanceView.EqualizerSeekbarListener(
                this
            ),
            null
        )
        updateEqualizerValues()
        refreshReverbState()
    }

    fun updateEqualizerValues() {
        updateJob?.cancel()
        // The enabled flag and the category are read on the IO dispatcher, and each view write
        // hops to Main.
        updateJob = CoroutineScope(Dispatchers.IO).launch {
            val isEnabled = (equalizerManager as EqualizerManagerImpl).isEnabled
            withContext(Dispatchers.Main) {
                equalizerHeader?.isEnabled = isEnabled
                equalizerHeader?.isActivated = isEnabled
            }

            // Read after the header update, so the header can reflect the enabled state before the
            // band values arrive.
            val category = equalizerManager.getEqualizer()

            withContext(Dispatchers.Main) {
                findViewById<TextView>(R.id.equalizer_name_text_view)?.text = category.name
                findViewById<AppCompatImageView>(R.id.equalizer_icon_image_view).setImageResource(category.image)

                try {
                    // Child i is paired with listValue[i]; if listValue is null no slider changes,
                    // and an index past its end throws, leaving the later sliders untouched.
                    equalizerArea.children.forEachIndexed { i, v ->
                        category.listValue?.let {
                            (v as VerticalSeekbarGroup).apply {
                                // A disabled equalizer still moves the sliders to the stored
                                // values but greys them out.
                                if (isEnabled) {
                                    seekbar.enabled = true
                                    seekbar.invalidate()
                                } else {
                                    seekbar.enabled = false
                                    seekbar.invalidate()
                                }
                                setValue("${it[i].toFloat()}")
                                // Seekbar progress is the band value shifted by 15
                                setProgress((it[i].toFloat() + 15).toInt())
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Runs on the caller's thread with no job, unlike updateEqualizerValues; the enabled flag
     * comes straight from reverbPref.
     */
    fun refreshReverbState() {
        reverbButton?.let {
            it.isEnabled = (reverbManager as PresetReverbManager).reverbPref.isEnabled
            it.isActivated = (reverbManager as PresetReverbManager).reverbPref.isEnabled
            // The label shows the current reverb's name, so a reverb change alone updates the
            // text.
            it.text = reverbManager.getCurrentReverb().name
            it.setBackgroundResource(R.drawable.bg_equalizer_button)
        }
    }

    /**
     * Keeps the switch in step when another part of the app enables the equalizer.
     */
    private val onEqualizerEnableListener = object : OnEnableEffectListener {
        override fun onEnabled() {
            equalizerSwitch?.isChecked = true
        }
    }

    private val onEqualizerDisableListener = object : OnDisableEffectListener {
        override fun onDisabled() {
            equalizerSwitch?.isChecked = false
        }
    }

    /**
     * Any category change triggers a full refresh of the header, icon and sliders.
     */
    private val onEqualizerChangedListener = object : OnEqualizerChangedListener {
        override fun onCategoryChanged(category: Category) {
            updateEqualizerValues()
        }
    }

    private val onReverbEnableListener = object : OnEnableEffectListener {
        override fun onEnabled() {
            reverbSwitch?.isChecked = true
        }
    }

    private val onReverbDisableListener = object : OnDisableEffectListener {
        override fun onDisabled() {
            reverbSwitch?.isChecked = false
        }
    }

    private val onReverbChangedListener = object : OnReverbChangedListener {
        override fun onReverbChanged(reverb: Reverb) {
            refreshReverbState()
        }
    }

    /**
     * Drag callbacks for the sliders; onProgressChanged is empty, so nothing is applied while the
     * thumb moves.
     */
    private class EqualizerSeekbarListener(private val equalizerAssistanceView: EqualizerAssistanceView) : VerticalBoosterSeekbarListener {
        override fun onProgressChanged(seekbar: VerticalBoosterSeekbar, progress: Int) {}

        override fun onStartTracking(seekbar: VerticalBoosterSeekbar) {
            // Horizontal scrolling is locked during a drag so the scroll view does not take over
            // the gesture.
            equalizerAssistanceView.scrollView.scrollingEnabled = false
        }

        override fun onStopTracking(seekbar: VerticalBoosterSeekbar) {
            equalizerAssistanceView.scrollView.scrollingEnabled = true
            // Values are applied once, when the finger lifts.
            applyEqualizerSliders(equalizerAssistanceView)
        }
    }

    private companion object {
        /**
         * Turns every slider's position back into a band value and pushes the result to the
         * equalizer manager as the shared custom category.
         */
        private fun applyEqualizerSliders(equalizerAssistanceView: EqualizerAssistanceView) {
            try {
                val arrayList = ArrayList<Float>()
                equalizerAssistanceView.equalizerArea.children.forEach {
                    // Undoes the shift used when setting progress: progress 12 becomes 12 - 15 =
                    // -3, and progress 30 becomes 15.
                    arrayList.add(((it as VerticalSeekbarGroup).progress - 15).toFloat())
                }
                // The shared custom category is replaced by a copy with the new values, keeping
                // its other fields, before it is handed to setCategory.
                CategoryProvider.customCategory =
                    CategoryProvider.customCategory.copy(listValue = arrayList)
                equalizerAssistanceView.equalizerManager.setCategory(CategoryProvider.customCategory)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Set by the host to react when the equalizer header is tapped; left null, taps do nothing.
     */
    interface OnEqualizerTypeClickListener {
        fun onClick()
    }

    /**
     * Set by the host to react when the reverb label is tapped; left null, taps do nothing.
     */
    interface OnReverbClickListener {
        fun onClick()
    }
}

/*
 * Runs the edge-lighting screen. initConfig loads the stored config into the preview and builds
 * one colour page for each entry of pageColorCounts, and initListener wires the switches. The view
 * model's colour state then drives what is shown and saved. Turning on goes through
 * applyEdgeLightingState, which asks for the overlay permission first and completes through
 * awaitingOverlayPermission in onResume. The preview follows VisualizerManager only between
 * onResume and onPause.
 */
package com.torvozo.bassbooster.ui.edgelighting

import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callbacks.FunctionDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ActivityEdgeLightingBinding
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.ui.asisstant.dialog.DrawOverlayExplanationDialog
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigEdgeLighting
import com.torvozo.bassbooster.ui.edgelighting.page.EdgeColorFragment
import com.torvozo.bassbooster.ui.edgelighting.provider.ColorProvider
import com.torvozo.bassbooster.ui.edgelighting.provider.EdgeConfigProvider
import com.torvozo.bassbooster.ui.edgelighting.viewmodel.EdgeLightingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edge lighting: the master switch (needs the overlay permission), the edge switch, a live preview
 * and the colour pages of 2, 3 and 4 colours. A chosen colour is shown and saved at once.
 */
@AndroidEntryPoint
class EdgeLightingActivity : Hilt_EdgeLightingActivity<ActivityEdgeLightingBinding>(),
    DrawOverlayExplanationDialog.DrawOverlayListener {

    companion object {
        /**
         * The colour page shown first.
         */
        @JvmField
        var defaultTabIndex = 0

        /**
         * Maps page position to colour count: page 1 is the three-colour page, and its tab shows
         * lb_number_of_colors with 3.
         */
        private val pageColorCounts = intArrayOf(2, 3, 4)
    }

    @Inject
    lateinit var visualizerManager: VisualizerManager

    val viewModel: EdgeLightingViewModel by viewModels()

    var configEdgeLighting: ConfigEdgeLighting = EdgeConfigProvider.defaultConfig

    override fun bindingView(): ActivityEdgeLightingBinding {
        return ActivityEdgeLightingBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Replaces the default config before the preview uses it.
        configEdgeLighting = EdgeConfigProvider.loadConfig(sharePref)
        // Configured as MainActivity configures its edge view.
        binding.viewEdge.colorConfig = ColorProvider.getConfigColor(configEdgeLighting.colorId)
        binding.viewEdge.rotationFactor = if (configEdgeLighting.isClockwise) 1 else -1
        binding.viewEdge.applyShape(configEdgeLighting)

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pageColorCounts.size

            override fun createFragment(position: Int): Fragment =
                EdgeColorFragment.newInstance(pageColorCounts[position])
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(R.string.lb_number_of_colors, pageColorCounts[position])
        }.attach()
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(defaultTabIndex, false)

        val pref = viewModel.edgeLightingRepository.edgeLightingPref
        val enabled = pref.sharedPreferences.getBoolean(pref.context.getString(R.string.key_edge_lighting_enabled), false)
        // If the setting is stored as on but the permission has since been revoked, the master
        // switch is off and the edge switch is checked but disabled.
        binding.cbOnOff.isChecked = enabled && Settings.canDrawOverlays(this)
        binding.edgeSwitch.isChecked = enabled
        binding.edgeSwitch.isEnabled = binding.cbOnOff.isChecked

        // The pages mark the chosen colour; a new choice is shown and saved.
        viewModel.edgeLightingState.value = binding.viewEdge.colorConfig
        viewModel.edgeLightingState.observe(this) {
            FunctionDispatcher(7, this).invoke(it)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setOnClickListener(EdgeLightingClickListener(this, 0))
        binding.cbOnOff.setOnCheckedChangeListener { _, isChecked -> applyEdgeLightingState(isChecked) }
        binding.edgeSwitch.setOnCheckedChangeListener(EdgeLightingSwitchListener(this, binding))
    }

    /**
     * Turning on asks for the overlay permission first; the explanation dialog unticks the master
     * switch when it closes. The edge switch follows the master switch.
     */
    fun applyEdgeLightingState(enabled: Boolean) {
        // Turning on without the permission returns without touching the switches;
        // onOverlayPermissionGranted and onResume finish the job later.
        if (enabled && !Settings.canDrawOverlays(this)) {
            DrawOverlayExplanationDialog().show(supportFragmentManager, "DrawOverlayExplanationDialog")
            return
        }
        // Setting the master switch to the value it already has does not call its listener again,
        // so this does not loop.
        binding.cbOnOff.isChecked = enabled
        binding.edgeSwitch.isEnabled = enabled
        binding.edgeSwitch.isChecked = enabled
    }

    /**
     * The user went to the system settings to grant the overlay permission; on return with it
     * granted, edge lighting is switched on.
     */
    private var awaitingOverlayPermission = false

    override fun onOverlayPermissionGranted() {
        // Only marks the wait; the permission is checked again in onResume.
        awaitingOverlayPermission = true
    }

    /** The preview moves with the music, as MainActivity's edge view does. */
    private val visualizerManagerListener = object : VisualizerManager.VisualizerManagerListener {
        override fun onVisualizerData(value: Float) {
            // The level is truncated, so 2.9 becomes speed 2.
            binding.viewEdge.setSpeed(value.toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        visualizerManager.startListening()
        visualizerManager.addListener(visualizerManagerListener)
        // Without the permission, the flag stays set and the check repeats on the next resume.
        if (awaitingOverlayPermission && Settings.canDrawOverlays(this)) {
            awaitingOverlayPermission = false
            applyEdgeLightingState(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Listening stops and the same listener instance is removed while paused, pairing with
        // onResume.
        visualizerManager.stopListening()
        visualizerManager.removeListener(visualizerManagerListener)
    }
}

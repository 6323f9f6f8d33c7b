/*
 * Keeps the checkbox, the view model's assistantEnabled and the overlay windows in step. A tap on
 * cbOnOff goes to onSwitchClicked, which turns the assistant off, asks for the overlay permission,
 * turns it on, or opens the premium dialog. Only the assistantEnabled observer persists the state
 * and updates the time list. When the permission is granted through the explanation dialog,
 * onResume repeats the tap once the user is back. initConfig resets the daily reward flag before
 * anything reads it.
 */
package com.torvozo.bassbooster.ui.asisstant

import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ActivityAudioAssistantBinding
import com.torvozo.bassbooster.ui.asisstant.adapter.TimeConfigAdapter
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogPremiumAssistant
import com.torvozo.bassbooster.ui.asisstant.dialog.DrawOverlayExplanationDialog
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceViewManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

/**
 * Settings of the floating audio assistant: the on/off switch and the time configs. Switching on
 * needs the overlay permission and either premium or a watched rewarded ad (DialogPremiumAssistant).
 */
@AndroidEntryPoint
class AudioAssistantActivity : Hilt_AudioAssistantActivity<ActivityAudioAssistantBinding>(),
    DrawOverlayExplanationDialog.DrawOverlayListener {

    @Inject
    lateinit var assistanceViewManager: AssistanceViewManager

    val viewModel: AudioAsisstantViewModel by viewModels()

    val timeConfigAdapter = TimeConfigAdapter()

    /**
     * The base fills R.id.adViewContainer with a small native ad.
     */
    override val registerNativeListener: Boolean
        get() = true

    override fun bindingView(): ActivityAudioAssistantBinding {
        return ActivityAudioAssistantBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // The watched-reward flag holds for the day it was set.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR).toLong()
        // DAY_OF_YEAR runs from 1 to 366, so the default 0 never matches and a missing date always
        // clears the flag.
        if (sharePref.sharedPreferences.getLong(getString(R.string.key_last_date_watch_reward), 0L) != today) {
            sharePref.editor.putBoolean(getString(R.string.key_has_watched_reward), false).apply()
        }

        binding.rvTimeConfig.adapter = timeConfigAdapter
        // The adapter gets the saved selection before the list is first drawn.
        timeConfigAdapter.selectedValue = viewModel.selectedTimeConfig.value ?: 0
        binding.cbOnOff.isChecked = viewModel.assistantEnabled.value == true

        // The observer also runs once with the current value when the screen starts, so the stored
        // flag and the adapter state are set even without a tap.
        viewModel.assistantEnabled.observe(this) { enabled ->
            viewModel.storeAssistantEnabled(enabled)
            timeConfigAdapter.enabled = enabled
            // Every row depends on enabled, so the whole list is redrawn.
            timeConfigAdapter.notifyDataSetChanged()
            if (!enabled) {
                assistanceViewManager.apply {
                    bassOverlay?.hide()
                    volumeOverlay?.hide()
                    bassOverlay = null
                    volumeOverlay = null
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setOnClickListener(ClickHandler(10, this))
        // A click, not a checked-state listener: the premium dialog also sets isChecked.
        binding.cbOnOff.setOnClickListener { onSwitchClicked() }
        // Only the id is kept; the label is not stored.
        timeConfigAdapter.listener = { config -> viewModel.saveTimeConfig(config.id) }
    }

    private fun onSwitchClicked() {
        // By the time the click listener runs the checkbox has already toggled, so unchecked means
        // the user just turned it off.
        if (!binding.cbOnOff.isChecked) {
            viewModel.assistantEnabled.value = false
            return
        }
        if (!Settings.canDrawOverlays(this)) {
            // Reverted because nothing is on yet; onResume checks it again once the permission
            // exists.
            binding.cbOnOff.isChecked = false
            DrawOverlayExplanationDialog().apply {
                arguments = bundleOf("type" to "asisstant")
            }.show(supportFragmentManager, "DrawOverlayExplanationDialog")
            return
        }
        // Premium, or a reward watched within the last hour (the launch screen clears it after an
        // hour), switches on at once; otherwise the dialog offers the rewarded ad.
        if (sharePref.getFlagDisabled() || sharePref.getLongValue() != 0L) {
            // Setting the value lets the observer persist it and enable the time list.
            viewModel.assistantEnabled.value = true
            assistanceViewManager.show(this)
        } else {
            DialogPremiumAssistant().show(supportFragmentManager, "DialogPremiumAssistant")
        }
    }

    /**
     * The user went to the system settings to grant the overlay permission; on return with it
     * granted, the switch takes effect.
     */
    private var awaitingOverlayPermission = false

    override fun onOverlayPermissionGranted() {
        // Only records the wait; the permission itself is checked in onResume, when the user
        // returns from the settings screen.
        awaitingOverlayPermission = true
    }

    override fun onResume() {
        super.onResume()
        if (awaitingOverlayPermission && Settings.canDrawOverlays(this)) {
            // Cleared first, so a later resume does not repeat the tap.
            awaitingOverlayPermission = false
            binding.cbOnOff.isChecked = true
            // isChecked is set first because onSwitchClicked treats an unchecked box as a request
            // to turn off.
            onSwitchClicked()
        }
    }
}

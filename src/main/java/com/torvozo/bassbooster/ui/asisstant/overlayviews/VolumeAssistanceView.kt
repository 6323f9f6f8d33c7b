/*
 * Shows a panel with two sliders and a switch, and keeps them in step with a shared
 * BoosterVolumeManager in both directions. initListens finds the views, loads their first values
 * from the manager, sends user drags and switch toggles to it, and registers three listeners so
 * that changes from the manager move the sliders and the switch. removeListens unregisters those
 * same listeners. Because the listeners write to lateinit view fields, the views must be looked up
 * before any manager callback arrives.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Switch
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.widgets.HorizontalSeekbar
import com.torvozo.bassbooster.effect_service.boostermanager.BoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBoosterVolumeListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnDisableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import overlay.services.DependencyProvider

class VolumeAssistanceView(context: Context) : BaseAssistanceView(context, null) {
    /**
     * Resolved on first use by invoking a DependencyProvider built with the context and 12; the
     * cast throws if the object returned is not a BoosterVolumeManager.
     */
    private val boosterVolumeManager: BoosterVolumeManager by lazy { DependencyProvider(context, 12)() as BoosterVolumeManager }
    /**
     * Assigned in initListens; reading any of these three fields before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var boosterSeekbar: HorizontalSeekbar
    private lateinit var volumeSeekbar: HorizontalSeekbar
    private lateinit var swTurnOnVolume: Switch

    init {
        // Attaches the layout's children to this view, so the findViewById calls in initListens
        // can find them.
        View.inflate(context, R.layout.layout_original_volume, this)
    }

    override fun initListens() {
        super.initListens()
        boosterSeekbar = findViewById(R.id.sb_volume_booster)
        volumeSeekbar = findViewById(R.id.sb_volume)
        swTurnOnVolume = findViewById(R.id.sw_turn_on_volume)
        // The booster slider can be used only while the manager reports ready; onEnableListener
        // and onDisableListener change this later.
        boosterSeekbar.setEnable(boosterVolumeManager.ready)
        boosterSeekbar.setMax(boosterVolumeManager.maxLevel)
        boosterSeekbar.setProgress(boosterVolumeManager.extraVolume)
        boosterSeekbar.setSeekbarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic setProgress calls, such as those in onBoosterVolumeListener, arrive
                // here with fromUser false and are not sent back to the manager.
                if (fromUser) {
                    boosterVolumeManager.setVolume(progress, true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // The plain volume slider uses a fixed 0–100 scale, while the booster slider takes its
        // maximum from the manager.
        volumeSeekbar.setMax(100)
        volumeSeekbar.setSeekbarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    boosterVolumeManager.changeVolume(progress, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        volumeSeekbar.setProgress(boosterVolumeManager.volumeLevel)
        // The switch state is set before its listener is attached, so this first setChecked does
        // not call notifyEnabled or notifyDisabled.
        swTurnOnVolume.setChecked(boosterVolumeManager.ready)
        swTurnOnVolume.setOnCheckedChangeListener{buttonView, isChecked ->
            onSwitchCheckedChanged(buttonView!!, isChecked)
        }
        // Registered after every view field is assigned; removeListens must remove each of the
        // three, or the manager keeps a reference to this view.
        boosterVolumeManager.addVolumeListener(onBoosterVolumeListener)
        boosterVolumeManager.addEnableListener(onEnableListener)
        boosterVolumeManager.addDisableListener(onDisableListener)
    }


    /**
     * The toggle only tells the manager; enabling or disabling the booster slider is left to
     * onEnableListener and onDisableListener.
     */
    private fun onSwitchCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            boosterVolumeManager.notifyEnabled()
        } else {
            boosterVolumeManager.notifyDisabled()
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

    private val onEnableListener = object: OnEnableEffectListener{
        override fun onEnabled() {
            findViewById<Switch>(R.id.sw_turn_on_volume).setChecked(true)
            boosterSeekbar.setEnable(true)
        }

    }
    private val onDisableListener = object : OnDisableEffectListener{
        override fun onDisabled() {
            findViewById<Switch>(R.id.sw_turn_on_volume).setChecked(false)
            boosterSeekbar.setEnable(false)
        }

    }

    private val onBoosterVolumeListener = object : OnBoosterVolumeListener{
        override fun onBoosterVolumeChanged(volume: Int, extraVolume: Int, fromUser: Boolean) {
            // Both sliders move with fromUser false, so their change listeners do not pass these
            // values back to the manager.
            volumeSeekbar.setProgress(volume)
            boosterSeekbar.setProgress(extraVolume)
        }
    }

    override fun removeListens() {
        boosterVolumeManager.removeVolumeListener(onBoosterVolumeListener)
        boosterVolumeManager.removeEnableListener(onEnableListener)
        boosterVolumeManager.removeDisableListener(onDisableListener)
        super.removeListens()
    }
}

/*
 * Keeps one mutable Settings object that the setters rewrite from bar progress, next to a default
 * entry and seven fixed presets. Each setter converts the raw progress with its own curve before
 * storing it in currentSettings. getAllSettings hands out these same objects, so later setter
 * calls show up in entries a caller already holds.
 */
package com.torvozo.bassbooster.ui.file.provider

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.file.model.effects.Settings

class EffectsProviderImpl(sharedPref: SharePref) : EffectsProvider {
    /**
     * Index 0, starting with all three factors at 1 like currentSettings; no setter here changes
     * it.
     */
    private val defaultSettings = Settings(
        index = 0,
        resId = R.string.current_settings,
        resDrawId = R.drawable.effect_default,
        1f,
        1f,
        1f
    )
    /**
     * The only Settings the setters modify; its index 1 is the value they write to
     * EffectProvider.selectedIndex.
     */
    private val currentSettings = Settings(
        index = 1,
        resId = R.string.normal,
        resDrawId = R.drawable.effect_normal,
        1f,
        1f,
        1f
    )
    /**
     * Presets use indexes 30 to 36 and fixed factors that this class does not change.
     */
    val presetOne = Settings(
        index = 30,
        resId = R.string.bass,
        resDrawId = R.drawable.effect_bass,
        1.5f,
        0.8f,
        1.4f
    )
    val presetTwo = Settings(
        index = 31,
        resId = R.string.extreme_bass,
        resDrawId = R.drawable.effect_extreme_bass,
        1.4f,
        1.8f,
        1f
    )
    val presetThree = Settings(
        index = 32,
        resId = R.string.big_bass,
        resDrawId = R.drawable.effect_big_bass,
        1.7f,
        1.2f,
        1f
    )
    val presetFour = Settings(
        index = 33,
        resId = R.string.beat_drop_music_1,
        resDrawId = R.drawable.effect_beat_drop_music,
        1.3f,
        0.8f,
        1.4f
    )

    val presetFive = Settings(
        index = 34,
        resId = R.string.rubber_bass,
        resDrawId = R.drawable.effect_rubber_bass,
        1.5f,
        1f,
        1.4f
    )
    val presetSix = Settings(
        index = 35,
        resId = R.string.live,
        resDrawId = R.drawable.effect_live,
        1.3f,
        1f,
        0.9f
    )
    val presetSeven = Settings(
        index = 36,
        resId = R.string.super_bass,
        resDrawId = R.drawable.effect_super_bass,
        0.9f,
        1.4f,
        0.8f
    )

    override fun getCurrentSettings(): Settings = currentSettings

    override fun getDefaultSettings(): Settings = defaultSettings

    /**
     * Builds a new list on each call, ordered default, current, then presets one to seven; the
     * elements are the shared instances held in the fields.
     */
    override fun getAllSettings(): ArrayList<Settings> {
        return arrayListOf(
            defaultSettings,
            currentSettings,
            presetOne,
            presetTwo,
            presetThree,
            presetFour,
            presetFive,
            presetSix,
            presetSeven
        )
    }

    /**
     * Every setter also sets EffectProvider.selectedIndex to 1, marking that the current settings
     * changed.
     */
    override fun setSpeed(progress: Int) {
        // Goes through the EffectProvider speed curve, so progress 60 stores tempo 1.4.
        currentSettings.param1Tempo = EffectProvider.getSpeedFromProgress(progress)
        EffectProvider.selectedIndex = 1
    }

    override fun setTone(progress: Float) {
        // The progress is truncated to an Int first, so 49.9 counts as 49. Below 50 the result is
        // progress/50 (49 gives 0.98); from 50 up it is progress/10 - 4 (50 gives 1, 100 gives 6).
        var tempOutput = progress.toInt() / 10f
        tempOutput = if (tempOutput < 5f) tempOutput / 5f else tempOutput - 4f
        currentSettings.param5Mid = tempOutput
        EffectProvider.selectedIndex = 1
    }

    override fun setPitch(progress: Float) {
        // Same curve as setTone, stored as pitch.
        var tempOutput = progress.toInt() / 10f
        tempOutput = if (tempOutput < 5f) tempOutput / 5f else tempOutput - 4f
        currentSettings.param2Pitch = tempOutput
        EffectProvider.selectedIndex = 1
    }

    override fun setVolume(progress: Float) {
        // Truncated progress over 100: 100 gives 1, and 37.8 gives 0.37.
        currentSettings.param7Volume = progress.toInt() / 100f
        EffectProvider.selectedIndex = 1
    }

    /**
     * Same curve as setTone: 50 gives 1, the centre of the echo bar.
     */
    override fun setEcho(progress: Int) {
        val tempOutput = progress / 10f
        currentSettings.param3Echo = if (tempOutput < 5f) tempOutput / 5f else tempOutput - 4f
        EffectProvider.selectedIndex = 1
    }

    /**
     * Same curve as setEcho.
     */
    override fun setTrebleGate(progress: Int) {
        val tempOutput = progress / 10f
        currentSettings.param6TrebleGate = if (tempOutput < 5f) tempOutput / 5f else tempOutput - 4f
        EffectProvider.selectedIndex = 1
    }

    /**
     * The bar's 0..100 becomes a 0..1 fraction.
     */
    override fun setReverb(progress: Int) {
        currentSettings.param4Reverb = progress / 100f
        EffectProvider.selectedIndex = 1
    }
}

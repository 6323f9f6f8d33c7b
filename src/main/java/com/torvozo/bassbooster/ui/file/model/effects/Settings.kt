/*
 * Effect preset with its list position and resource ids; the defaults give the neutral "Normal"
 * preset, with tempo and volume at 1 and the rest at 0.
 */
package com.torvozo.bassbooster.ui.file.model.effects

/**
 * The first seven parameters are var and can be changed in place; param8Echo2, param9Filter and
 * presetName stay fixed after construction.
 */
data class Settings(
    val index: Int,
    val resId: Int,
    val resDrawId: Int,

    override var param1Tempo: Float = 1f, // Speed
    override var param2Pitch: Float = 0f,      // Pitch
    override var param3Echo: Float = 0f,       // Echo
    override var param4Reverb: Float = 0f,     // Reverb
    override var param5Mid: Float = 0.0f,
    override var param6TrebleGate: Float = 0f,
    override var param7Volume: Float = 1f,     // Volume
    override val param8Echo2: Float = 0f,
    override val param9Filter: Float = 0f,

    override val presetName: String = "Normal"
) :
    ISettings

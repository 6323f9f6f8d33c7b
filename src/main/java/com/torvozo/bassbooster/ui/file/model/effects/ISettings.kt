/*
 * Read-only view of one effect preset: a name plus nine float parameters that toFloatArray packs
 * in a fixed order.
 */
package com.torvozo.bassbooster.ui.file.model.effects

interface ISettings {
    val presetName: String
    val param1Tempo: Float      // Speed
    val param2Pitch: Float      // Pitch
    val param3Echo: Float       // Echo
    val param4Reverb: Float     // Reverb
    val param5Mid: Float
    val param6TrebleGate: Float
    val param7Volume: Float     // Volume
    val param8Echo2: Float
    val param9Filter: Float
    fun toFloatArray(): FloatArray {
        // Slot i holds parameter i+1, so a default Settings yields [1,0,0,0,0,0,1,0,0].
        return floatArrayOf(param1Tempo, param2Pitch, param3Echo, param4Reverb, param5Mid, param6TrebleGate, param7Volume, param8Echo2, param9Filter)
    }
}

/*
 * Immutable record of one reverb option: an id, a display name and an integer value.
 */
package com.torvozo.bassbooster.ui.equalizer.model

data class Reverb (
    val id:Int,
    val name : String,
    val value : Int
)

/*
 * One volume preset: an id for selection, a label, a level and a kind flag.
 */
package com.torvozo.bassbooster.ui.volume.model

data class Volume(
    val id: Int,
    val name: String,
    val value: Int,
    val isVolume: Boolean
)

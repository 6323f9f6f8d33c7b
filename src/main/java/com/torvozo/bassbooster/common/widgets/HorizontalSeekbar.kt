/*
 * Thin wrappers over SeekBar used by the level controls.
 */
package com.torvozo.bassbooster.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Horizontal level seekbar of the volume tab, the modify screen and the volume assistant: a
 * SeekBar whose change listener and enabled state are set through these two calls.
 */
class HorizontalSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    fun setSeekbarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        // SeekBar holds a single listener, so a second call replaces the first.
        setOnSeekBarChangeListener(listener)
    }

    fun setEnable(enable: Boolean) {
        // A disabled SeekBar ignores touch, but setProgress still moves it.
        isEnabled = enable
    }
}

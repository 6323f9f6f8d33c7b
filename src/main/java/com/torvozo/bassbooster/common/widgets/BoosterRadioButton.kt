/*
 * A text view used as a preset button; it keeps no state beyond View.isSelected and only centres
 * its label.
 */
package com.torvozo.bassbooster.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A volume preset button of the volume tab. isSelected marks the preset that matches the current
 * volume; VolumeFragment keeps at most one selected.
 */
class BoosterRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }
}

/*
 * Holds the paint and geometry shared by both dashes, centring each dash horizontally on the
 * slider's thumb.
 */
package com.torvozo.bassbooster.common.custom_thumb.dash

import android.graphics.Paint
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

abstract class BaseDash(val seekbar: VerticalBoosterSeekbar) : Dash {

    private val context by lazy { seekbar.context }

    val paint = Paint()
    /**
     * The radius is scaled to 80 percent: 10 becomes 8.
     */
    val cornerRadius = context.resources.getDimension(R.dimen.seekbar_radius).let {
        it - (it * 0.2f)
    }
    val dashHeight = seekbar.context.resources.getDimension(R.dimen.seekbar_thumb_height)
    /**
     * The dash width equals cornerRadius. With xThumb 50 and radius 8, it runs from 46 to 54.
     */
    val dashLeft = seekbar.xThumb - (cornerRadius / 2f)
    val dashRight = dashLeft + cornerRadius
}

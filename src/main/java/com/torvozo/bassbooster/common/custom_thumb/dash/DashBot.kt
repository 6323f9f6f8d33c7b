/*
 * Draws the lower end marker, positioned up from the slider's measured height by half the slider
 * width, half the dash height and the vertical padding. Its centre is the y where progress reaches
 * zero.
 */
package com.torvozo.bassbooster.common.custom_thumb.dash

import android.graphics.Canvas
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class DashBot(seekbar: VerticalBoosterSeekbar) : BaseDash(seekbar) {

    /**
     * Example: height 1000, seekbar_width 40, dashHeight 10 and padding 50 give top 925 and
     * centerY 930, mirroring DashTop.
     */
    private val top =
        seekbar.measuredHeight - seekbar.context.resources.getDimension(R.dimen.seekbar_width)
            .div(2f) - (dashHeight / 2f) - seekbar.seekbarPaddingVertical

    override fun draw(canvas: Canvas) {
        paint.color = seekbar.context.getColor(R.color.skyBlue)
        canvas.drawRoundRect(
            dashLeft,
            top,
            dashRight,
            top + dashHeight,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    override val centerY: Float
        get() = top + (dashHeight / 2f)
}

/*
 * Draws the upper end marker, offset down from the view's top by half the slider width and the
 * padding. Its centre is where progress equals max. With seekbar_width 40, dashHeight 10 and
 * padding 50, top is 65 and centerY is 70.
 */
package com.torvozo.bassbooster.common.custom_thumb.dash

import android.graphics.Canvas
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class DashTop(seekbar: VerticalBoosterSeekbar) : BaseDash(seekbar) {
    private val top =
        seekbar.context.resources.getDimension(R.dimen.seekbar_width)
            .div(2f) - (dashHeight / 2f) + seekbar.seekbarPaddingVertical
    override val centerY: Float = top + (dashHeight / 2f)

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
}

/*
 * Draws the progress arc inside bounds that each subclass supplies, starting at 135 degrees and
 * sweeping clockwise by angle.
 */
package com.torvozo.bassbooster.common.circle_seekbar.progress_bar

import android.graphics.Canvas
import android.graphics.Paint
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar

abstract class BaseCircleProgress(seekbar: CircleSeekbar) : CircleProgress(seekbar) {
    abstract val arcLeft: Float
    abstract val arcTop: Float
    abstract val arcRight: Float
    abstract val arcBottom: Float

    override val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    override fun draw(canvas: Canvas) {
        // This puts the gradient shader on paint first, so drawArc below uses the current colours.
        super.draw(canvas)
        canvas.drawArc(
            arcLeft,
            arcTop,
            arcRight,
            arcBottom,
            135f,
            angle.toFloat(),
            false,
            paint
        )
    }
}

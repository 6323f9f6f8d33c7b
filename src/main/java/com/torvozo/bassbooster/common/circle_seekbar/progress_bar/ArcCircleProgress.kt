/*
 * Outer arc layer, a thin stroke whose bounds are inset by half the stroke so that it stays inside
 * the view.
 */
package com.torvozo.bassbooster.common.circle_seekbar.progress_bar

import android.graphics.Canvas
import android.graphics.Paint
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar

class ArcCircleProgress(val seekbar: CircleSeekbar) : BaseCircleProgress(seekbar) {
    override val arcLeft: Float
        get() = strokeWidth / 2f
    override val arcTop: Float
        get() = strokeWidth / 2f
    override val arcRight: Float
        get() = seekbar.measuredWidth.toFloat() - strokeWidth / 2f
    override val arcBottom: Float
        get() = seekbar.height.toFloat() - strokeWidth / 2f
    /**
     * The stroke is four percent of the width: width 500 gives a stroke of 20 and bounds from 10
     * to 490.
     */
    val strokeWidth: Float
        get() = seekbar.measuredWidth * 0.04f

    override fun draw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        super.draw(canvas)
    }
}

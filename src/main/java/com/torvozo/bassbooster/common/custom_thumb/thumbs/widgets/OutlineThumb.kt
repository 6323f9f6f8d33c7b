/*
 * Draws the resting outline behind the thumb, which ThumbRectFWidget shows when the seekbar is not
 * being dragged. It is a gradient pill 3dp wider and taller than the centre pill. Because it is
 * larger and drawn first, the centre pill covers its middle and leaves a rim of about 1.5dp per
 * side. Left and right are fixed at construction, while top and bottom follow yThumb on each call.
 */
package com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.TypedValue

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class OutlineThumb(val seekbar: VerticalBoosterSeekbar) : Thumb {

    private val paint = Paint()

    private val thumbWidth: Float

    private val thumbHeight: Float

    @JvmField
    val left: Float

    @JvmField
    val right: Float

    private val thumbContext: Context by lazy {
        seekbar.context
    }

    init {
        val context = seekbar.context
        // Converts 3dp to pixels for the screen density; at density 2 this gives 6px.
        val extraSize3dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            context.resources.displayMetrics,
        )
        // Width and height grow by the same pixel amount. For example, a base of 20x40 at density
        // 2 becomes 26x46, leaving a 3px rim on each side around the centred core.
        thumbWidth =
            extraSize3dp + thumbContext.resources.getDimension(2131166849)
        thumbHeight =
            extraSize3dp + thumbContext.resources.getDimension(2131166848)
        left = seekbar.xThumb - thumbWidth / 2
        right = left + thumbWidth
        // Uses the same vertical gradient layout as CenterThumb but with its own colour pair. The
        // gradient spans 0 to this pill's larger height.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            thumbHeight,
            thumbContext.getColor(2131100743),
            thumbContext.getColor(2131100742),
            Shader.TileMode.MIRROR,
        )
    }

    override fun getLeft(): Float {
        return left
    }

    override fun getRight(): Float {
        return right
    }

    override fun getTop(): Float {
        return seekbar.yThumb - thumbHeight / 2
    }

    override fun getBottom(): Float {
        return getTop() + thumbHeight
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(left, getTop(), right, getBottom(), thumbWidth, thumbWidth, paint)
    }
}

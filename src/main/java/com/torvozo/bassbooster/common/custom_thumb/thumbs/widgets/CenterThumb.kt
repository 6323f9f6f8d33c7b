/*
 * Draws the core of the thumb: a pill filled with a vertical two-colour gradient and sized by two
 * dimension resources. Its horizontal position is fixed at construction from xThumb, while top and
 * bottom are recomputed from yThumb on every call, so the pill only moves vertically.
 */
package com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class CenterThumb(val seekbar: VerticalBoosterSeekbar) : Thumb {

    private val thumbContext: Context by lazy {
        seekbar.context
    }

    private val paint = Paint()

    private val thumbWidth: Float

    private val thumbHeight: Float

    @JvmField
    val left: Float

    @JvmField
    val right: Float

    init {
        // This width is also the corner radius in draw. The other three thumb layers derive their
        // widths from the same dimension.
        thumbWidth = thumbContext.resources.getDimension(2131166849)
        thumbHeight = thumbContext.resources.getDimension(2131166848)
        // Centres the pill horizontally on xThumb; for example, xThumb 100 and width 20 give left
        // 90 and right 110.
        left = seekbar.xThumb - thumbWidth / 2
        right = left + thumbWidth
        // The gradient spans canvas y from 0 to thumbHeight and repeats mirrored beyond that. The
        // colours inside the pill therefore depend on where yThumb places it in that repeating
        // band.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            thumbHeight,
            thumbContext.getColor(2131100745),
            thumbContext.getColor(2131100744),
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
        // Both radii equal the full width, so Canvas scales them down to fit and the short ends
        // come out as semicircles.
        canvas.drawRoundRect(left, getTop(), right, getBottom(), thumbWidth, thumbWidth, paint)
    }
}

/*
 * Draws the innermost bar of the thumb in the seekbar's current colour with a soft glow. Its width
 * comes from the shared thumb-width dimension and its height from a separate dimension. Left and
 * right are fixed at construction, while top and bottom follow yThumb on each call. Each draw
 * paints twice: a glow pass, then a plain fill on top.
 */
package com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class InlineThumb(val seekbar: VerticalBoosterSeekbar) : Thumb {

    private val context: Context = seekbar.context

    private val fillPaint = Paint()

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val thumbWidth: Float

    private val thumbHeight: Float

    @JvmField
    val left: Float

    @JvmField
    val right: Float

    init {
        // 30% narrower than the center thumb
        val dimension = context.resources.getDimension(2131166849)
        // For example, a base width of 20 gives 20 - 6 = 14.
        thumbWidth = dimension - 0.3f * dimension
        thumbHeight = context.resources.getDimension(2131166847)
        left = seekbar.xThumb - thumbWidth / 2
        right = left + thumbWidth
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
        // The colour is read from seekbar.color on every draw, so a colour change shows on the
        // next frame.
        shadowPaint.color = seekbar.color
        // The shadow has blur 10 and zero offset, so it spreads evenly on all sides as a glow. The
        // fill below covers the shadow's interior, leaving only the halo outside the bar.
        shadowPaint.setShadowLayer(10f, 0f, 0f, seekbar.color)
        canvas.drawRoundRect(
            RectF(left, getTop(), right, getBottom()),
            thumbWidth,
            thumbWidth,
            shadowPaint
        )

        fillPaint.color = seekbar.color
        canvas.drawRoundRect(left, getTop(), right, getBottom(), thumbWidth, thumbWidth, fillPaint)
    }
}

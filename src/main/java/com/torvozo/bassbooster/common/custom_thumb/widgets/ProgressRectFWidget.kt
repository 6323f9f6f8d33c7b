/*
 * Draws the filled part of the track from the thumb down to the bottom padding, in the seekbar's
 * colour with a glow. The top follows yThumb on each draw, while the bottom is fixed at
 * construction from measuredHeight. The bar therefore grows as the thumb moves up.
 */
package com.torvozo.bassbooster.common.custom_thumb.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class ProgressRectFWidget(
    private val seekbar: VerticalBoosterSeekbar,
) : BaseRectFWidget(
    seekbar = seekbar,
) {
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val bottom: Float

    init {
        // This is the same bottom edge BackgroundRectFWidget uses, so the fill ends where the
        // track ends.
        bottom = seekbar.measuredHeight - seekbar.seekbarPaddingVertical
    }

    override fun getTop(): Float {
        return seekbar.yThumb
    }

    override fun getBottom(): Float {
        return bottom
    }

    override fun draw(canvas: Canvas) {
        glowPaint.color = seekbar.color
        // The anti-aliased pass with a zero-offset blur of 10 paints the glow. The plain paint
        // then covers the bar's interior with solid colour.
        glowPaint.setShadowLayer(10f, 0f, 0f, seekbar.color)
        canvas.drawRoundRect(
            RectF(
                left,
                seekbar.yThumb,
                getRight(),
                bottom,
            ),
            cornerRadius,
            cornerRadius,
            glowPaint,
        )

        paint.color = seekbar.color
        canvas.drawRoundRect(
            left,
            seekbar.yThumb,
            getRight(),
            bottom,
            cornerRadius,
            cornerRadius,
            paint,
        )
    }
}

/*
 * Draws the full-length track behind the progress fill: a vertical gradient bar between the top
 * and bottom padding. Its width and horizontal placement come from BaseRectFWidget. Top and bottom
 * are computed once from measuredHeight, so the bar matches the height the seekbar had when this
 * widget was built.
 */
package com.torvozo.bassbooster.common.custom_thumb.widgets

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class BackgroundRectFWidget(
    seekbar: VerticalBoosterSeekbar,
) : BaseRectFWidget(
    seekbar = seekbar,
) {
    private val top: Float

    private val bottom: Float

    init {
        top = seekbar.seekbarPaddingVertical
        bottom = seekbar.measuredHeight - seekbar.seekbarPaddingVertical
        // The gradient spans the whole measured height, not just the padded bar, so the colours in
        // the padding bands fall outside what is drawn. CLAMP holds the end colours beyond that
        // span.
        @Suppress("MagicNumber")
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            seekbar.measuredHeight.toFloat(),
            context.getColor(2131100715),
            context.getColor(2131100716),
            Shader.TileMode.CLAMP,
        )
    }

    override fun getTop(): Float {
        return top
    }

    override fun getBottom(): Float {
        return bottom
    }

    /**
     * The corner radius equals the bar's width, so Canvas scales the radii to fit and the ends
     * become semicircles.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(
            left,
            top,
            getRight(),
            bottom,
            cornerRadius,
            cornerRadius,
            paint,
        )
    }
}

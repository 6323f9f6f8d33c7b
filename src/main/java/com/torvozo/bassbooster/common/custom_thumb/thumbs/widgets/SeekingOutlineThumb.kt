/*
 * Draws the outline shown while the seekbar is dragged: a solid-colour pill 5dp larger in each
 * dimension than the centre pill. That leaves a 2.5dp rim per side, wider than the resting
 * outline's. ThumbRectFWidget reports this pill's bounds as the bounds of the whole thumb.
 */
package com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

class SeekingOutlineThumb(val seekbar: VerticalBoosterSeekbar) : Thumb {

    private val context: Context = seekbar.context

    private val paint = Paint()

    private val thumbWidth: Float

    private val thumbHeight: Float

    @JvmField
    val left: Float

    @JvmField
    val right: Float

    init {
        val extraSize5dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            seekbar.context.resources.displayMetrics,
        )
        // For example, a base width of 20 at density 2 gains 10px and becomes 30 wide, so left =
        // xThumb - 15.
        thumbWidth = extraSize5dp + context.resources.getDimension(2131166849)
        thumbHeight = extraSize5dp + context.resources.getDimension(2131166848)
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
        // The colour resource is resolved on every draw and set on the one reused Paint just
        // before drawing.
        val color = seekbar.context.getColor(2131100718)
        paint.color = color
        canvas.drawRoundRect(left, getTop(), right, getBottom(), thumbWidth, thumbWidth, paint)
    }
}

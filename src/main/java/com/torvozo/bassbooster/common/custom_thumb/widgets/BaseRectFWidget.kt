/*
 * Base for the track bars. It supplies a Paint, the context and a vertical strip centred
 * horizontally, whose width equals the corner-radius dimension. Subclasses provide top, bottom and
 * drawing.
 */
package com.torvozo.bassbooster.common.custom_thumb.widgets

import android.content.Context
import android.graphics.Paint

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar

abstract class BaseRectFWidget(
    seekbar: VerticalBoosterSeekbar,
) : RectFWidget {
    protected val paint = Paint()

    protected val context: Context = seekbar.context

    protected val cornerRadius: Float

    @JvmField
    protected val left: Float

    init {
        cornerRadius = context.resources.getDimension(2131166843)
        // For example, measuredWidth 100 and cornerRadius 8 give left 46 and right 54.
        // measuredWidth is read only here, so later width changes do not move the strip.
        left = (seekbar.measuredWidth / 2f) - (cornerRadius / 2)
    }

    override fun getLeft(): Float {
        return left
    }

    override fun getRight(): Float {
        return left + cornerRadius
    }
}

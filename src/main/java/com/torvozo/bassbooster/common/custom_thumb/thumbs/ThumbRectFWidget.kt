/*
 * Builds the seekbar thumb from four stacked pills, all centred on the seekbar's xThumb and
 * yThumb. It draws from the outside in: one outline first, then the gradient centre, then the
 * glowing inline bar, so each later layer covers the one before it. The reported bounds always
 * come from the seeking outline, which is the widest layer.
 */
package com.torvozo.bassbooster.common.custom_thumb.thumbs

import android.graphics.Canvas

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar
import com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets.CenterThumb
import com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets.InlineThumb
import com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets.OutlineThumb
import com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets.SeekingOutlineThumb
import com.torvozo.bassbooster.common.custom_thumb.widgets.RectFWidget

class ThumbRectFWidget(val seekbar: VerticalBoosterSeekbar) : RectFWidget {

    private val seekingOutlineThumb = SeekingOutlineThumb(seekbar = seekbar)

    private val outlineThumb = OutlineThumb(seekbar = seekbar)

    private val centerThumb = CenterThumb(seekbar = seekbar)

    private val inlineThumb = InlineThumb(seekbar = seekbar)

    override fun draw(canvas: Canvas) {
        // Only one outline is drawn per frame. While dragging, the outline 5dp larger than the
        // centre replaces the one 3dp larger.
        if (seekbar.dragging) {
            seekingOutlineThumb.draw(canvas = canvas)
        } else {
            outlineThumb.draw(canvas = canvas)
        }
        centerThumb.draw(canvas = canvas)
        inlineThumb.draw(canvas = canvas)
    }

    /**
     * Left and right were fixed when the layer was built, but top and bottom are recomputed from
     * yThumb on each call, so these bounds follow the thumb's vertical movement.
     */
    override fun getLeft(): Float {
        return seekingOutlineThumb.left
    }

    override fun getRight(): Float {
        return seekingOutlineThumb.right
    }

    override fun getTop(): Float {
        return seekingOutlineThumb.getTop()
    }

    override fun getBottom(): Float {
        return seekingOutlineThumb.getBottom()
    }
}

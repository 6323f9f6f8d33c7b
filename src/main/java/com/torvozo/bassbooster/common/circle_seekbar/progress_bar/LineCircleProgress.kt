/*
 * A CircleProgress subclass with a protected no-argument constructor that overrides paint and
 * draw.
 */
package com.torvozo.bassbooster.common.circle_seekbar.progress_bar

import android.graphics.Canvas
import android.graphics.Paint

class LineCircleProgress protected constructor() : CircleProgress(null!!) {
    override val paint: Paint
        get() = TODO("Not yet implemented")

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        TODO("Not yet implemented")
    }
}

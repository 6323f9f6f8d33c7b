/*
 * Draws a still preview of the edge colors. The configured color resources are turned into colors
 * on every draw and painted as a sweep gradient over the whole view, centered in it. onLayout
 * stores the measured size that onDraw uses as the gradient center, so drawing needs a layout pass
 * to have run first.
 */
package com.torvozo.bassbooster.ui.edgelighting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.torvozo.bassbooster.ui.edgelighting.model.ConfigColor
import com.torvozo.bassbooster.ui.edgelighting.provider.ColorProvider

import java.util.Arrays

class EdgePreview(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var width = 0
    private var height = 0
    private val paint = Paint()
    var colorConfig: ConfigColor = ColorProvider.defaultColor

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f

        val gradientPaint = Paint()
            .apply { isAntiAlias = true }

        val colors: IntArray
        colorConfig.colorResIds.apply {
            // Colors come from resource ids on each draw, so a newly assigned colorConfig is used
            // on the next redraw. An empty colorResIds leaves one entry after the closing copy,
            // and SweepGradient needs at least two colors.
            colors = IntArray(size) { getContext().getColor(this[it]) }
        }

        // Repeat the first color at the end so the sweep closes seamlessly
        val newColors = Arrays.copyOf(colors, colors.size + 1)
        newColors[newColors.size - 1] = newColors[0]

        val shader = SweepGradient(cx, cy, newColors, null).apply {
            val m = Matrix()
            // SweepGradient starts at three o'clock. Rotating it 270 degrees about the center
            // moves the start, and so the seam, to twelve o'clock.
            m.postRotate(270f, cx, cy)
            setLocalMatrix(m)
        }

        gradientPaint.shader = shader
        val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas.drawRect(rect, gradientPaint)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        width = measuredWidth
        height = measuredHeight


    }
}

/*
 * Base of the arc layers. Its draw fills paint with a sweep-gradient shader centred on the view,
 * and subclasses draw the arc after that.
 */
package com.torvozo.bassbooster.common.circle_seekbar.progress_bar

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar

abstract class CircleProgress(private val seekbar: CircleSeekbar) {

    abstract val paint: Paint
    /**
     * Sweep in degrees, written by CircleSeekbar when progress, max or a drag changes.
     */
    var angle: Int = 0

    open fun draw(canvas: Canvas) {
        val colors = seekbar.context.run {
            // When enabled, the first colour is repeated at the end so the gradient closes without
            // a seam. When disabled, one flat off colour is painted.
            if (seekbar.enabled) intArrayOf(
                getColor(R.color.progress_dot_1),
                getColor(R.color.progress_dot_2),
                getColor(R.color.progress_dot_3),
                getColor(R.color.progress_dot_4),
                getColor(R.color.progress_dot_5),
                getColor(R.color.progress_dot_1),

                )
            else intArrayOf(

                getColor(R.color.progress_dot_off),
                getColor(R.color.progress_dot_off),
            )
        }
        val gx = seekbar.width / 2f
        val gy = seekbar.height / 2f
        val shader: Shader = SweepGradient(gx, gy, colors, null)
        val matrix = Matrix()
        // The rotation lines the gradient's start up with the arc's 135-degree start.
        matrix.postRotate(135f, gx, gy)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
    }
}

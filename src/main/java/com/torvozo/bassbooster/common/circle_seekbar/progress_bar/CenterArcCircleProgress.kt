/*
 * Inner, thicker arc layer, inset by 16 percent of the width on every side and drawn with round
 * caps.
 */
package com.torvozo.bassbooster.common.circle_seekbar.progress_bar

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar

class CenterArcCircleProgress(val seekbar: CircleSeekbar) : BaseCircleProgress(seekbar) {
    /**
     * Width 500 gives bounds from 80 to 420. The bottom subtracts this width-based inset from the
     * height, so a view that is not square draws an ellipse.
     */
    override val arcLeft: Float
        get() = seekbar.width * 0.16f
    override val arcTop: Float
        get() = seekbar.width * 0.16f
    override val arcRight: Float
        get() = seekbar.width.toFloat() - (seekbar.width * 0.16f)
    override val arcBottom: Float
        get() = seekbar.height.toFloat() - (seekbar.width * 0.16f)

    /**
     * Built once, on first access in draw.
     */
    override val paint: Paint
            by lazy {
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    strokeCap = Paint.Cap.ROUND
                    style = Paint.Style.STROKE
                    val gx = seekbar.width / 2f
                    val gy = seekbar.height / 2f
                    val colors = intArrayOf(
                        seekbar.context.getColor(R.color.progress_dot_1),
                        seekbar.context.getColor(R.color.progress_dot_2),
                    )
                    val shader: Shader = SweepGradient(gx, gy, colors, null)
                    val matrix = Matrix()
                    matrix.postRotate(105f, gx, gy)
                    shader.setLocalMatrix(matrix)
                    this.shader = shader
                }
            }

    override fun draw(canvas: Canvas) {
        // Set on every draw because it follows the current width. At width 500 the 50-pixel stroke
        // reaches 55 pixels from the edge, clear of the outer ring.
        paint.strokeWidth = seekbar.width * 0.1f
        super.draw(canvas)
    }
}

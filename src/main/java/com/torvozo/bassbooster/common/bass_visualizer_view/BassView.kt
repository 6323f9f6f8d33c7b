/*
 * Draws a bottom-anchored bar whose height follows bass, filled with a five-colour vertical
 * gradient. Each draw derives a target height from bass, blends it with the previous height
 * through CommonHelpers.scaleOffset, and then invalidates itself, so the view redraws
 * continuously. Width, height and paint are lazily cached on first use, so they keep the size the
 * view had at that moment.
 */
package com.torvozo.bassbooster.common.bass_visualizer_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.torvozo.bassbooster.R
import app.helpers.CommonHelpers

class BassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0

        fun createPaint(context: Context, instance: BassView): Paint {
            val colors = intArrayOf(
                context.getColor(R.color.bass_todo_color_1),
                context.getColor(R.color.bass_todo_color_2),
                context.getColor(R.color.bass_todo_color_3),
                context.getColor(R.color.bass_todo_color_4),
                context.getColor(R.color.bass_todo_color_5),
            )
            return Paint().apply {
                // The gradient spans from the top edge down to the cached height, and CLAMP
                // repeats the end colours beyond it.
                shader = LinearGradient(0F, 0F, 0F, instance.myHeight, colors, null, Shader.TileMode.CLAMP)
                strokeWidth = instance.myWidth
            }
        }
    }

    private val myHeight: Float get() = heightLazy.value

    /**
     * Evaluated once, at the first draw or paint creation; reading it before layout would cache 0.
     */
    private val heightLazy = lazy { height.toFloat() }

    private val myWidth: Float get() = widthLazy.value

    private val widthLazy = lazy { width.toFloat() }


    private var smoothedHeight: Float = 0F

    private val paint: Paint get() = paintLazy.value

    private val paintLazy = lazy {
        createPaint(context, this)
    }

    var bass: Float = DEFAULT_VALUE.toFloat()

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val scaleFactor = 0.08F
        // bass is read against a full scale of 120: bass 60 in a 200-pixel view gives a target of
        // 100, and the result is kept as the base for the next frame.
        smoothedHeight = CommonHelpers.scaleOffset(bass / 120 * myHeight, smoothedHeight, scaleFactor, smoothedHeight)

        // The bar sits on the bottom edge and rises by smoothedHeight.
        canvas.drawRoundRect(0F, myHeight, myWidth, myHeight - smoothedHeight, 0F, 0F, paint)

        // Requesting another draw from inside draw keeps the animation running every frame while
        // the view is attached.
        this.invalidate()
    }
}

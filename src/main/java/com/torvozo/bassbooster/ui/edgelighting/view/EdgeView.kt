/*
 * Animates a glowing border that follows the screen outline, with rounded corners and an optional
 * top notch, stroked with a rotating sweep gradient of the configured colors. onSizeChanged stores
 * the size, sets up the paints and builds the first path. After that, each onDraw draws the
 * current path, rebuilds it from the shape fields and calls invalidate, so the view keeps
 * redrawing itself. The shape and speed setters only store values, and that loop carries them to
 * the screen. Time since construction drives both the border growing in and the rotation.
 */
package com.torvozo.bassbooster.ui.edgelighting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigColor
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigEdgeLighting
import com.torvozo.bassbooster.ui.edgelighting.provider.ColorProvider

import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

class EdgeView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var width = 0
    private var height = 0

    private var strokePaint = Paint()
    private var fillPaint = Paint()
    private var strokePath = Path()
    private var fillPath = Path()

    private var rotationMatrix = Matrix()
    private var sweepGradient: SweepGradient? = null
    private var interpolator = OvershootInterpolator()

    private var borderSize =
        context.resources.getDimension(R.dimen.edge_border).roundToInt()
    private var radiusBottom =
        context.resources.getDimension(R.dimen.edge_corner_bottom).roundToInt()
    private var radiusTop =
        context.resources.getDimension(R.dimen.edge_corner_top).roundToInt()
    private var notchHeight =
        0
    private var notchWidth =
        0
    private var notchRadiusTop =
        0
    private var notchRadiusBottom =
        0
    private var notchFullnessBottom =
        0
    /**
     * Multiplies the rotation angle in onDraw. A negative value turns the gradient the other way,
     * and 0 stops it.
     */
    var rotationFactor = 1
    private var speed = 0
    var colorConfig: ConfigColor = ColorProvider.defaultColor

    private var enableNotch = true
    private val startNanos = System.nanoTime()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Elapsed milliseconds drive both the border grow-in and the gradient rotation
        val delay = 300_000_000L
        // Counted from the view's creation, less 300 ms, in Int milliseconds.
        val timePassed = ((System.nanoTime() - startNanos - delay) / 1_000_000).toInt()

        val borderSize = borderSize.toFloat()

        // The first 1000 ms after the delay map to 0..1, clamped outside that range. For example,
        // 250 ms gives 0.25, and any time inside the 300 ms delay gives 0, so no stroke is drawn
        // yet. OvershootInterpolator goes past 1.0 before settling, so the stroke is briefly wider
        // than borderSize.
        val percent = (min(1000, timePassed).coerceAtLeast(0)) / 1000f
        val animationSize = interpolator.getInterpolation(percent) * borderSize

        canvas.drawColor(
            context.getColor(R.color.preview_background),
            PorterDuff.Mode.DARKEN
        )

        val maxSpeed = 21.0
        val exp = 1.3
        rotationMatrix.reset()
        // The angle in degrees is elapsed ms divided by (21 - speed)^1.3. Speed 20 gives a divisor
        // of 1, about 1000 degrees per second, while speed 0 gives about 52, roughly 19 degrees
        // per second.
        rotationMatrix.preRotate(
            (timePassed / (maxSpeed - speed).pow(exp)).toFloat() * rotationFactor,
            (width / 2).toFloat(),
            (height / 2).toFloat()
        )

        var colors: IntArray
        colorConfig.colorResIds.apply {
            colors = IntArray(size) { context.getColor(this[it]) }
        }

        colors = colors.copyOf(colors.size + 1)
        colors[colors.size - 1] = colors[0]
        // The colors and the gradient are rebuilt every frame, so a new colorConfig or rotation
        // shows on the next frame.
        sweepGradient = SweepGradient(width / 2f, height / 2f, colors, null)
            .apply { setLocalMatrix(rotationMatrix) }

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply { style = Paint.Style.STROKE }
            .apply {
                strokeWidth = animationSize
                shader = sweepGradient
            }

        // On Android a stroke width of 0 draws a hairline, so a width near zero is skipped rather
        // than drawn.
        if (animationSize > 1e-3f)
            canvas.drawPath(strokePath, strokePaint)

        canvas.drawPath(fillPath, fillPaint)

        // The path is rebuilt after drawing, so changes made through the setters appear one frame
        // later. invalidate then schedules the next frame.
        buildPath()
        invalidate()
    }

    // Builds the rounded border outline, optionally cutting a notch into the top edge
    fun buildPath() {
        val borderSize = borderSize
        val offset = borderSize / 2
        val offsetVert = 0
        val cornerSize = radiusTop.toFloat()
        val radiusBottom = radiusBottom.toFloat()
        val notchHeight = notchHeight.toFloat()
        // The stored notch width is doubled, so the setter value is half the notch width.
        val notchWidth = notchWidth * 2f
        val notchRadiusTop = notchRadiusTop.toFloat()
        val notchRadiusBottom = notchRadiusBottom.toFloat()

        // The stroke is centered on the path, so the path is inset by half the border. For a
        // 1080-pixel-wide view with border 20, width becomes 1062 and the path runs from x 10 to x
        // 1072.
        val width = width.toFloat() + 2 + offsetVert - borderSize
        val height = height.toFloat() + 2 + offsetVert - borderSize

        val lineWidthTop = width - 2 * cornerSize
        val lineWidthMiddle = (lineWidthTop - notchWidth) / 2f
        val lineHeight = height - cornerSize - radiusBottom
        // Turns the fullness percent into a control-point offset. At 100 the control point sits at
        // the corner, giving a round curve; at 50 it lies on the chord, giving a straight bevel;
        // at 0 the curve bends the other way.
        val notchFullnessBottom =
            notchRadiusBottom * (1f - notchFullnessBottom / 100f)

        strokePath = Path()
        // The outline starts at the top of the right edge and runs counterclockwise: top-right
        // corner, top edge leftward, top-left corner, left side, bottom, right side, then close.
        strokePath.moveTo(width + offset, cornerSize + offset)
        strokePath.rQuadTo(0f, -cornerSize, -cornerSize, -cornerSize)

        if (!enableNotch) {
            strokePath.rLineTo(-lineWidthTop, 0f)
        } else {
            // The notch segments add up to a horizontal run of exactly -lineWidthTop and a net
            // vertical move of zero, so the path reaches the top-left corner just as in the plain
            // case.
            strokePath.rLineTo(-lineWidthMiddle + notchRadiusTop, 0f)
            strokePath.rQuadTo(-notchRadiusTop, 0f, -notchRadiusTop, notchRadiusTop)
            strokePath.rLineTo(
                0f,
                notchHeight - notchRadiusTop - notchRadiusBottom
            )
            strokePath.rQuadTo(
                -notchFullnessBottom,
                notchRadiusBottom - notchFullnessBottom,
                -notchRadiusBottom,
                notchRadiusBottom
            )
            strokePath.rLineTo(
                -notchWidth + notchRadiusBottom + notchRadiusBottom,
                0f
            )
            strokePath.rQuadTo(
                notchFullnessBottom - notchRadiusBottom,
                -notchFullnessBottom,
                -notchRadiusBottom,
                -notchRadiusBottom
            )
            strokePath.rLineTo(
                0f,
                -notchHeight + notchRadiusTop + notchRadiusBottom
            )
            strokePath.rQuadTo(0f, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop)
            strokePath.rLineTo(-lineWidthMiddle + notchRadiusTop, 0f)
        }

        strokePath.rQuadTo(-cornerSize, 0f, -cornerSize, cornerSize)
        strokePath.rLineTo(0f, lineHeight)
        strokePath.rQuadTo(0f, radiusBottom, radiusBottom, radiusBottom)
        strokePath.rLineTo(width - 2 * radiusBottom, 0f)
        strokePath.rQuadTo(radiusBottom, 0f, radiusBottom, -radiusBottom)
        strokePath.rLineTo(0f, -lineHeight)
        strokePath.close()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        width = w
        height = h

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply { style = Paint.Style.STROKE }
            .apply { this.color = Color.WHITE }

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply { style = Paint.Style.FILL }
            .apply { this.color = Color.BLACK }
            .apply {
                color = context.getColor(R.color.preview_background)
            }

        buildPath()
    }

    fun setBorderSize(size: Int) {
        // Clamped to 10..50 pixels, so 5 becomes 10 and 80 becomes 50.
        borderSize = when {
            size < 10 -> 10
            size > 50 -> 50
            else -> size
        }
    }

    fun setRadiusTop(radiusTop: Int) {
        this.radiusTop = radiusTop
    }

    fun setRadiusBottom(radiusBottom: Int) {
        this.radiusBottom = radiusBottom
    }

    fun setNotchHeight(notchHeight: Int) {
        this.notchHeight = notchHeight
        // The notch is on only while both width and height are positive. Each notch setter
        // recomputes this and replaces any earlier setEnableNotch value.
        enableNotch = notchWidth > 0 && this.notchHeight > 0
    }

    fun setNotchWidth(notchWidth: Int) {
        this.notchWidth = notchWidth
        enableNotch = this.notchWidth > 0 && notchHeight > 0
    }

    fun setNotchRadiusTop(notchRadiusTop: Int) {
        this.notchRadiusTop = notchRadiusTop
    }

    fun setNotchRadiusBottom(notchRadiusBottom: Int) {
        this.notchRadiusBottom = notchRadiusBottom
    }

    fun setNotchFullnessBottom(notchFullnessBottom: Int) {
        this.notchFullnessBottom = notchFullnessBottom
    }

    /** The border, corner radii and notch of a saved config, as MainActivity sets them on its edge view. */
    fun applyShape(config: ConfigEdgeLighting) {
        setBorderSize(config.borderSize)
        setRadiusTop(config.radiusTop)
        setRadiusBottom(config.radiusBottom)
        // setNotchHeight runs after setNotchWidth, so enableNotch ends up reflecting both values
        // from the config.
        setNotchWidth(config.notchWidth)
        setNotchHeight(config.notchHeight)
        setNotchRadiusTop(config.notchRadiusTop)
        setNotchRadiusBottom(config.notchRadiusBottom)
        setNotchFullnessBottom(config.notchFullnessBottom)
    }

    fun setSpeed(speed: Int) {
        // The cap at 20 keeps 21 - speed at 1 or more, so the rotation divisor in onDraw stays
        // positive.
        when {
            speed < 0 -> this.speed = 0
            speed > 20 -> this.speed = 20
            else -> this.speed = speed
        }
    }

    fun setEnableNotch(enableNotch: Boolean) {
        this.enableNotch = enableNotch
    }
}

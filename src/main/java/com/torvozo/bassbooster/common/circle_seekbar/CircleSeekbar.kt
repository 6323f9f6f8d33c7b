package com.torvozo.bassbooster.common.circle_seekbar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torvozo.bassbooster.common.circle_seekbar.anglecalculator.AngleCalculator
import com.torvozo.bassbooster.common.circle_seekbar.anglecalculator.ArcAngleCalculator
import com.torvozo.bassbooster.common.circle_seekbar.progress_bar.ArcCircleProgress
import com.torvozo.bassbooster.common.circle_seekbar.progress_bar.CenterArcCircleProgress
import com.torvozo.bassbooster.common.circle_seekbar.progress_bar.CircleProgress
import kotlin.math.abs

/**
 * Draws a 270-degree arc starting at 135 degrees (lower left) and maps drags on it to progress in
 * 0..max. Both progress layers receive the same angle.
 */
class CircleSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    View(context, attrs, 0) {
    var circleSeekbarListener: CircleSeekbarListener? = null

    private val circleProgress: CircleProgress by lazy {
        ArcCircleProgress(this)
    }

    private val centerArcCircleProgress: CircleProgress by lazy {
        CenterArcCircleProgress(this)
    }

    /**
     * Arc angle is progress / max * 270, truncated by toInt: progress 50 of max 100 gives 135. No
     * clamping is done here, so progress above max gives a sweep past 270.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            val angle = ((progress / max) * 270).toInt()
            circleProgress.angle = angle
            centerArcCircleProgress.angle = angle
            lastAngle = angle
            invalidate()
        }

    /**
     * Changing max rescales the arc while progress keeps its value: progress 50 with max set to
     * 200 gives 67 degrees.
     */
    var max: Float = 100f
        set(value) {
            field = value
            val angle = ((progress / max) * 270).toInt()
            circleProgress.angle = angle
            centerArcCircleProgress.angle = angle
            lastAngle = angle
            invalidate()
        }

    /**
     * Read by CircleProgress.draw to choose the off palette. A plain field, so callers must
     * invalidate after changing it.
     */
    @JvmField
    var enabled = true

    private val angleCalculator: AngleCalculator by lazy {
        ArcAngleCalculator(this)
    }

    /**
     * Last accepted touch angle. Setting progress or max moves it to the arc's new angle, so after
     * setting progress in code, drags are compared against the arc shown.
     */
    var lastAngle = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        circleProgress.draw(canvas)
        centerArcCircleProgress.draw(canvas)
    }

    /**
     * Returning true for every event, including ACTION_DOWN, is what makes the view keep receiving
     * MOVE and UP. DOWN alone never changes progress.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                circleSeekbarListener?.onTouchDown(this)
            }
            MotionEvent.ACTION_MOVE -> {
                var angle = angleCalculator.calculateAngle(event.x, event.y)

                // A jump this large means the finger crossed the gap of the arc: snap to the nearer end
                if (abs(angle - lastAngle) >= 200) {
                    // The progress setter below moves lastAngle to that end. The bar stays pinned
                    // there until the finger comes back within 200 degrees. Example: last 260, raw
                    // 10, shows 270.
                    angle = if (lastAngle < 270 / 2f) 0 else 270
                } else {
                    lastAngle = angle
                }

                val value: Float = angle / 270.toFloat() * max
                progress = value
                circleSeekbarListener?.onProgressChanged(this, value)
                // Reapplies the raw touch angle, because the setter re-derives it through progress
                // / max and toInt truncation.
                circleProgress.angle = angle
                centerArcCircleProgress.angle = angle
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                circleSeekbarListener?.onTouchUp(this)
            }
        }

        return true
    }

    companion object {
        const val ZERO = 0
    }

}

/*
 * Draws a vertical slider whose thumb travels between a top and a bottom dash, and turns thumb
 * drags into a progress value. Progress is stored inverted, as the distance from the top dash.
 * yThumb maps that distance to a pixel between the two dash centres, and touch handling maps the
 * finger's y back the other way. Drags start only on the thumb's rectangle while the slider is
 * enabled, and the listener hears start, change and stop in that order.
 */
package com.torvozo.bassbooster.common.custom_thumb

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import app.seekbar.vertical.VerticalSeekbarFactory
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.custom_thumb.dash.Dash
import com.torvozo.bassbooster.common.custom_thumb.dash.DashBot
import com.torvozo.bassbooster.common.custom_thumb.dash.DashTop
import com.torvozo.bassbooster.common.custom_thumb.widgets.RectFWidget

class VerticalBoosterSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    View(context, attrs, 0) {

    /**
     * The three widgets and two dashes are built lazily on first use, so the factories and dashes
     * read the view only once it is being drawn or touched.
     */
    private val backgroundWidget: RectFWidget by lazy { VerticalSeekbarFactory(this, 0).invoke() as RectFWidget }
    private val thumbWidget: RectFWidget by lazy { VerticalSeekbarFactory(this, 1).invoke() as RectFWidget }
    private val progressWidget: RectFWidget by lazy { VerticalSeekbarFactory(this, 2).invoke() as RectFWidget }
    private val topDash: Dash by lazy { DashTop(this) }
    private val botDash: Dash by lazy { DashBot(this) }
    /**
     * Changing max keeps invertedProgress, so progress moves with it. For example, inverted 70
     * gives progress 30 at max 100, but 130 at max 200.
     */
    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    // Distance of the thumb from the top dash, in progress units
    private var invertedProgress = 100

    /**
     * No clamping is done: with max 100, setting 30 stores 70, and setting 150 stores -50.
     */
    var progress: Int
        get() = max - invertedProgress
        set(value) {
            invertedProgress = max - value
            invalidate()
        }

    val seekbarPaddingVertical get() = context.resources.getDimension(R.dimen.seekbar_height)

    /**
     * While disabled, the getter returns darkGray whatever was stored, and the stored value comes
     * back once enabled.
     */
    @ColorInt
    var color: Int = 0
        get() = if (enabled) field else context.getColor(R.color.darkGray)

    /**
     * Read once from measuredWidth, so the horizontal centre is fixed at the width the view had on
     * first access.
     */
    val xThumb by lazy { measuredWidth / 2f }

    /**
     * With dash centres 70 and 930, max 100 and invertedProgress 25: 0.25 × 860 + 70 = 285.
     */
    val yThumb: Float get() = ((invertedProgress.toFloat() / max) * (botDash.centerY - topDash.centerY)) + topDash.centerY

    /**
     * Whether the slider takes drags and shows its colour; callers invalidate after changing it.
     */
    @JvmField
    var enabled = true
    /**
     * Set on each accepted move, and cleared on release only while enabled.
     */
    var dragging = false
        private set
    var verticalBoosterSeekbarListener: VerticalBoosterSeekbarListener? = null
    private var thumbPressed = false

    init {
        color = context.getColor(R.color.white)
        Paint().apply {
            color = color
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    /**
     * Paint order sets stacking: dashes, then background and progress, with the thumb drawn last
     * so it sits on top.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        topDash.draw(canvas)
        botDash.draw(canvas)
        backgroundWidget.draw(canvas)
        progressWidget.draw(canvas)
        thumbWidget.draw(canvas)
    }

    /**
     * Down, move and up always return true, whether or not the touch was used, so the view keeps
     * receiving the gesture. Only other actions go to the superclass.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Hit test against the thumb's current bounds. A press elsewhere on the track
                // starts no drag.
                thumbPressed =
                    event.x in thumbWidget.left..thumbWidget.right && event.y in thumbWidget.top..thumbWidget.bottom
                if (enabled && thumbPressed) {
                    verticalBoosterSeekbarListener?.onStartTracking(this)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                if (enabled && thumbPressed) {
                    dragging = true
                    // For example, centres 70 and 930, max 100 and y 500 give (430 / 860) × 100 =
                    // 50. toInt truncates toward zero.
                    invertedProgress = (((y - topDash.centerY) / (botDash.centerY - topDash.centerY)) * max).toInt()
                    // Clamps a finger above the top dash to full progress, and one below the
                    // bottom dash to zero, by checking the recomputed thumb position.
                    if (yThumb < topDash.centerY) {
                        invertedProgress = ZERO_VALUE
                    }
                    if (yThumb > botDash.centerY) {
                        invertedProgress = max
                    }
                    verticalBoosterSeekbarListener?.onProgressChanged(this, progress)
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Reset on every release, so the next gesture must hit the thumb again.
                thumbPressed = false
                if (enabled) {
                    dragging = false
                    // Fires on any release while enabled, even without an onStartTracking for the
                    // gesture.
                    verticalBoosterSeekbarListener?.onStopTracking(this)
                    invalidate()
                }
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        return true
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}

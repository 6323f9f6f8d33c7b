/*
 * Draws a horizontal slider whose white fill grows from a fixed center marker toward a bitmap
 * thumb, with a label above the thumb giving progress as an offset from mid-range. onLayout sizes
 * the track from the view width and then calls updateLayout. Every progress change, whether from
 * touch or from setProgress, clamps the value, notifies the listener, reruns updateLayout to
 * recompute the marker, thumb, fill and label positions, and then calls invalidate so onDraw
 * paints them. The track is inset by trackStartX on both sides, so mid-range falls exactly at the
 * view's center.
 */
package com.torvozo.bassbooster.common.brightness_eekBar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.dpToPx

class BrightnessSeekBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null):
    MyCustomSeekBar(context, attributeSet, 0){
    private val trackStartX = resources.getDimension(R.dimen.brightness_start)

    private val trackTop = context.dpToPx(12f)
    private val trackBottom = context.dpToPx(14f)
    /**
     * The right edge stays 0 until onLayout sets it from the measured width.
     */
    private val trackRect = RectF(trackStartX, trackTop, 0f, trackBottom)
    private val trackPaint = Paint().apply {
        color = context.getColor(R.color.gray)
    }

    private val progressTop = trackTop
    private val progressBottom = trackBottom
    private var markerCenterX = 0f
    private var thumbRight = 0f
    /**
     * updateLayout overwrites its left and right, so these starting zeros only matter before the
     * first layout.
     */
    private val progressRect = RectF(markerCenterX, progressTop, thumbRight, progressBottom)
    private val progressPaint = Paint().apply {
        color = context.getColor(R.color.white)
    }

    private val markerWidth = context.dpToPx(2f)
    private val markerHeight = context.dpToPx(10f)
    private val markerRect = RectF(0f, 0f, 0f, 0f)
    private val markerPaint = Paint().apply {
        color = context.getColor(R.color.white)
    }

    private var thumb = BitmapFactory.decodeResource(context.resources, R.drawable.ic_progress_icon)
    private var thumbX = 0f
    private var thumbY = 0f

    private var label = ""
    private val labelBounds = Rect()
    private var labelWidth = 0
    private var labelX = 0f
    private var labelY = 0f
    private val labelPaint = Paint().apply {

        color = context.getColor(R.color.white)
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            context.resources.displayMetrics
        )
    }

    /**
     * Extra hit area around the thumb bitmap, so a touch near the thumb still starts a drag.
     */
    private val touchPadding = context.dpToPx(16f)
    private var dragging = false

    private var trackLength = 0f
    private var markerLeft = 0f
    private var markerRight = 0f

    init {
        // minValue keeps the parent's 0, so the range is 0 to 100 unless a caller changes it.
        maxValue = 100f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The track spans the width minus trackStartX on each side: a 300 px width with a 20 px
        // inset gives 260.
        trackLength = measuredWidth.toFloat() - trackStartX - trackStartX

        trackRect.right = measuredWidth.toFloat() - trackStartX

        updateLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(trackRect, trackPaint)
        canvas.drawRect(progressRect, progressPaint)
        canvas.drawRect(markerRect, markerPaint)
        canvas.drawBitmap(thumb, thumbX, thumbY, null)
        canvas.drawText(label, labelX, labelY, labelPaint)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A drag only starts when the touch lands on the thumb (with some padding around it)
                dragging = x >= thumbX - touchPadding && x <= thumbX + thumb.width + touchPadding &&
                              y >= thumbY - touchPadding && y <= thumbY + thumb.height + touchPadding

                // A tap away from the thumb moves progress straight to the tapped position and
                // sends no tracking callbacks.
                if (!dragging){
                    setProgressFromPosition(x)
                }else{
                    listener?.onTrackingStarted()
                }

                // ACTION_DOWN has to be consumed for the view to receive the MOVE and UP events
                // that follow.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {

                    setProgressFromPosition(x)
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    dragging = false
                    listener?.onTrackingStopped()
                    return true
                }
            }
        }
        // Every event is reported as handled, including moves and releases when no drag is active.
        return true
    }

    fun setThumb(resourceId: Int) {
        thumb = BitmapFactory.decodeResource(context.resources, resourceId)
        invalidate()
    }

    private fun getCurrentPos(): Float {
        // Maps progress onto the track: with trackStartX 20, trackLength 260, progress 50 and max
        // 100, the result is 20 + 0.5 × 260 = 150, the view's center.
        return trackStartX + (getProgress().toFloat() / getMaxProgress() * trackLength)
    }

    fun setThumb(newThumb: Bitmap?) {
        thumb = newThumb
    }

    private fun setProgressFromPosition(x: Float) {
        // Reverses getCurrentPos: with the same numbers, x = 85 gives (85 − 20) / 260 × 100 = 25.
        val newProgress = ((x - trackStartX) / trackLength * getMaxProgress()).toFloat()

        // Touches past either end of the track clamp to minValue or maxValue.
        progress = when {
            newProgress < minValue -> minValue
            newProgress > maxValue -> maxValue
            else -> newProgress
        }

        // The listener receives the progress truncated to an Int and flagged as user-driven.
        listener?.onProgressChanged(this, progress.toInt(), true)

        updateLayout()
        invalidate()
    }


    private fun updateLayout() {
        // The label shows the progress relative to the middle of the range
        label = (getProgress() - getMax() / 2).toString()

        // The marker is centered on the view. This is also the track's middle, because the inset
        // is the same on both sides.
        markerLeft = (measuredWidth / 2f) - (markerWidth / 2f)

        markerRight = markerLeft + markerWidth

        markerRect.apply {
            left = markerLeft
            top = ((trackTop + trackBottom) / 2f) - (markerHeight / 2f)
            right = markerRight
            bottom = top + markerHeight
        }

        // Centers the thumb horizontally on the progress position. thumb.width / 2 is integer
        // division.
        thumbX = getCurrentPos() - (thumb.width / 2)

        // Centers the thumb vertically on the track band.
        thumbY = (((trackRect.top + trackRect.bottom) / 2f) - (thumb.height / 2f))

        markerCenterX = (markerLeft + markerRight) / 2f

        // This is the thumb's horizontal center, so the fill runs from the center marker to the
        // middle of the thumb.
        thumbRight = (thumbX + (thumb.width / 2f))

        progressRect.apply {
            left = markerCenterX
            top = progressTop
            right = thumbRight
            bottom = progressBottom
        }

        if (getProgress() - getMax() / 2 == 0f) {
            progressPaint.color = context.getColor(R.color.white)
        } else  {
            progressPaint.color = context.getColor(R.color.white)
        }

        labelPaint.getTextBounds(label, 0, label.length, labelBounds)
        labelWidth = labelBounds.width()

        // Centers the label text over the thumb and sets its baseline 4 dp above the thumb's top
        // edge.
        labelX = (thumbX + thumb.width / 2f) - labelWidth / 2f
        labelY = thumbY - context.dpToPx(4f)

    }

    fun getThumb(): Bitmap {
        return thumb
    }

    /**
     * Unlike the parent, this clamps out-of-range values instead of throwing, and it tells the
     * listener the change did not come from the user.
     */
    override fun setProgress(progress: Int) {
        this.progress = when {
            progress.toFloat() < minValue -> minValue
            progress.toFloat() > maxValue -> maxValue
            else -> progress.toFloat()
        }

        listener?.onProgressChanged(this, this.progress.toInt(), false)

        updateLayout()
        invalidate()
    }
}

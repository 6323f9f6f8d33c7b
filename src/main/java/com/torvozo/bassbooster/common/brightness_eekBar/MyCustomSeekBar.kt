/*
 * Base view that stores a Float min, max and progress plus a single listener, and exposes them
 * through Int accessors that truncate the stored values. Subclasses read and write the @JvmField
 * fields directly instead of going through these accessors.
 */
package com.torvozo.bassbooster.common.brightness_eekBar

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class MyCustomSeekBar(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr), IMyCustomSeekBar {

    @JvmField
    protected var maxValue: Float = 0f
    @JvmField
    protected var minValue: Float = 0f
    @JvmField
    protected var progress: Float = 0f
    @JvmField
    protected var listener: MySeekBarListener? = null

    override fun getMaxProgress(): Int = maxValue.toInt()
    override fun getMinProgress(): Int = minValue.toInt()

    fun getMax() = maxValue
    fun getMySeekBarListener(): MySeekBarListener? = listener
    override fun getProgress(): Int = progress.toInt()

    override fun setListener(listener: MySeekBarListener) {
        this.listener = listener
    }

    /**
     * Keeps any fraction, while setMaxProgress only accepts whole numbers. Both write the same
     * maxValue field.
     */
    fun setMax(max: Float) {
        maxValue = max
    }

    override fun setMaxProgress(top: Int) {
        maxValue = top.toFloat()
    }

    override fun setMinProgress(min: Int) {
        minValue = min.toFloat()
    }

    @Throws(Exception::class)
    override fun setProgress(progress: Int) {
        // The bounds are inclusive and truncated: with maxValue 100.5, 100 is accepted and 101
        // throws.
        if (progress > maxProgress || progress < minProgress) {
            throw java.lang.Exception("Invalid progress!")
        }

        this.progress = progress.toFloat()
        invalidate()
    }
}

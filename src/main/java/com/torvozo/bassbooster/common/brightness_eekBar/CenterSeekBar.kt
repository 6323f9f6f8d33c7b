/*
 * Wraps an inflated seek bar layout in a FrameLayout and relays the seek bar's events to whatever
 * listener the host assigns to onProgressChanged. Progress changes are passed on only when they
 * come from the user, while tracking start and stop are always passed on. setRange sets up the
 * bound seek bar's range, value and thumb, and the two text setters fill the layout's labels.
 */
package com.torvozo.bassbooster.common.brightness_eekBar

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.SeekBarCenterSpeedBinding

class CenterSeekBar @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    FrameLayout(context, set) {

    /**
     * Inflated without a parent, then attached in init with addView.
     */
    val binding = SeekBarCenterSpeedBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        binding.seekBar.setListener(object : MySeekBarListener {
            override fun onProgressChanged(
                seekBar: MyCustomSeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Changes made through setProgress report fromUser false and are dropped here, so
                // the outside listener only sees touch-driven changes.
                if (fromUser) {
                    onProgressChanged?.onProgressChanged(binding.seekBar, progress, true)
                }
            }

            override fun onTrackingStopped() {
                onProgressChanged?.onTrackingStopped()
            }

            override fun onTrackingStarted() {
                onProgressChanged?.onTrackingStarted()
            }
        })
        addView(binding.root)

    }

    /**
     * The max is set first so that setProgress checks the value against the new range. setMax then
     * writes the same maximum again as a Float.
     */
    fun setRange(progress: Int, top: Int) {
        binding.seekBar.setMaxProgress(top)
        binding.seekBar.setProgress(progress)
        binding.seekBar.setMax(top.toFloat())
        binding.seekBar.setThumb(BitmapFactory.decodeResource(context.resources, R.drawable.ic_progress_icon))
    }

    var progress: Int
        get() = binding.seekBar.getProgress()
        set(progress) {
            binding.seekBar.setProgress(progress)
        }

    /**
     * Always 50, whatever range has been configured.
     */
    val default: Int
        get() = 50

    val max: Int
        get() = binding.seekBar.getMaxProgress()

    fun setTextMax(text: String) {
        binding.maxText.text = text
    }

    fun setTextProgress(text: String) {
        binding.progressText.text = text
    }


    /**
     * Read when each callback fires, so it can be assigned after init has installed the relay.
     */
    var onProgressChanged: MySeekBarListener? = null

    companion object {
        const val ZERO = 0
    }
}

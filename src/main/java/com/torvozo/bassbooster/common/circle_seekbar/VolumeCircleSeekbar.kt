/*
 * Wraps a CircleSeekbar from an inflated layout inside a FrameLayout and adds a percentage label
 * and on/off imagery. Max and progress pass straight through to the inner seekbar. An inner
 * listener forwards all three touch callbacks to circleSeekbarListener and refreshes the label on
 * each drag. turnOn and turnOff flip the inner seekbar's enabled field and swap the image and
 * offView visibility.
 */
package com.torvozo.bassbooster.common.circle_seekbar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.databinding.LayoutCircleVolumeSeekbarBinding
import kotlin.math.roundToInt

class VolumeCircleSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    val binding: LayoutCircleVolumeSeekbarBinding
    var circleSeekbarListener: CircleSeekbarListener? = null
    var max: Float
        get() = binding.seekbar.max
        set(value) {
            binding.seekbar.max = value
        }

    /**
     * Writes go to the inner seekbar's setter, which redraws the arc but fires no listener, so
     * valueText stays stale until the next drag.
     */
    var progress: Float
        get() = binding.seekbar.progress
        set(value) {
            binding.seekbar.progress = value
        }

    init {
        // The layout is inflated without attaching so that its root can be added once, at the end
        // of init.
        binding = LayoutCircleVolumeSeekbarBinding.inflate(LayoutInflater.from(context), this, false)
        binding.seekbar.circleSeekbarListener = object : CircleSeekbarListener {
            override fun onTouchUp(seekbar: CircleSeekbar) {
                circleSeekbarListener?.onTouchUp(seekbar)
            }

            override fun onTouchDown(seekbar: CircleSeekbar) {
                circleSeekbarListener?.onTouchDown(seekbar)
            }

            override fun onProgressChanged(seekbar: CircleSeekbar, progress: Float) {
                circleSeekbarListener?.onProgressChanged(seekbar, progress)
                Log.d("dddd", "onProgressChanged: ${progress}")
                // The label shows progress as a rounded percent of max: progress 37.6 with max 150
                // gives 25 %.
                binding.valueText.text =
                    ((1f * progress / binding.seekbar.max) * 100).roundToInt()
                        .toString() + " %"
            }
        }

        // The click area toggles on the seekbar's enabled field and reports the new state to
        // onOnOffListener.
        binding.clickArea.setOnClickListener(ClickHandler(0, this))

        addView(binding.root)
    }

    var onOnOffListener: ((Boolean)->Unit)? = null

    fun getViewBinding(): LayoutCircleVolumeSeekbarBinding = binding

    fun turnOff(){
        // The field has no setter, so invalidate is needed for CircleProgress to redraw with the
        // off colours.
        binding.seekbar.enabled = false
        binding.seekbar.invalidate()
        binding.onOffImage.setImageResource(R.drawable.circle_off_seekbar_img)
        binding.offView.hide()
    }

    fun turnOn(){
        binding.seekbar.enabled = true
        binding.seekbar.invalidate()
        binding.onOffImage.setImageResource(R.drawable.circle_on_seekbar_img)
        binding.offView.show()
    }
}

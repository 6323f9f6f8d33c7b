/*
 * Mirror of the left visualizer, using the right-guitar drawable as the default image and passing
 * bass values to its BassView.
 */
package com.torvozo.bassbooster.common.bass_visualizer_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.RightBassVisualizerViewBinding

@SuppressLint("CustomViewStyleable")
class RightBassVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: RightBassVisualizerViewBinding =
        RightBassVisualizerViewBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.second)
        try {
            // A failure here is swallowed, so the image from the layout stays in place.
            binding.gbv.setImageResource(typedArray.getResourceId(0, R.drawable.guitar_bass_right))
        } catch (ignored: Exception) {
        } finally {
            // Runs even when setting the image fails, so the TypedArray is always released; unlike
            // the read, a recycle error is not caught.
            typedArray.recycle()
        }
        addView(binding.root)
    }

    fun setBass(bass: Float) {
        binding.bassView.bass = bass
    }
}

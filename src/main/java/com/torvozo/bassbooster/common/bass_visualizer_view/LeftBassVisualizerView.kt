/*
 * Frame layout that inflates a bass image and a BassView, picks the image from index 0 of the
 * second styleable with a left-guitar default, and forwards bass values to the bar.
 */
package com.torvozo.bassbooster.common.bass_visualizer_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.LeftBassVisualizerViewBinding

@SuppressLint("CustomViewStyleable")
class LeftBassVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated without a parent, so init must add the root itself.
     */
    val binding: LeftBassVisualizerViewBinding =
        LeftBassVisualizerViewBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.second)
        // Any failure while reading the attribute or setting the image is swallowed, and the view
        // keeps whatever image its layout gives it.
        try {
            binding.gbv.setImageResource(typedArray.getResourceId(0, R.drawable.guitar_bass_left))
        } catch (ignored: Exception) {
        } finally {
            // The recycle runs in finally so the TypedArray is released even when setting the
            // image throws; errors during recycling are swallowed as well.
            try {
                typedArray.recycle()
            } catch (ignored: Exception) {
            }
        }
        addView(binding.root)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setBass(bass: Float) {
        binding.bassView.bass = bass
    }
}

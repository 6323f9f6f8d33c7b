/*
 * Wraps a VerticalBoosterSeekbar with a frequency label and a value label inflated from a layout,
 * and builds the view binding by hand. The seekbar's events pass through an inner listener, which
 * recolours and rewrites the value label before forwarding them to the group's own listener. The
 * setters hand their values straight to the bound views.
 */
package com.torvozo.bassbooster.common.custom_thumb

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.LayoutVerticalSeekbarGroupBinding

class VerticalSeekbarGroup(context: Context) : FrameLayout(context, null) {

    /**
     * Outer listener. The inner one installed on the seekbar forwards every event here after
     * updating the value label.
     */
    var verticalBoosterSeekbarListener: VerticalBoosterSeekbarListener? = null

    val seekbar: VerticalBoosterSeekbar get() = binding.verticalSeekbar
    val progress: Int get() = binding.verticalSeekbar.progress

    val binding: LayoutVerticalSeekbarGroupBinding

    /**
     * Inflates without attaching, so each child can be looked up and checked before the view is
     * added at the end.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_vertical_seekbar_group, this, false)

        // Any missing child id throws NullPointerException with its resource name, so the group
        // fails at construction rather than later.
        val seekbar = ViewBindings.findChildViewById<VerticalBoosterSeekbar>(view, R.id.seekBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.seekBar))
        val hzText = ViewBindings.findChildViewById<TextView>(view, R.id.hz_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hz_text))
        val valueText = ViewBindings.findChildViewById<TextView>(view, R.id.value_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.value_text))

        binding = LayoutVerticalSeekbarGroupBinding(
            view as FrameLayout,
            seekbar, hzText, valueText
        )

        seekbar.verticalBoosterSeekbarListener = object : VerticalBoosterSeekbarListener {
            override fun onStartTracking(seekbar: VerticalBoosterSeekbar) {
                // Pressed colour for the duration of a drag. onStopTracking restores the normal
                // colour.
                binding.valueText.setTextColor(context.getColor(R.color.value_text_pressed))
                verticalBoosterSeekbarListener?.onStartTracking(seekbar)
            }

            override fun onStopTracking(seekbar: VerticalBoosterSeekbar) {
                binding.valueText.setTextColor(context.getColor(R.color.value_text_normal))
                verticalBoosterSeekbarListener?.onStopTracking(seekbar)
            }

            override fun onProgressChanged(seekbar: VerticalBoosterSeekbar, progress: Int) {
                // Shows progress shifted down by 15. For example, progress 20 displays "5" and
                // progress 0 displays "-15".
                binding.valueText.setText((progress - 15).toString())
                verticalBoosterSeekbarListener?.onProgressChanged(seekbar, progress)
            }
        }

        addView(view)
    }

    fun setMax(value: Int) {
        binding.verticalSeekbar.max = value
    }

    fun setProgress(value: Int) {
        binding.verticalSeekbar.progress = value
    }

    fun setColor(value: Int) {
        binding.verticalSeekbar.color = value
    }

    /**
     * Replaces the label text directly. The next drag change overwrites it with the shifted
     * progress.
     */
    fun setValue(value: String) {
        binding.valueText.text = value
    }

    fun setHZValue(value: String) {
        binding.hzText.text = value
    }
}

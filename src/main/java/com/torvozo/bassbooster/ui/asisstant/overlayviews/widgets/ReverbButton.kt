/*
 * Wraps an inflated reverb button layout in a FrameLayout, passes clicks on its root to a callback
 * the caller can assign, and sets its label from a string or a string resource.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.torvozo.bassbooster.databinding.ButtonReverbBinding

class ReverbButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    val binding: ButtonReverbBinding = ButtonReverbBinding.inflate(
        LayoutInflater.from(context), null, false
    )
    /**
     * Read on each click, so it can be set or replaced after construction; while it is null,
     * clicks do nothing.
     */
    var onClickAction: (() -> Unit)? = null
    init {
        binding.root.setOnClickListener {
            onClickAction?.invoke()
        }
        addView(binding.root)
    }
    fun setText(text: String) {
        binding.btnName.text = text
    }
    fun setText(@StringRes id: Int) {
        binding.btnName.text = ContextCompat.getString(context, id)
    }
}

package com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ButtonAudioAssistanceBinding

class AudioAssistantButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    /**
     * Inflated without a parent and attached in init, so the button shows whether built in code
     * or from XML.
     */
    private val binding: ButtonAudioAssistanceBinding = ButtonAudioAssistanceBinding.inflate(
        LayoutInflater.from(context), null, false
    )

    init {
        addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.styleableFirst)
        try {
            // Index 0 is the first attribute of styleableFirst. -1 means it is absent, which keeps
            // the layout's icon.
            val imageId = typedArray.getResourceId(0, -1)
            if (imageId != -1) {
                binding.btnIcon.setImageResource(imageId)
            }
        } catch (e: Exception) {
            // an unreadable icon attribute leaves the default image
        } finally {
            try {
                typedArray.recycle()
            } catch (e: Exception) {
                // recycling failures are ignored
            }
        }
    }
}

/*
 * Wraps one content view in a FrameLayout that is added directly to the WindowManager as a
 * separate window above other apps. init fixes the window type, flags and gravity once. moveTo
 * turns screen fractions into pixel offsets from the top-left corner and pushes them to the window
 * only while it is attached.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.runtime.factory.AppSingletonFactory
import app.runtime.factory.ValueProvider

/**
 * A window over other apps that holds one [content] view. show() adds it to the WindowManager,
 * hide() removes it; both do nothing when already in that state.
 */
class AssistanceFloatingView(context: Context, content: View) : FrameLayout(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val screenWidth by lazy(AppSingletonFactory(10))
    private val screenHeight by lazy(AppSingletonFactory(11))
    private val windowParams by lazy { ValueProvider(13, this).invoke() }

    init {
        addView(content)
        // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission, so show must only run
        // after Settings.canDrawOverlays passes; FLAG_NOT_FOCUSABLE lets key input reach the app
        // underneath.
        layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With TOP and START gravity, x and y count from the top-left corner of the screen.
            gravity = Gravity.TOP or Gravity.START
        }
    }

    /**
     * Places the window at a fraction of the screen size, e.g. 1f, 0.4f for the right edge.
     */
    fun moveTo(fractionX: Float, fractionY: Float) {
        (windowParams as WindowManager.LayoutParams).apply {
            // Example: with a screenWidth of 1080 and fractionX 0.5f, x is 540; toInt truncates
            // any fraction of a pixel.
            x = ((screenWidth as Int) * fractionX).toInt()
            y = ((screenHeight as Int) * fractionY).toInt()
        }
        // A detached window cannot be updated, so while detached the position is only stored.
        if (isAttachedToWindow) {
            windowManager.updateViewLayout(this, layoutParams)
        }
    }

    fun show() {
        // The parent check also stops the view from being added while it sits inside another
        // layout.
        if (!isAttachedToWindow && parent == null) {
            windowManager.addView(this, layoutParams)
        }
    }

    fun hide() {
        if (isAttachedToWindow) {
            windowManager.removeView(this)
        }
    }
}

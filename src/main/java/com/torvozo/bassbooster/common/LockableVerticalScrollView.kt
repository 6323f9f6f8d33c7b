/*
 * Vertical counterpart of the lockable horizontal view: with scrollingEnabled false it neither
 * intercepts nor accepts the touch-down.
 */
package com.torvozo.bassbooster.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableVerticalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    var onLockableScrollViewListener: OnLockableScrollViewListener? = null
    var scrollingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?) =
        scrollingEnabled && super.onInterceptTouchEvent(ev)

    /**
     * Only ACTION_DOWN is gated, because rejecting the first event already keeps the rest of the
     * gesture away.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollingEnabled && super.onTouchEvent(ev)
        } else super.onTouchEvent(ev)
    }
}

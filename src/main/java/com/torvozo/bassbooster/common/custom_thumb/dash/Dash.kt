/*
 * A horizontal marker that can draw itself and report its vertical centre.
 */
package com.torvozo.bassbooster.common.custom_thumb.dash

import android.graphics.Canvas

interface Dash {
    val centerY: Float
    fun draw(canvas: Canvas)
}

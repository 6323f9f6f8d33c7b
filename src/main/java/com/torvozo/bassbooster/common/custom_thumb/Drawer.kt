/*
 * Contract for something drawable on a canvas with known bounds.
 */
package com.torvozo.bassbooster.common.custom_thumb

import android.graphics.Canvas

interface Drawer {
    fun draw(canvas: Canvas)
    val left: Float
    val bottom: Float
    val top: Float
    val right: Float
}

/*
 * View visibility shorthands, three pairs with the same effect, plus a gradient fill for text.
 */
package com.torvozo.bassbooster.common.extension

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/**
 * Paints the text with a horizontal gradient through the given colours, spread over the text's
 * width.
 */
fun applyGradientText(textView: TextView, colors: IntArray) {
    // Width comes from the current text, so the gradient has to be reapplied after the text
    // changes; null positions spread the colours evenly and CLAMP repeats the end colours beyond
    // it.
    val width = textView.paint.measureText(textView.text.toString())
    textView.paint.shader = LinearGradient(
        0f, 0f, width, textView.textSize, colors, null, Shader.TileMode.CLAMP
    )
    textView.invalidate()
}

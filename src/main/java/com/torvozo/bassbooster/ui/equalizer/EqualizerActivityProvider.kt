/*
 * Callable keyed by action: 0 returns the fragment's activity cast to MainActivity; other values
 * set uiReady and return Unit.
 */
package com.torvozo.bassbooster.ui.equalizer

import com.torvozo.bassbooster.ui.MainActivity

class EqualizerActivityProvider(
    val fragment: EqualizerFragment,
    val action: Int
) : (() -> Any) {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                fragment.activity as MainActivity
            }

            else -> {
                fragment.uiReady = true
            }
        }
    }
}

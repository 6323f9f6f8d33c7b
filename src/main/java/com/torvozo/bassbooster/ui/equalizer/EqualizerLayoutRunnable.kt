/*
 * Swaps which of two layouts inside view is visible, by action: 0 hides parentLayoutDisconnected
 * and shows layoutConnected, and any other value does the reverse. The newly shown layout gets an
 * EqualizerClickListener, action 14 or 15, which stores a preference flag on click.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hideView
import com.torvozo.bassbooster.common.extension.showView

class EqualizerLayoutRunnable(
    val view: View,
    val fragment: EqualizerFragment,
    val action: Int
) : Runnable {
    override fun run() {
        with(view) {
            when (action) {
                0 -> {
                    // Both ids must exist under view, since findViewById returns null for a
                    // missing one.
                    val parent = findViewById<ConstraintLayout>(R.id.parentLayoutDisconnected)

                    val content = findViewById<ConstraintLayout>(R.id.layoutConnected)

                    parent.hideView()

                    content.showView()

                    content.setOnClickListener(
                        EqualizerClickListener(
                            fragment,
                            14
                        )
                    )
                }

                else -> {
                    val parent = findViewById<ConstraintLayout>(R.id.parentLayoutDisconnected)

                    val content = findViewById<ConstraintLayout>(R.id.layoutConnected)

                    parent.showView()

                    content.hideView()

                    parent.setOnClickListener(
                        EqualizerClickListener(
                            fragment,
                            15
                        )
                    )
                }
            }
        }
    }
}

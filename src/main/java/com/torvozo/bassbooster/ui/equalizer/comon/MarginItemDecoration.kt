/*
 * Item decoration that adds no spacing of its own. It zeroes the right and bottom offsets for
 * every child, the top offset for adapter position 0, and the left offset for views that have no
 * adapter position.
 */
package com.torvozo.bassbooster.ui.equalizer.comon

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if(position < 0) {
            outRect.left = 0
        }

        if(position == 0) {
            outRect.top = 0
        }

        outRect.right = 0
        outRect.bottom = 0
    }
}

/*
 * Binds each ConfigColor to one row. The preview view draws the item, a check mark appears only on
 * the row whose id equals selectedColorId, and a tap passes the item to listener. Changing
 * selectedColorId does not redraw anything, so the owner must refresh the rows itself.
 */
package com.torvozo.bassbooster.ui.edgelighting.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvozo.bassbooster.databinding.ItemColorBinding
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigColor
import com.tormero.core.CoreRecyclerViewAdapter

class ColorAdapter : CoreRecyclerViewAdapter<ConfigColor, ItemColorBinding>() {

    /**
     * No palette in ColorProvider has id 0, so until this is set no row shows the check mark.
     */
    var selectedColorId: Int = 0

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ItemColorBinding =
        ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindItem(binding: ItemColorBinding, item: ConfigColor, context: Context) {
        binding.check.visibility = if (item.id == selectedColorId) {
            View.VISIBLE
        } else {
            View.GONE
        }
        Log.d("zzzz", "bindData: ${selectedColorId}")
        binding.preview.apply {
            colorConfig = item
            // Rows are recycled, so the preview is told to redraw with the newly assigned palette
            // instead of the one it showed before.
            invalidate()
        }
        // The listener is read when the tap happens, so one set after binding still takes effect;
        // while it is null, taps do nothing.
        binding.root.setOnClickListener { listener?.invoke(item) }
    }

    var listener: ((ConfigColor) -> Unit)? = null
}

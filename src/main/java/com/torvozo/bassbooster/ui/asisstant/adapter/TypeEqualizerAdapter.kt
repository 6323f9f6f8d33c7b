/*
 * Lists equalizer Category items, each with an image and a name. The row whose id equals
 * selectedId is drawn as activated. Selection changes in two ways: a tap on a row's clRoot,
 * handled by AdapterItemClickListener with code 1, or a call to selectCategory from outside. After
 * either, rows are redrawn so only the matching row stays activated.
 */
package com.torvozo.bassbooster.ui.asisstant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.callbacks.FunctionDispatcher
import app.ui.listeners.AdapterItemClickListener
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ItemCategoryAsisstantBinding
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.tormero.core.CoreRecyclerViewAdapter

class TypeEqualizerAdapter : CoreRecyclerViewAdapter<Category, ItemCategoryAsisstantBinding>() {
    var selectedId: Long? = null
    var listener: FunctionDispatcher? = null
    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemCategoryAsisstantBinding {
        // Required views are checked in this order: image, then clRoot, then tvName. The exception
        // names whichever one is missing first.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_asisstant, parent, false)
        // Tracks the first required child view that is missing
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
        if (image != null) {
            missingId = R.id.clRoot
            val clRoot = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.clRoot)
            if (clRoot != null) {
                missingId = R.id.tvName
                val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                if (tvName != null) {
                    // The cast assumes the layout's root is a LinearLayout. Any other root type
                    // throws ClassCastException here.
                    return ItemCategoryAsisstantBinding(view as LinearLayout, image, clRoot, tvName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(binding: ItemCategoryAsisstantBinding, data: Category, context: Context) {
        // Set to true or false on every bind, so a recycled row drops a previous row's activated
        // state.
        binding.root.isActivated = data.id == selectedId
        binding.tvName.text = data.name
        binding.image.setImageResource(data.image)

        // The click is set on clRoot, not the item root, so taps outside clRoot never reach the
        // listener. It selects the row, redraws and passes the Category to the listener.
        binding.clRoot.setOnClickListener(AdapterItemClickListener(this, 1, data))
    }

    /**
     * Lets code outside the adapter move the selection without a tap. notifyDataSetChanged rebinds
     * every row, so the old row is deactivated and the new one activated in the same pass.
     */
    fun selectCategory(category: Category) {
        selectedId = category.id
        notifyDataSetChanged()
    }

}

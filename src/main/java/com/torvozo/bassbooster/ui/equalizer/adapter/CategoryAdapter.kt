/*
 * Binds category rows for a RecyclerView: each row shows the category name, loads its image with
 * Glide and is marked activated when its id equals selectedId. The owner sets selectedId and
 * clickListener, and every row's root view gets an AdapterItemClickListener that carries this
 * adapter and the row's Category.
 */
package com.torvozo.bassbooster.ui.equalizer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.callbacks.FunctionDispatcher
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.databinding.ItemCategoryBinding
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.tormero.core.CoreRecyclerViewAdapter
import app.ui.listeners.AdapterItemClickListener

class CategoryAdapter : CoreRecyclerViewAdapter<Category, ItemCategoryBinding>() {

    var clickListener: FunctionDispatcher? = null

    /**
     * Null means no row is highlighted, because bindItem activates a row only on a non-null match.
     */
    var selectedId: Long? = null

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ItemCategoryBinding, data: Category, context: Context) {
        val rootView = binding.root
        rootView.isActivated = selectedId != null && selectedId == data.id
        binding.labelText.text = data.name
        Glide.with(context).load(data.image).into(binding.iconView)
        rootView.setOnClickListener(AdapterItemClickListener(this, 3, data))
    }
}
